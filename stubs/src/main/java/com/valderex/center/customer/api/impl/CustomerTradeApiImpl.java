package com.valderex.center.customer.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.center.customer.api.ICustomerTradeApi;
import com.valderex.center.customer.dto.CustomerPriceInsertDto;
import com.valderex.center.customer.eo.CustomerPriceEo;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;

/**
 * Stand-in for the customer centre's trade customer writes, kept in the centre's store.
 */
public class CustomerTradeApiImpl implements ICustomerTradeApi {

    @Resource
    private CustomerCenterStore customerCenterStore;

    @Override
    public ResponseDto<Void> addCustromerPice(List<CustomerPriceInsertDto> customerPriceInsertDtos) {
        for (CustomerPriceInsertDto dto : customerPriceInsertDtos) {
            CustomerPriceEo eo = new CustomerPriceEo();
            BeanUtils.copyProperties(dto, eo);
            eo.setId(customerCenterStore.nextId());
            customerCenterStore.customerPrices.put(eo.getId(), eo);
        }
        return ResponseDto.success(null);
    }
}
