package com.valderex.center.customer.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.util.PageData;
import com.github.pagehelper.PageInfo;
import com.valderex.center.customer.api.query.ICustomerQueryApi;
import com.valderex.center.customer.dto.CustomerQueryBySalesDto;
import com.valderex.center.customer.eo.CustomerEo;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.annotation.Resource;

/**
 * Stand-in for the customer centre's platform customer reads from the centre's store (seeded,
 * in id order).
 */
public class CustomerQueryApiImpl implements ICustomerQueryApi {

    @Resource
    private CustomerCenterStore customerCenterStore;

    @Override
    public ResponseDto<CustomerEo> queryCustomerDetailDto(Long id) {
        return ResponseDto.success(CustomerCenterStore.copy(CustomerCenterStore.get(customerCenterStore.platformCustomers, id)));
    }

    @Override
    public ResponseDto<PageInfo<CustomerEo>> getCustomerFuzzyList(CustomerQueryBySalesDto q) {
        return ResponseDto.success(PageData.of(list(c -> CustomerCenterStore.eq(q.getTenantId(), c.getTenantId())
                && CustomerCenterStore.like(q.getCustomerCode(), c.getCustomerCode())
                && CustomerCenterStore.like(q.getCustomerName(), c.getCustomerName())
                && CustomerCenterStore.like(q.getSocialCreditCode(), c.getSocialCreditCode())
                && CustomerCenterStore.eq(q.getCustomerGenre(), c.getCustomerGenre())
                && CustomerCenterStore.eq(q.getStatus(), c.getStatus())), q.getPageNum(), q.getPageSize()));
    }

    @Override
    public ResponseDto<CustomerEo> getCustomerByOrgId(Long orgId) {
        return ResponseDto.success(list(c -> orgId != null && orgId.equals(c.getOrgId())).stream().findFirst().orElse(null));
    }

    @Override
    public ResponseDto<List<CustomerEo>> getCustomerBySocialCreditCode(String socialCreditCode) {
        return ResponseDto.success(list(c -> socialCreditCode != null && socialCreditCode.equals(c.getSocialCreditCode())));
    }

    private List<CustomerEo> list(Predicate<CustomerEo> filter) {
        return customerCenterStore.platformCustomers.values().stream().filter(filter)
                .map(CustomerCenterStore::copy).collect(Collectors.toList());
    }
}
