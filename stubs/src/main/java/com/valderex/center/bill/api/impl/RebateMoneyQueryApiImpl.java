package com.valderex.center.bill.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.util.PageData;
import com.github.pagehelper.PageInfo;
import com.valderex.center.bill.api.query.IRebateMoneyQueryApi;
import com.valderex.center.bill.dto.request.RebateUsedQueryDto;
import com.valderex.center.bill.eo.RebateMoneyEo;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

/**
 * Stand-in for the bill centre's money rebate query API: the stored usage records of money
 * rebates, newest first.
 */
public class RebateMoneyQueryApiImpl implements IRebateMoneyQueryApi {

    @Resource
    private BillCenterStore billCenterStore;

    @Override
    public ResponseDto<PageInfo<RebateMoneyEo>> queryRebateMoneyUsedRecord(RebateUsedQueryDto q) {
        List<RebateMoneyEo> found = billCenterStore.rebateMoney.values().stream()
                .filter(r -> RebateItemQueryApiImpl.matches(q, r.getRebateCode(), r.getRebateName(), r.getCustomerName()))
                .sorted(Comparator.comparing(RebateMoneyEo::getId).reversed())
                .map(r -> BillCenterStore.copy(r, RebateMoneyEo.class)).collect(Collectors.toList());
        return ResponseDto.success(PageData.of(found, q.getPageNum(), q.getPageSize()));
    }
}
