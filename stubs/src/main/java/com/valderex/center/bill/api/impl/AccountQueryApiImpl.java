package com.valderex.center.bill.api.impl;

import com.alibaba.fastjson.JSON;
import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.util.PageData;
import com.github.pagehelper.PageInfo;
import com.valderex.center.bill.api.query.IAccountQueryApi;
import com.valderex.center.bill.dto.request.AccountQueryPageDto;
import com.valderex.center.bill.dto.request.BaseAccountQueryDto;
import com.valderex.center.bill.eo.AccountEo;

import java.util.Comparator;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

/**
 * Stand-in for the bill centre's account reads from the centre's store (pages newest first).
 */
public class AccountQueryApiImpl implements IAccountQueryApi {

    @Resource
    private BillCenterStore billCenterStore;

    @Override
    public ResponseDto<AccountEo> findAccountByCustomerAndBusiness(BaseAccountQueryDto q) {
        return ResponseDto.success(billCenterStore.accounts.values().stream()
                .filter(a -> is(q.getCustomerId(), a.getCustomerId()) && is(q.getCustomerOrgId(), a.getCustomerOrgId())
                        && is(q.getCustomerTenantId(), a.getCustomerTenantId()) && is(q.getBusinessOrgId(), a.getBusinessOrgId())
                        && is(q.getBusinessTenantId(), a.getBusinessTenantId()))
                .findFirst().map(a -> JSON.parseObject(JSON.toJSONString(a), AccountEo.class)).orElse(null));
    }

    @Override
    public ResponseDto<AccountEo> getAccountDetail(Long id) {
        return ResponseDto.success(BillCenterStore.copy(BillCenterStore.get(billCenterStore.accounts, id), AccountEo.class));
    }

    @Override
    public ResponseDto<PageInfo<AccountEo>> queryAccountEoByPage(AccountQueryPageDto q) {
        return ResponseDto.success(PageData.of(billCenterStore.accounts.values().stream()
                .filter(a -> is(q.getCustomerId(), a.getCustomerId()) && is(q.getCustomerOrgId(), a.getCustomerOrgId())
                        && is(q.getCustomerTenantId(), a.getCustomerTenantId()) && is(q.getBusinessOrgId(), a.getBusinessOrgId())
                        && is(q.getBusinessTenantId(), a.getBusinessTenantId()) && BillCenterStore.eq(q.getStatus(), a.getStatus())
                        && contains(q.getBusinessName(), a.getBusinessName()) && contains(q.getCustomerName(), a.getCustomerName()))
                .sorted(Comparator.comparing(AccountEo::getId).reversed())
                .map(a -> BillCenterStore.copy(a, AccountEo.class)).collect(Collectors.toList()), q.getPageNum(), q.getPageSize()));
    }

    private static boolean contains(String wanted, String actual) {
        return wanted == null || wanted.trim().isEmpty() || (actual != null && actual.contains(wanted.trim()));
    }

    private static boolean is(Long wanted, Long actual) {
        return wanted == null || Objects.equals(wanted, actual);
    }
}
