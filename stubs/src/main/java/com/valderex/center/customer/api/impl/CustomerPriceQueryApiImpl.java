package com.valderex.center.customer.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.center.customer.api.query.ICustomerPriceQueryApi;
import com.valderex.center.customer.eo.CustomerPriceEo;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

/**
 * Stand-in for the customer centre's reads of the links of customers to prices and promotions.
 */
public class CustomerPriceQueryApiImpl implements ICustomerPriceQueryApi {

    @Resource
    private CustomerCenterStore customerCenterStore;

    @Override
    public ResponseDto<List<CustomerPriceEo>> getCustomerPriceByCustomerIdAndType(Long customerId, Integer activityType) {
        return ResponseDto.success(customerCenterStore.customerPrices.values().stream()
                .filter(p -> Objects.equals(customerId, p.getCustomerId()) && Objects.equals(activityType, p.getActivityType()))
                .map(CustomerCenterStore::copy).collect(Collectors.toList()));
    }
}
