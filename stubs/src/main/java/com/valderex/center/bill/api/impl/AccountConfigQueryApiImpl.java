package com.valderex.center.bill.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.util.PageData;
import com.github.pagehelper.PageInfo;
import com.valderex.center.bill.api.query.IAccountConfigQueryApi;
import com.valderex.center.bill.dto.request.AccountConfigQueryDto;
import com.valderex.center.bill.eo.AccountConfigEo;
import com.valderex.center.bill.eo.DiscountConfigEo;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

/**
 * Stand-in for the bill centre's merchant config reads over the centre's in-memory store. The
 * discount config is the merchant's (org, and tenant when one is given), or none.
 */
public class AccountConfigQueryApiImpl implements IAccountConfigQueryApi {

    @Resource
    private BillCenterStore billCenterStore;

    @Override
    public ResponseDto<DiscountConfigEo> findDiscountConfig(Long businessOrgId, Long businessTenantId) {
        return ResponseDto.success(billCenterStore.discountConfigs.values().stream()
                .filter(r -> Objects.equals(businessOrgId, r.getBusinessOrgId())
                        && BillCenterStore.eq(businessTenantId, r.getBusinessTenantId()))
                .findFirst().orElse(null));
    }

    @Override
    public ResponseDto<PageInfo<AccountConfigEo>> findByPage(AccountConfigQueryDto dto) {
        List<AccountConfigEo> found = billCenterStore.accountConfigs.values().stream()
                .filter(r -> BillCenterStore.eq(dto.getBusinessOrgId(), r.getBusinessOrgId())
                        && BillCenterStore.eq(dto.getBusinessTenantId(), r.getBusinessTenantId()))
                .collect(Collectors.toList());
        return ResponseDto.success(PageData.of(found, dto.getPageNum(), dto.getPageSize()));
    }
}
