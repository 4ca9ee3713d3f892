package com.valderex.center.customer.api;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.center.customer.dto.CustomerTypeUpdateStatusDto;
import com.valderex.center.customer.eo.CustomerTypeEo;

/**
 * Stand-in for the customer centre's customer type writes.
 */
public interface ICustomerTypeApi {

    ResponseDto<Long> saveCustomerType(CustomerTypeEo eo);

    ResponseDto<Void> updateCustomerType(CustomerTypeEo eo);

    ResponseDto<Void> updateStatus(CustomerTypeUpdateStatusDto dto);
}
