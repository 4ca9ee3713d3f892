package com.valderex.center.bill.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.util.PageData;
import com.github.pagehelper.PageInfo;
import com.valderex.center.bill.api.query.IRebateItemQueryApi;
import com.valderex.center.bill.dto.request.RebateUsedQueryDto;
import com.valderex.center.bill.eo.RebateItemEo;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;

/**
 * Stand-in for the bill centre's item rebate query API: the stored usage records of item
 * rebates, newest first.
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
}
