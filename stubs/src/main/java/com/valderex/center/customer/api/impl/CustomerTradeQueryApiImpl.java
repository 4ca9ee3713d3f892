package com.valderex.center.customer.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.center.customer.api.query.ICustomerTradeQueryApi;
import com.valderex.center.customer.dto.PriceShowCustomerInfoDto;
import com.valderex.center.customer.eo.CustomerPriceEo;
import com.valderex.center.customer.eo.CustomerTradeEo;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;

/**
 * Stand-in for the customer centre's trade customer reads from the centre's store.
 */
public class CustomerTradeQueryApiImpl implements ICustomerTradeQueryApi {

    @Resource
    private CustomerCenterStore customerCenterStore;

    @Override
    public ResponseDto<CustomerTradeEo> queryCustomerDetailDto(Long id) {
        return ResponseDto.success(id == null ? null : CustomerCenterStore.copy(customerCenterStore.customers.get(id)));
    }

    @Override
    public ResponseDto<List<CustomerPriceEo>> getCustomerIdsByPriceId(Long priceId) {
        return ResponseDto.success(customerCenterStore.customerPrices.values().stream()
                .filter(p -> Objects.equals(priceId, p.getPriceId())).map(CustomerCenterStore::copy).collect(Collectors.toList()));
    }

    @Override
    public ResponseDto<List<PriceShowCustomerInfoDto>> getCusomerInfoByList(String ids) {
        return ResponseDto.success(Arrays.stream(ids == null ? new String[0] : ids.split(","))
                .filter(s -> !s.trim().isEmpty()).map(s -> customerCenterStore.customers.get(Long.valueOf(s.trim())))
                .filter(Objects::nonNull).map(c -> {
                    PriceShowCustomerInfoDto dto = new PriceShowCustomerInfoDto();
                    BeanUtils.copyProperties(c, dto);
                    return dto;
                }).collect(Collectors.toList()));
    }
}
