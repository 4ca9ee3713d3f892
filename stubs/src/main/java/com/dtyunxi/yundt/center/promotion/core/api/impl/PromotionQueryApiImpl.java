package com.dtyunxi.yundt.center.promotion.core.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.util.DateUtil;
import com.dtyunxi.util.PageData;
import com.dtyunxi.yundt.center.promotion.core.api.query.IPromotionQueryApi;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityCustomerDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityDetailReqDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityInfoForExcelReqDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityItemReqDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityMarketPageDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityPolicyPageDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityPromotionPageDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityRebatePageDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.DeliveryPointReqDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.RebateActivityInfoForExcelReqDto;
import com.dtyunxi.yundt.center.promotion.core.dto.response.ActivityDetailRespDto;
import com.dtyunxi.yundt.center.promotion.core.dto.response.ActivityInfoForExcelRespDto;
import com.dtyunxi.yundt.center.promotion.core.dto.response.ActivityPromotionRespDto;
import com.dtyunxi.yundt.center.promotion.core.dto.response.DeliveryPointRespDto;
import com.dtyunxi.yundt.center.promotion.core.dto.response.RebateActivityInfoForExcelRespDto;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityEo;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityItemEo;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityRecordEo;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityTypeEo;
import com.github.pagehelper.PageInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

