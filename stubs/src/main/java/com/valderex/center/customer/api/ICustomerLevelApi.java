package com.valderex.center.customer.api;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.center.customer.dto.CustomerLevelUpdateStatusDto;
import com.valderex.center.customer.eo.CustomerLevelEo;

/**
 * Stand-in for the customer centre's customer level writes.
 */
public interface ICustomerLevelApi {

    ResponseDto<Long> saveCustomerLevel(CustomerLevelEo eo);

    ResponseDto<Void> updateCustomerLevel(CustomerLevelEo eo);

    ResponseDto<Void> updateStatus(CustomerLevelUpdateStatusDto dto);
}
