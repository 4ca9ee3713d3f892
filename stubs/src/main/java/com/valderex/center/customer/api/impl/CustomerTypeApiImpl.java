package com.valderex.center.customer.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.center.customer.api.ICustomerTypeApi;
import com.valderex.center.customer.dto.CustomerTypeUpdateStatusDto;
import com.valderex.center.customer.eo.CustomerTypeEo;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;

/**
 * Stand-in for the customer centre's customer type writes, on the centre's in-memory store. A new
 * type is enabled (status 1) unless it says otherwise.
 */
public class CustomerTypeApiImpl implements ICustomerTypeApi {

    @Resource
    private CustomerCenterStore customerCenterStore;

    @Override
    public ResponseDto<Long> saveCustomerType(CustomerTypeEo eo) {
        CustomerTypeEo record = new CustomerTypeEo();
        BeanUtils.copyProperties(eo, record);
        record.setId(customerCenterStore.nextId());
        if (record.getStatus() == null) {
            record.setStatus(1);
        }
        customerCenterStore.types.put(record.getId(), record);
        return ResponseDto.success(record.getId());
    }

    @Override
    public ResponseDto<Void> updateCustomerType(CustomerTypeEo eo) {
        CustomerTypeEo record = CustomerCenterStore.get(customerCenterStore.types, eo.getId());
        if (record == null) {
            return ResponseDto.failure("客户分类不存在");
        }
        CustomerCenterStore.update(eo, record);
        return ResponseDto.success(null);
    }

    @Override
    public ResponseDto<Void> updateStatus(CustomerTypeUpdateStatusDto dto) {
        CustomerTypeEo record = CustomerCenterStore.get(customerCenterStore.types, dto.getId());
        if (record == null) {
            return ResponseDto.failure("客户分类不存在");
        }
        record.setStatus(dto.getStatus());
        return ResponseDto.success(null);
    }
}
