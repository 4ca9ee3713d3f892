package com.valderex.center.customer.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.center.customer.api.ICustomerLevelApi;
import com.valderex.center.customer.dto.CustomerLevelUpdateStatusDto;
import com.valderex.center.customer.eo.CustomerLevelEo;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;

/**
 * Stand-in for the customer centre's customer level writes, on the centre's in-memory store. A new
 * level is enabled (status 1) unless it says otherwise.
 */
public class CustomerLevelApiImpl implements ICustomerLevelApi {

    @Resource
    private CustomerCenterStore customerCenterStore;

    @Override
    public ResponseDto<Long> saveCustomerLevel(CustomerLevelEo eo) {
        CustomerLevelEo record = new CustomerLevelEo();
        BeanUtils.copyProperties(eo, record);
        record.setId(customerCenterStore.nextId());
        if (record.getStatus() == null) {
            record.setStatus(1);
        }
        customerCenterStore.levels.put(record.getId(), record);
        return ResponseDto.success(record.getId());
    }

    @Override
    public ResponseDto<Void> updateCustomerLevel(CustomerLevelEo eo) {
        CustomerLevelEo record = CustomerCenterStore.get(customerCenterStore.levels, eo.getId());
        if (record == null) {
            return ResponseDto.failure("客户等级不存在");
        }
        CustomerCenterStore.update(eo, record);
        return ResponseDto.success(null);
    }

    @Override
    public ResponseDto<Void> updateStatus(CustomerLevelUpdateStatusDto dto) {
        CustomerLevelEo record = CustomerCenterStore.get(customerCenterStore.levels, dto.getId());
        if (record == null) {
            return ResponseDto.failure("客户等级不存在");
        }
        record.setStatus(dto.getStatus());
        return ResponseDto.success(null);
    }
}
