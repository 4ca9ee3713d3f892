package com.valderex.center.customer.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.center.customer.api.ICustomerTradeApi;
import com.valderex.center.customer.dto.CustomerPriceInsertDto;
import com.valderex.center.customer.eo.CustomerPriceEo;
import com.valderex.center.customer.eo.CustomerTradeEo;

import java.beans.PropertyDescriptor;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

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

    @Override
    public ResponseDto<Void> updateCustomerByDealer(CustomerTradeEo eo) {
        CustomerTradeEo stored = eo.getId() == null ? null : customerCenterStore.customers.get(eo.getId());
        if (stored == null) {
            return ResponseDto.failure("客户不存在");
        }
        BeanWrapper source = new BeanWrapperImpl(eo);
        BeanUtils.copyProperties(eo, stored, Arrays.stream(source.getPropertyDescriptors()).map(PropertyDescriptor::getName)
                .filter(name -> source.getPropertyValue(name) == null).toArray(String[]::new));
        return ResponseDto.success(null);
    }
}
