package com.valderex.center.customer.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.util.PageData;
import com.github.pagehelper.PageInfo;
import com.valderex.center.customer.api.query.ICustomerCreditsChangeLogQueryApi;
import com.valderex.center.customer.dto.CustomerCreditsChangeLogQueryDto;
import com.valderex.center.customer.eo.CustomerCreditsChangeLogEo;

import java.util.Comparator;
import java.util.stream.Collectors;

import javax.annotation.Resource;

/**
 * Stand-in for the customer centre's reads of the credit changes kept in the centre's store,
 * newest first.
 */
public class CustomerCreditsChangeLogQueryApiImpl implements ICustomerCreditsChangeLogQueryApi {

    @Resource
    private CustomerCenterStore customerCenterStore;

    @Override
    public ResponseDto<PageInfo<CustomerCreditsChangeLogEo>> getCustomerCreditsChangeLogList(CustomerCreditsChangeLogQueryDto q) {
        return ResponseDto.success(PageData.of(customerCenterStore.creditLogs.values().stream()
                .filter(l -> CustomerCenterStore.eq(q.getCustomerId(), l.getCustomerId()))
                .sorted(Comparator.comparing(CustomerCreditsChangeLogEo::getId).reversed())
                .map(CustomerCenterStore::copy).collect(Collectors.toList()), q.getPageNum(), q.getPageSize()));
    }
}
