package com.valderex.center.customer.api.query;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.center.customer.eo.CustomerPriceEo;

import java.util.List;

/**
 * Stand-in for the customer centre's query of the price policies and promotions linked to customers.
 */
public interface ICustomerPriceQueryApi {

    ResponseDto<List<CustomerPriceEo>> getCustomerPriceByCustomerIdAndType(Long customerId, Integer activityType);
}
