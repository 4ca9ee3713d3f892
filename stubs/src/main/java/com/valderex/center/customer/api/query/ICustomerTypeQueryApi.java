package com.valderex.center.customer.api.query;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.center.customer.eo.CustomerTypeEo;

/**
 * Stand-in for the customer centre's customer type reads.
 */
public interface ICustomerTypeQueryApi {

    /** The type; no data when there is none. */
    ResponseDto<CustomerTypeEo> queryCustomerTypeDetailDto(Long id);
}
