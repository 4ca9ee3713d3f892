package com.valderex.center.bill.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.util.PageData;
import com.github.pagehelper.PageInfo;
import com.valderex.center.bill.api.query.IWaterPointQueryApi;
import com.valderex.center.bill.dto.request.RebateUsedQueryDto;
import com.valderex.center.bill.eo.WaterPointsEo;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

/**
 * Stand-in for the bill centre's point water query API: the point water that used points,
 * newest first.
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
}
