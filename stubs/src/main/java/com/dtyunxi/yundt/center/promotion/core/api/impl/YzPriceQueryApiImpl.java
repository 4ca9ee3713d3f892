package com.dtyunxi.yundt.center.promotion.core.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.promotion.core.dto.response.ActivityDetailRespDto;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityEo;
import com.valderex.center.marketing.api.query.IYzPriceQueryApi;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

/**
 * Stand-in for the marketing centre's price policy reads, over the price policies (activity type
 * 1) in the promotion centre's store.
 */
public class YzPriceQueryApiImpl implements IYzPriceQueryApi {

    @Resource
    private PromotionCenterStore promotionCenterStore;

    /** The given price policies that are still in force: enabled, effective and not ended. */
    @Override
    public ResponseDto<List<Long>> removeInvalidPrice(List<Long> priceIds) {
        Date now = new Date();
        return ResponseDto.success(priceIds.stream().distinct().filter(id -> {
            ActivityDetailRespDto detail = id == null ? null : promotionCenterStore.activities.get(id);
            ActivityEo a = detail == null ? null : detail.getActivityEo();
            return a != null && Integer.valueOf(1).equals(a.getActivityType()) && Integer.valueOf(1).equals(a.getStatus())
                    && Integer.valueOf(1).equals(a.getIsEffective()) && a.getEndDatetime() != null && a.getEndDatetime().after(now);
        }).collect(Collectors.toList()));
    }
}
