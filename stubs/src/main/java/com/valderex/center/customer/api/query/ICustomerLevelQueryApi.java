package com.valderex.center.customer.api.query;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.center.customer.eo.CustomerLevelEo;

/**
 * Stand-in for the customer centre's customer level reads.
 */
public interface ICustomerLevelQueryApi {

    /** The level; no data when there is none. */
    ResponseDto<CustomerLevelEo> queryCustomerLevelDetailDto(Long id);
}
