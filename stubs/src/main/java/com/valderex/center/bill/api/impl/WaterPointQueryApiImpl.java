package com.valderex.center.bill.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.util.PageData;
import com.github.pagehelper.PageInfo;
import com.valderex.center.bill.api.query.IWaterPointQueryApi;
import com.valderex.center.bill.dto.request.RebateUsedQueryDto;
import com.valderex.center.bill.dto.request.WaterPointPageQueryDto;
import com.valderex.center.bill.dto.response.RebatePointsSummaryDto;
import com.valderex.center.bill.enums.PointType;
import com.valderex.center.bill.eo.BillItemEo;
import com.valderex.center.bill.eo.WaterPointsEo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;

/**
 * Stand-in for the bill centre's point water query API: the point water that used points,
 * newest first; the points exchanges with their lines, the rebate point movements and their
 * totals per account and rebate policy.
 */
public class WaterPointQueryApiImpl implements IWaterPointQueryApi {

    @Resource
    private BillCenterStore billCenterStore;

    @Override
    public ResponseDto<PageInfo<WaterPointsEo>> queryRebatePointUsedRecord(RebateUsedQueryDto q) {
        List<WaterPointsEo> found = billCenterStore.waterPoints.values().stream()
                .filter(w -> w.getConsumePoint() != null
                        && RebateItemQueryApiImpl.matches(q, w.getRebateCode(), w.getRebateName(), w.getCustomerName()))
                .sorted(Comparator.comparing(WaterPointsEo::getId).reversed())
                .map(w -> BillCenterStore.copy(w, WaterPointsEo.class)).collect(Collectors.toList());
        return ResponseDto.success(PageData.of(found, q.getPageNum(), q.getPageSize()));
    }

    @Override
    public ResponseDto<PageInfo<WaterPointsEo>> findExchangePointsByPage(WaterPointPageQueryDto q) {
        return ResponseDto.success(PageData.of(waters(w -> w.getPointType() == PointType.EXCHANGE_POINT && matches(q, w)),
                q.getPageNum(), q.getPageSize()));
    }

    @Override
    public ResponseDto<WaterPointsEo> findOne(Long id) {
        return ResponseDto.success(BillCenterStore.copy(BillCenterStore.get(billCenterStore.waterPoints, id), WaterPointsEo.class));
    }

    @Override
    public ResponseDto<PageInfo<BillItemEo>> findExchangeItemPage(Long id, Integer pageNum, Integer pageSize) {
        List<BillItemEo> items = id == null ? null : billCenterStore.exchangeItems.get(id);
        return ResponseDto.success(PageData.of(items == null ? new ArrayList<>() : items.stream()
                .map(i -> BillCenterStore.copy(i, BillItemEo.class)).collect(Collectors.toList()), pageNum, pageSize));
    }

    @Override
    public ResponseDto<PageInfo<WaterPointsEo>> findRebatePointsByPage(WaterPointPageQueryDto q) {
        return ResponseDto.success(PageData.of(waters(w -> w.getPointType() == PointType.REBATE_POINT && matches(q, w)),
                q.getPageNum(), q.getPageSize()));
    }

    @Override
    public ResponseDto<PageInfo<RebatePointsSummaryDto>> summaryMyRebatePoints(WaterPointPageQueryDto q) {
        Map<String, RebatePointsSummaryDto> rows = new LinkedHashMap<>();
        for (WaterPointsEo w : waters(w -> w.getPointType() == PointType.REBATE_POINT && matches(q, w))) {
            RebatePointsSummaryDto row = rows.computeIfAbsent(w.getAccountId() + ":" + w.getRebateId(), key -> {
                RebatePointsSummaryDto summary = new RebatePointsSummaryDto();
                BeanUtils.copyProperties(w, summary);
                summary.setProducePoint(BigDecimal.ZERO);
                summary.setConsumePoint(BigDecimal.ZERO);
                summary.setValidateEndDate(w.getValidEndDate());
                return summary;
            });
            row.setProducePoint(row.getProducePoint().add(BillCenterStore.zeroIfNull(w.getProducePoint())));
            row.setConsumePoint(row.getConsumePoint().add(BillCenterStore.zeroIfNull(w.getConsumePoint())));
            row.setLeftPoint(row.getProducePoint().subtract(row.getConsumePoint()));
        }
        return ResponseDto.success(PageData.of(new ArrayList<>(rows.values()), q.getPageNum(), q.getPageSize()));
    }

    /** Whether the movement is of the query's customer and business, rebate, bill number and direction (each when given). */
    private static boolean matches(WaterPointPageQueryDto q, WaterPointsEo w) {
        return BillCenterStore.eq(q.getCustomerId(), w.getCustomerId()) && BillCenterStore.eq(q.getCustomerOrgId(), w.getCustomerOrgId())
                && BillCenterStore.eq(q.getCustomerTenantId(), w.getCustomerTenantId())
                && BillCenterStore.eq(q.getBusinessOrgId(), w.getBusinessOrgId())
                && BillCenterStore.eq(q.getBusinessTenantId(), w.getBusinessTenantId()) && BillCenterStore.eq(q.getRebateId(), w.getRebateId())
                && BillCenterStore.eq(q.getType(), w.getType()) && (StringUtils.isBlank(q.getBillNo()) || q.getBillNo().equals(w.getBillNo()))
                && (StringUtils.isBlank(q.getCustomerName()) || StringUtils.contains(w.getCustomerName(), q.getCustomerName().trim()));
    }

    /** The stored movements that pass the filter, newest first, as copies. */
    private List<WaterPointsEo> waters(Predicate<WaterPointsEo> filter) {
        return billCenterStore.waterPoints.values().stream().filter(filter)
                .sorted(Comparator.comparing(WaterPointsEo::getId).reversed())
                .map(w -> BillCenterStore.copy(w, WaterPointsEo.class)).collect(Collectors.toList());
    }
}
