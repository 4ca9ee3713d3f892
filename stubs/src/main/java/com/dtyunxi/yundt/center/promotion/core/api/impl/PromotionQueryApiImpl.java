package com.dtyunxi.yundt.center.promotion.core.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.util.DateUtil;
import com.dtyunxi.util.PageData;
import com.dtyunxi.yundt.center.promotion.core.api.query.IPromotionQueryApi;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityMarketPageDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityPromotionPageDto;
import com.dtyunxi.yundt.center.promotion.core.dto.response.ActivityDetailRespDto;
import com.dtyunxi.yundt.center.promotion.core.dto.response.ActivityPromotionRespDto;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityEo;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityTypeEo;
import com.github.pagehelper.PageInfo;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;

/**
 * Stand-in for the promotion centre's activity reads from the centre's store.
 */
public class PromotionQueryApiImpl implements IPromotionQueryApi {

    @Resource
    private PromotionCenterStore promotionCenterStore;

    @Override
    public ResponseDto<PageInfo<ActivityPromotionRespDto>> queryPagePromotionActivity(ActivityPromotionPageDto q) {
        List<Long> orgIds = q.getOrgIds() == null || q.getOrgIds().isEmpty() ? null
                : Arrays.stream(q.getOrgIds().split(",")).map(s -> Long.valueOf(s.trim())).collect(Collectors.toList());
        List<ActivityPromotionRespDto> found = PromotionCenterStore.select(promotionCenterStore.activities, d -> d.getActivityEo().getId(), d -> {
            ActivityEo e = d.getActivityEo();
            return Integer.valueOf(3).equals(e.getActivityType()) && PromotionCenterStore.is(q.getTenantId(), e.getTenantId())
                    && PromotionCenterStore.is(q.getOrgId(), e.getOrgId()) && PromotionCenterStore.in(orgIds, e.getOrgId())
                    && PromotionCenterStore.has(q.getName(), e.getName()) && PromotionCenterStore.is(q.getCode(), e.getCode())
                    && PromotionCenterStore.is(q.getStatus(), e.getStatus());
        }).stream().map(d -> {
            ActivityPromotionRespDto row = new ActivityPromotionRespDto();
            BeanUtils.copyProperties(d.getActivityEo(), row);
            List<ActivityTypeEo> types = d.getActivityTypeEos();
            if (!types.isEmpty()) {
                row.setActivityTypeAndNum(types.get(0).getActivityType() + (types.size() > 1 ? "," + types.size() : ""));
            }
            return row;
        }).collect(Collectors.toList());
        return ResponseDto.success(PageData.of(found, q.getPageNum(), q.getPageSize()));
    }

    @Override
    public ResponseDto<PageInfo<ActivityEo>> queryPageMarketActivity(ActivityMarketPageDto q) {
        Date now = new Date();
        Date from = q.getStartTime() == null ? null : DateUtil.parse(q.getStartTime());
        Date toDay = q.getEndTime() == null ? null : DateUtil.parse(q.getEndTime());
        Date to = toDay == null ? null : new Date(toDay.getTime() + 24L * 3600 * 1000 - 1);
        List<ActivityEo> found = PromotionCenterStore.select(promotionCenterStore.activities, d -> d.getActivityEo().getId(), d -> {
            ActivityEo e = d.getActivityEo();
            boolean effective = Integer.valueOf(3).equals(q.getIsEffective())
                    ? Integer.valueOf(1).equals(e.getIsEffective()) && (e.getEndDatetime() == null || e.getEndDatetime().after(now))
                    : PromotionCenterStore.is(q.getIsEffective(), e.getIsEffective());
            return Integer.valueOf(4).equals(e.getActivityType()) && effective && PromotionCenterStore.is(q.getTenantId(), e.getTenantId())
                    && PromotionCenterStore.has(q.getName(), e.getName()) && PromotionCenterStore.is(q.getCreatePerson(), e.getCreatePerson())
                    && PromotionCenterStore.is(q.getStatus(), e.getStatus())
                    && PromotionCenterStore.within(e.getBeginDatetime(), from, null) && PromotionCenterStore.within(e.getEndDatetime(), null, to);
        }).stream().map(ActivityDetailRespDto::getActivityEo).collect(Collectors.toList());
        return ResponseDto.success(PageData.of(found, q.getPageNum(), q.getPageSize()));
    }

    @Override
    public ResponseDto<ActivityDetailRespDto> loadDetailActivity(Long id) {
        ActivityDetailRespDto detail = id == null ? null : promotionCenterStore.activities.get(id);
        if (detail == null) {
            return ResponseDto.failure("活动不存在: " + id);
        }
        return ResponseDto.success(PromotionCenterStore.copy(detail));
    }
}
