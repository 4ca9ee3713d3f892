package com.valderex.center.customer.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.center.customer.api.query.ICustomerTypeQueryApi;
import com.valderex.center.customer.eo.CustomerTypeEo;

import javax.annotation.Resource;

/**
 * Stand-in for the customer centre's customer type reads from the centre's store.
 */
public class CustomerTypeQueryApiImpl implements ICustomerTypeQueryApi {

    @Resource
    private CustomerCenterStore customerCenterStore;

    @Override
    public ResponseDto<CustomerTypeEo> queryCustomerTypeDetailDto(Long id) {
        return ResponseDto.success(id == null ? null : CustomerCenterStore.copy(customerCenterStore.types.get(id)));
    }
}
