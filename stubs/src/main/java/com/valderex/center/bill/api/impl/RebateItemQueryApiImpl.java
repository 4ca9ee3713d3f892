package com.valderex.center.bill.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.util.PageData;
import com.github.pagehelper.PageInfo;
import com.valderex.center.bill.api.query.IRebateItemQueryApi;
import com.valderex.center.bill.dto.request.RebateItemDto;
import com.valderex.center.bill.dto.request.RebateUsedQueryDto;
import com.valderex.center.bill.eo.RebateItemEo;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;

/**
 * Stand-in for the bill centre's item rebate query API: the stored usage records of item
 * rebates, newest first, the goods accounts hold and what orders used of them.
 */
public class RebateItemQueryApiImpl implements IRebateItemQueryApi {

    @Resource
    private BillCenterStore billCenterStore;

    @Override
    public ResponseDto<PageInfo<RebateItemEo>> queryRebateItemConsume(RebateUsedQueryDto q) {
        List<RebateItemEo> found = billCenterStore.rebateItems.values().stream()
                .filter(r -> matches(q, r.getRebateCode(), r.getRebateName(), r.getCustomerName()))
                .sorted(Comparator.comparing(RebateItemEo::getId).reversed())
                .map(r -> BillCenterStore.copy(r, RebateItemEo.class)).collect(Collectors.toList());
        return ResponseDto.success(PageData.of(found, q.getPageNum(), q.getPageSize()));
    }

    /** Whether a usage record matches the query's rebate code, rebate name and customer name. */
    static boolean matches(RebateUsedQueryDto q, String rebateCode, String rebateName, String customerName) {
        return (StringUtils.isBlank(q.getRebateCode()) || StringUtils.contains(rebateCode, q.getRebateCode().trim()))
                && (StringUtils.isBlank(q.getRebateName()) || StringUtils.contains(rebateName, q.getRebateName().trim()))
                && (StringUtils.isBlank(q.getCustomerName()) || StringUtils.contains(customerName, q.getCustomerName().trim()));
    }

    @Override
    public ResponseDto<PageInfo<RebateItemDto>> queryAvaliableRebateItemByPage(Long accountId, Integer pageNum, Integer pageSize) {
        return ResponseDto.success(PageData.of(billCenterStore.rebateItemHoldings.values().stream()
                .filter(h -> Objects.equals(accountId, h.getAccountId()) && h.getLeftAmount() != null && h.getLeftAmount() > 0)
                .map(h -> BillCenterStore.copy(h, RebateItemDto.class)).collect(Collectors.toList()), pageNum, pageSize));
    }

    @Override
    public ResponseDto<List<RebateItemDto>> queryOrderRebateItem(String billNo) {
        return ResponseDto.success(billCenterStore.rebateItems.values().stream()
                .filter(r -> billNo != null && billNo.equals(r.getBillNo())).map(r -> {
                    RebateItemDto holding = billCenterStore.rebateItemHoldings.values().stream()
                            .filter(h -> Objects.equals(r.getAccountId(), h.getAccountId()) && Objects.equals(r.getRebateId(), h.getRebateId())
                                    && Objects.equals(r.getSkuId(), h.getSkuId())).findFirst().orElse(null);
                    RebateItemDto row = holding == null ? new RebateItemDto() : BillCenterStore.copy(holding, RebateItemDto.class);
                    row.setSkuId(r.getSkuId());
                    row.setRebateId(r.getRebateId());
                    row.setUsedAmount(r.getUsedAmount() == null ? null : r.getUsedAmount().intValue());
                    return row;
                }).collect(Collectors.toList()));
    }
}