/**
 * Stand-in for the promotion centre's activity reads from the centre's store. The promotions
 * (activity type 3) that apply to SKUs are an org's activities that list one of the SKUs or cover
 * all items (itemType 2) and, where they name customer levels or types, name the customer's.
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

    @Override
    public ResponseDto<List<ActivityDetailRespDto>> selectDetailActivity(List<Long> ids) {
        return ResponseDto.success(ids.stream().distinct().map(promotionCenterStore.activities::get).filter(Objects::nonNull)
                .map(PromotionCenterStore::copy).collect(Collectors.toList()));
    }

    @Override
    public ResponseDto<List<ActivityDetailRespDto>> selectActivityDetail(ActivityDetailReqDto q) {
        Set<Long> skuIds = PromotionCenterStore.ids(q.getSkuIdStr());
        return ResponseDto.success(PromotionCenterStore.select(promotionCenterStore.activities, d -> d.getActivityEo().getId(), d ->
                Integer.valueOf(3).equals(d.getActivityEo().getActivityType()) && PromotionCenterStore.is(q.getOrgId(), d.getActivityEo().getOrgId())
                        && (Integer.valueOf(2).equals(d.getActivityEo().getItemType()) || d.getActivityItemEos().stream().anyMatch(i -> skuIds.contains(i.getSkuId())))
                        && (d.getActivityMemberEos().isEmpty() || d.getActivityMemberEos().stream().anyMatch(m ->
                        m.getMemberLevel() != null && m.getMemberLevel().equals(q.getMemberLevel())
                                || m.getMemberType() != null && m.getMemberType().equals(q.getMemberType())))));
    }

    /** The items of the given activities, where asked of the delivery type and at the delivery point. */
    @Override
    public ResponseDto<List<ActivityItemEo>> queryActivityItem(ActivityItemReqDto q) {
        Set<Long> activityIds = PromotionCenterStore.ids(q.getActivityIds());
        return ResponseDto.success(details(d -> activityIds.contains(d.getActivityEo().getId())
                && PromotionCenterStore.is(q.getDeliveryType(), d.getActivityEo().getDeliveryType()))
                .flatMap(d -> d.getActivityItemEos().stream().filter(i -> q.getDeliveryPointId() == null
                        || d.getActivityItemDeliveryPointEos().stream().anyMatch(p -> i.getId().equals(p.getActivityItemId())
                        && q.getDeliveryPointId().equals(p.getDeliveryPointId()))))
                .map(PromotionCenterStore::copy).collect(Collectors.toList()));
    }

    /** The given items that take part in a price policy (activity type 1). */
    @Override
    public ResponseDto<List<Long>> judgePolicyActivityItem(List<Long> itemIds) {
        return ResponseDto.success(details(d -> Integer.valueOf(1).equals(d.getActivityEo().getActivityType()))
                .flatMap(d -> d.getActivityItemEos().stream()).map(ActivityItemEo::getItemId)
                .filter(itemIds::contains).distinct().collect(Collectors.toList()));
    }

    @Override
    public ResponseDto<List<DeliveryPointRespDto>> selectDeliveryPoint(DeliveryPointReqDto q) {
        Set<Long> activityIds = PromotionCenterStore.ids(q.getActivityIds());
        return ResponseDto.success(details(d -> PromotionCenterStore.is(q.getActivityId(), d.getActivityEo().getId())
                && (activityIds.isEmpty() || activityIds.contains(d.getActivityEo().getId())))
                .flatMap(d -> d.getActivityItemDeliveryPointEos().stream().filter(p -> d.getActivityItemEos().stream()
                        .anyMatch(i -> i.getId().equals(p.getActivityItemId()) && PromotionCenterStore.is(q.getSkuId(), i.getSkuId()))))
                .filter(p -> PromotionCenterStore.is(q.getDeliveryPointId(), p.getDeliveryPointId())
                        && PromotionCenterStore.is(q.getWarehouseId(), p.getWarehouseId()))
                .map(p -> {
                    DeliveryPointRespDto row = new DeliveryPointRespDto();
                    BeanUtils.copyProperties(p, row);
                    row.setDr(0);
                    return row;
                }).collect(Collectors.toList()));
    }

    @Override
    public ResponseDto<Integer> checkRepeat(ActivityEo q) {
        return ResponseDto.success((int) details(d -> {
            ActivityEo e = d.getActivityEo();
            return PromotionCenterStore.is(q.getId(), e.getId()) && PromotionCenterStore.is(q.getTenantId(), e.getTenantId())
                    && PromotionCenterStore.is(q.getOrgId(), e.getOrgId()) && PromotionCenterStore.is(q.getActivityType(), e.getActivityType())
                    && PromotionCenterStore.is(q.getCode(), e.getCode()) && PromotionCenterStore.is(q.getName(), e.getName())
                    && PromotionCenterStore.is(q.getDr(), e.getDr() == null ? Integer.valueOf(0) : e.getDr());
        }).count());
    }

    @Override
    public ResponseDto<PageInfo<ActivityEo>> queryPagePolicyActivity(ActivityPolicyPageDto q) {
        Set<Long> orgIds = PromotionCenterStore.ids(q.getOrgIdStrs());
        return ResponseDto.success(PageData.of(activities(e -> Integer.valueOf(1).equals(e.getActivityType())
                && PromotionCenterStore.is(q.getTenantId(), e.getTenantId()) && PromotionCenterStore.is(q.getOrgId(), e.getOrgId())
                && (orgIds.isEmpty() || orgIds.contains(e.getOrgId())) && PromotionCenterStore.has(q.getName(), e.getName())
                && PromotionCenterStore.has(q.getCode(), e.getCode()) && PromotionCenterStore.is(q.getStatus(), e.getStatus())
                && PromotionCenterStore.is(q.getIsEffective(), e.getIsEffective())), q.getPageNum(), q.getPageSize()));
    }

    @Override
    public ResponseDto<PageInfo<ActivityEo>> queryPageRebateActivity(ActivityRebatePageDto q) {
        Set<Long> orgIds = PromotionCenterStore.ids(q.getOrgIdStr());
        return ResponseDto.success(PageData.of(activities(e -> Integer.valueOf(2).equals(e.getActivityType())
                && PromotionCenterStore.is(q.getTenantId(), e.getTenantId()) && PromotionCenterStore.is(q.getOrgId(), e.getOrgId())
                && (orgIds.isEmpty() || orgIds.contains(e.getOrgId())) && PromotionCenterStore.has(q.getName(), e.getName())
                && PromotionCenterStore.has(q.getCode(), e.getCode()) && PromotionCenterStore.is(q.getRebateType(), e.getRebateType())
                && PromotionCenterStore.is(q.getStatus(), e.getStatus())
                && PromotionCenterStore.is(q.getIsEffective(), e.getIsEffective())), q.getPageNum(), q.getPageSize()));
    }

    @Override
    public ResponseDto<PageInfo<ActivityEo>> queryPageRebateActivity(ActivityCustomerDto q) {
        return ResponseDto.success(PageData.of(activities(e -> Integer.valueOf(2).equals(e.getActivityType())
                && PromotionCenterStore.is(q.getId(), e.getId()) && PromotionCenterStore.is(q.getTenantId(), e.getTenantId())
                && PromotionCenterStore.is(q.getOrgId(), e.getOrgId()) && PromotionCenterStore.has(q.getName(), e.getName())
                && PromotionCenterStore.has(q.getCode(), e.getCode())
                && (PromotionCenterStore.has(q.getCodeOrName(), e.getCode()) || PromotionCenterStore.has(q.getCodeOrName(), e.getName()))
                && PromotionCenterStore.is(q.getRebateType(), e.getRebateType())
                && PromotionCenterStore.is(q.getStatus(), e.getStatus())), q.getPageNum(), q.getPageSize()));
    }

    @Override
    public ResponseDto<List<ActivityRecordEo>> selectActivityRecordByOrderId(Long orderId, Integer activityType) {
        return ResponseDto.success(promotionCenterStore.activityRecords.values().stream()
                .filter(r -> Objects.equals(orderId, r.getOrderId()) && PromotionCenterStore.is(activityType, r.getActivityType()))
                .sorted(Comparator.comparing(ActivityRecordEo::getId)).map(PromotionCenterStore::copy).collect(Collectors.toList()));
    }

    @Override
    public ResponseDto<List<ActivityInfoForExcelRespDto>> selectPolicyActivityInfoForExcel(ActivityInfoForExcelReqDto q) {
        Set<Long> orgIds = PromotionCenterStore.ids(q.getOrgIds());
        List<ActivityInfoForExcelRespDto> rows = new ArrayList<>();
        details(d -> Integer.valueOf(1).equals(d.getActivityEo().getActivityType())
                && (orgIds.isEmpty() || orgIds.contains(d.getActivityEo().getOrgId()))
                && PromotionCenterStore.has(q.getName(), d.getActivityEo().getName()) && PromotionCenterStore.has(q.getCode(), d.getActivityEo().getCode())
                && PromotionCenterStore.is(q.getStatus(), d.getActivityEo().getStatus())
                && PromotionCenterStore.is(q.getIsEffective(), d.getActivityEo().getIsEffective()))
                .sorted(Comparator.comparing((ActivityDetailRespDto d) -> d.getActivityEo().getId()).reversed())
                .forEach(d -> d.getActivityItemEos().forEach(item -> d.getActivityItemDeliveryPointEos().stream()
                        .filter(p -> item.getId().equals(p.getActivityItemId())).forEach(p -> {
                            ActivityInfoForExcelRespDto row = new ActivityInfoForExcelRespDto();
                            BeanUtils.copyProperties(item, row);
                            BeanUtils.copyProperties(p, row);
                            fillActivity(d.getActivityEo(), row);
                            rows.add(row);
                        })));
        return ResponseDto.success(rows);
    }

    @Override
    public ResponseDto<List<RebateActivityInfoForExcelRespDto>> selectRebateActivityInfoForExcel(RebateActivityInfoForExcelReqDto q) {
        Set<Long> orgIds = PromotionCenterStore.ids(q.getOrgIds());
        List<RebateActivityInfoForExcelRespDto> rows = new ArrayList<>();
        details(d -> Integer.valueOf(2).equals(d.getActivityEo().getActivityType())
                && (orgIds.isEmpty() || orgIds.contains(d.getActivityEo().getOrgId()))
                && PromotionCenterStore.has(q.getName(), d.getActivityEo().getName()) && PromotionCenterStore.has(q.getCode(), d.getActivityEo().getCode())
                && PromotionCenterStore.is(q.getRebateType(), d.getActivityEo().getRebateType())
                && PromotionCenterStore.is(q.getStatus(), d.getActivityEo().getStatus()))
                .sorted(Comparator.comparing((ActivityDetailRespDto d) -> d.getActivityEo().getId()).reversed())
                .forEach(d -> {
                    List<ActivityItemEo> items = Integer.valueOf(2).equals(d.getActivityEo().getRebateType()) ? d.getActivityItemEos()
                            : Collections.singletonList(null);
                    for (ActivityItemEo item : items) {
                        RebateActivityInfoForExcelRespDto row = new RebateActivityInfoForExcelRespDto();
                        if (item != null) {
                            BeanUtils.copyProperties(item, row);
                            row.setItemNum(item.getItemNum() == null ? null : BigDecimal.valueOf(item.getItemNum()));
                        }
                        fillActivity(d.getActivityEo(), row);
                        row.setRebateType(d.getActivityEo().getRebateType());
                        row.setRebateNum(d.getActivityEo().getRebateNum());
                        rows.add(row);
                    }
                });
        return ResponseDto.success(rows);
    }

    /** The activity's id, code, name, org and validity on an export row. */
    private static void fillActivity(ActivityEo e, Object row) {
        BeanWrapper target = new BeanWrapperImpl(row);
        target.setPropertyValue("activityId", e.getId());
        target.setPropertyValue("activityCode", e.getCode());
        target.setPropertyValue("activityName", e.getName());
        target.setPropertyValue("orgId", e.getOrgId());
        target.setPropertyValue("beginDatetime", e.getBeginDatetime());
        target.setPropertyValue("endDatetime", e.getEndDatetime());
    }

    /** The stored activities whose record passes the filter, newest first. */
    private List<ActivityEo> activities(Predicate<ActivityEo> filter) {
        return PromotionCenterStore.select(promotionCenterStore.activities, d -> d.getActivityEo().getId(), d -> filter.test(d.getActivityEo()))
                .stream().map(ActivityDetailRespDto::getActivityEo).collect(Collectors.toList());
    }

    private Stream<ActivityDetailRespDto> details(Predicate<ActivityDetailRespDto> filter) {
        return promotionCenterStore.activities.values().stream().filter(filter);
    }

}
