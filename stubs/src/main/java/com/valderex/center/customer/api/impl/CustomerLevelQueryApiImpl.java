package com.valderex.center.customer.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.center.customer.api.query.ICustomerLevelQueryApi;
import com.valderex.center.customer.eo.CustomerLevelEo;

import javax.annotation.Resource;

/**
 * Stand-in for the customer centre's customer level reads from the centre's store.
 */
public class CustomerLevelQueryApiImpl implements ICustomerLevelQueryApi {

    @Resource
    private CustomerCenterStore customerCenterStore;

    @Override
    public ResponseDto<CustomerLevelEo> queryCustomerLevelDetailDto(Long id) {
        return ResponseDto.success(id == null ? null : CustomerCenterStore.copy(customerCenterStore.levels.get(id)));
    }
}
