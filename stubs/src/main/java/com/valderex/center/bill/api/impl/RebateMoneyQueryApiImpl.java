package com.valderex.center.bill.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.util.PageData;
import com.github.pagehelper.PageInfo;
import com.valderex.center.bill.api.query.IRebateMoneyQueryApi;
import com.valderex.center.bill.dto.request.RebateMoneySummaryQueryDto;
import com.valderex.center.bill.dto.request.RebateUsedQueryDto;
import com.valderex.center.bill.dto.response.RebateMoneySummaryRespDto;
import com.valderex.center.bill.eo.RebateMoneyEo;
import com.valderex.center.bill.eo.RebateMoneySummaryEo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

/**
 * Stand-in for the bill centre's money rebate query API: the stored usage records of money
 * rebates, newest first, the money rebates of accounts with their totals, and what an order used.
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

    @Override
    public ResponseDto<PageInfo<RebateMoneySummaryEo>> queryRebateMoneySummaryByPage(RebateMoneySummaryQueryDto q) {
        Comparator<RebateMoneySummaryEo> order = "total_money".equals(q.getSortFiled()) ? Comparator.comparing(RebateMoneySummaryEo::getTotalMoney)
                : "left_money".equals(q.getSortFiled()) ? Comparator.comparing(RebateMoneySummaryEo::getLeftMoney)
                : Comparator.comparing(RebateMoneySummaryEo::getCreateTime);
        order = order.thenComparing(RebateMoneySummaryEo::getId);
        List<RebateMoneySummaryEo> found = billCenterStore.rebateMoneySummaries.values().stream()
                .filter(s -> Objects.equals(q.getAccountId(), s.getAccountId())
                        && (!Integer.valueOf(1).equals(q.getIsValid()) || s.getLeftMoney().signum() > 0))
                .sorted("asc".equalsIgnoreCase(q.getSortType()) ? order : order.reversed())
                .map(s -> BillCenterStore.copy(s, RebateMoneySummaryEo.class)).collect(Collectors.toList());
        return ResponseDto.success(PageData.of(found, q.getPageNum(), q.getPageSize()));
    }

    @Override
    public ResponseDto<RebateMoneySummaryRespDto> summaryRebateMoney(Long accountId) {
        RebateMoneySummaryRespDto totals = new RebateMoneySummaryRespDto();
        totals.setAccountId(accountId);
        totals.setTotalMoney(BigDecimal.ZERO);
        totals.setUsedMoney(BigDecimal.ZERO);
        totals.setLeftMoney(BigDecimal.ZERO);
        billCenterStore.rebateMoneySummaries.values().stream().filter(s -> Objects.equals(accountId, s.getAccountId())).forEach(s -> {
            totals.setTotalMoney(totals.getTotalMoney().add(s.getTotalMoney()));
            totals.setUsedMoney(totals.getUsedMoney().add(s.getUsedMoney()));
            totals.setLeftMoney(totals.getLeftMoney().add(s.getLeftMoney()));
        });
        return ResponseDto.success(totals);
    }

    @Override
    public ResponseDto<List<RebateMoneySummaryEo>> queryRebateMoneyByOrder(String billNo) {
        Map<Long, RebateMoneySummaryEo> rows = new LinkedHashMap<>();
        billCenterStore.rebateMoney.values().stream().filter(r -> billNo != null && billNo.equals(r.getBillNo())).forEach(r -> {
            RebateMoneySummaryEo row = rows.computeIfAbsent(r.getRebateId(), id -> {
                RebateMoneySummaryEo summary = billCenterStore.rebateMoneySummaries.values().stream()
                        .filter(s -> Objects.equals(r.getAccountId(), s.getAccountId()) && Objects.equals(id, s.getRebateId()))
                        .findFirst().map(s -> BillCenterStore.copy(s, RebateMoneySummaryEo.class)).orElseGet(RebateMoneySummaryEo::new);
                summary.setRebateId(id);
                summary.setRebateCode(r.getRebateCode());
                summary.setRebateName(r.getRebateName());
                summary.setUsedMoney(BigDecimal.ZERO);
                return summary;
            });
            row.setUsedMoney(row.getUsedMoney().add(r.getUsedBalance()));
        });
        return ResponseDto.success(new ArrayList<>(rows.values()));
    }
}
