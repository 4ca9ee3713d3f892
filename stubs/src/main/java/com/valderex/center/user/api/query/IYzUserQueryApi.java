package com.valderex.center.user.api.query;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.user.eo.DeliveryAddressEo;

import java.util.List;

/**
 * Stand-in for the user centre's own (valderex) user queries and address default.
 */
public interface IYzUserQueryApi {

    /** The delivery addresses of the tenant, the default ones first. */
    ResponseDto<List<DeliveryAddressEo>> getAddressEoByTenantId(Long tenantId);

    /** Makes the address its user's default address and the user's other addresses not default. */
    ResponseDto<Void> updateDefaultAddressStatus(Long id);
}
