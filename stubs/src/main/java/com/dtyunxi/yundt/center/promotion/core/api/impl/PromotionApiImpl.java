package com.dtyunxi.yundt.center.promotion.core.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.promotion.core.api.IPromotionApi;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityPricePolicyDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityPricePolicyItemDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityProTypeDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityProTypeRuleDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityPromotionDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityPromotionSingleDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityRebateDto;
import com.dtyunxi.yundt.center.promotion.core.dto.response.ActivityDetailRespDto;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityEo;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityGiftEo;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityItemDeliveryPointEo;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityItemEo;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityMemberEo;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityRecordEo;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityTypeEo;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityTypeRuleEo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;

/**
 * Stand-in for the promotion centre's activity writes, kept in the centre's store. Price policies
 * are activities of type 1, rebate policies of type 2 (effective while today lies in their
 * validity), promotions of type 3 (a single-item promotion has the one activity type 7),
 * marketing activities of type 4; a new activity is effective unless said otherwise, and enabled
 * unless a status is given. Also keeps what orders took from activities.
 */
public class PromotionApiImpl implements IPromotionApi {

    private static final Logger logger = LoggerFactory.getLogger(PromotionApiImpl.class);

    private static final int PRICE_POLICY = 1;
    private static final int REBATE = 2;
    private static final int PROMOTION = 3;
    private static final int MARKET = 4;
    private static final int SINGLE_ITEM_REDUCTION = 7;

    @Resource
    private PromotionCenterStore promotionCenterStore;

    @Override
    public ResponseDto<Long> addPromotionActivity(ActivityPromotionDto dto) {
        ActivityDetailRespDto detail = newActivity(dto, dto.getActivityType() == null ? PROMOTION : dto.getActivityType());
        Long id = detail.getActivityEo().getId();
        if (dto.getActivityItemEos() != null) {
            for (ActivityItemEo item : dto.getActivityItemEos()) {
                ActivityItemEo copy = PromotionCenterStore.copy(item);
                copy.setId(promotionCenterStore.nextId());
                copy.setActivityId(id);
                detail.getActivityItemEos().add(copy);
            }
        }
        if (dto.getActivityProTypeDtos() != null) {
            for (ActivityProTypeDto typeDto : dto.getActivityProTypeDtos()) {
                ActivityTypeEo type = addType(detail, typeDto.getActivityType(), typeDto.getTenantId());
                if (typeDto.getActivityProTypeRuleDtos() == null) {
                    continue;
                }
                for (ActivityProTypeRuleDto ruleDto : typeDto.getActivityProTypeRuleDtos()) {
                    ActivityTypeRuleEo rule = new ActivityTypeRuleEo();
                    BeanUtils.copyProperties(ruleDto, rule);
                    rule.setId(promotionCenterStore.nextId());
                    rule.setActivityId(id);
                    rule.setActivityTypeId(type.getId());
                    detail.getActivityTypeRuleEos().add(rule);
                    if (ruleDto.getActivityGiftEos() != null) {
                        for (ActivityGiftEo gift : ruleDto.getActivityGiftEos()) {
                            ActivityGiftEo copy = PromotionCenterStore.copy(gift);
                            copy.setId(promotionCenterStore.nextId());
                            copy.setActivityId(id);
                            copy.setActivityTypeRuleId(rule.getId());
                            detail.getActivityGiftEos().add(copy);
                        }
                    }
                }
            }
        }
        addMembers(detail, dto.getMemberLevels(), dto.getMemberTypes());
        promotionCenterStore.activities.put(id, detail);
        return ResponseDto.success(id);
    }

    @Override
    public ResponseDto<Long> addPromotionActivity(ActivityPromotionSingleDto dto) {
        ActivityDetailRespDto detail = newActivity(dto, PROMOTION);
        Long id = detail.getActivityEo().getId();
        addType(detail, SINGLE_ITEM_REDUCTION, dto.getTenantId());
        if (dto.getActivityPricePolicyItemDtos() != null) {
            for (ActivityPricePolicyItemDto itemDto : dto.getActivityPricePolicyItemDtos()) {
                ActivityItemEo item = new ActivityItemEo();
                BeanUtils.copyProperties(itemDto, item);
                item.setId(promotionCenterStore.nextId());
                item.setActivityId(id);
                detail.getActivityItemEos().add(item);
                if (itemDto.getActivityItemDeliveryPointEos() == null) {
                    continue;
                }
                for (ActivityItemDeliveryPointEo point : itemDto.getActivityItemDeliveryPointEos()) {
                    ActivityItemDeliveryPointEo copy = PromotionCenterStore.copy(point);
                    copy.setId(promotionCenterStore.nextId());
                    copy.setActivityId(id);
                    copy.setActivityItemId(item.getId());
                    detail.getActivityItemDeliveryPointEos().add(copy);
                }
            }
        }
        addMembers(detail, dto.getMemberLevels(), dto.getMemberTypes());
        promotionCenterStore.activities.put(id, detail);
        return ResponseDto.success(id);
    }

    @Override
    public ResponseDto<Void> updateActivityStatus(Long id, Integer status) {
        ActivityDetailRespDto detail = id == null ? null : promotionCenterStore.activities.get(id);
        if (detail == null) {
            return ResponseDto.failure("活动不存在: " + id);
        }
        detail.getActivityEo().setStatus(status);
        return ResponseDto.success(null);
    }

    @Override
    public ResponseDto<Long> addMarketActivity(ActivityEo activityEo) {
        ActivityDetailRespDto detail = newActivity(activityEo, activityEo.getActivityType() == null ? MARKET : activityEo.getActivityType());
        Long id = detail.getActivityEo().getId();
        promotionCenterStore.activities.put(id, detail);
        return ResponseDto.success(id);
    }

    @Override
    public ResponseDto<Void> updateMarketActivity(ActivityEo activityEo) {
        ActivityDetailRespDto detail = activityEo.getId() == null ? null : promotionCenterStore.activities.get(activityEo.getId());
        if (detail == null) {
            return ResponseDto.failure("活动不存在: " + activityEo.getId());
        }
        PromotionCenterStore.copyGiven(activityEo, detail.getActivityEo());
        return ResponseDto.success(null);
    }

    @Override
    public ResponseDto<Void> updateEffectiveStatus(Long id) {
        ActivityDetailRespDto detail = id == null ? null : promotionCenterStore.activities.get(id);
        if (detail == null) {
            return ResponseDto.failure("活动不存在: " + id);
        }
        detail.getActivityEo().setIsEffective(0);
        return ResponseDto.success(null);
    }

    @Override
    public synchronized ResponseDto<Long> addPricePolicyActivity(ActivityPricePolicyDto dto) {
        ActivityDetailRespDto detail = newActivity(dto, dto.getActivityType() == null ? PRICE_POLICY : dto.getActivityType());
        addPriceItems(detail, dto.getActivityPricePolicyItemDtos());
        promotionCenterStore.activities.put(detail.getActivityEo().getId(), detail);
        return ResponseDto.success(detail.getActivityEo().getId());
    }

    @Override
    public synchronized ResponseDto<Void> updatePricePolicyActivity(ActivityPricePolicyDto dto) {
        ActivityDetailRespDto detail = dto.getId() == null ? null : promotionCenterStore.activities.get(dto.getId());
        if (detail == null) {
            return ResponseDto.failure("活动不存在: " + dto.getId());
        }
        PromotionCenterStore.copyGiven(dto, detail.getActivityEo());
        detail.getActivityEo().setUpdateTime(new Date());
        if (dto.getActivityPricePolicyItemDtos() != null) {
            detail.getActivityItemEos().clear();
            detail.getActivityItemDeliveryPointEos().clear();
            addPriceItems(detail, dto.getActivityPricePolicyItemDtos());
        }
        return ResponseDto.success(null);
    }

    @Override
    public ResponseDto<Void> delPricePolicyActivity(List<Long> ids) {
        ids.forEach(promotionCenterStore.activities::remove);
        return ResponseDto.success(null);
    }

    @Override
    public synchronized ResponseDto<Long> addRebateActivity(ActivityRebateDto dto) {
        ActivityDetailRespDto detail = newActivity(dto, REBATE);
        Long id = detail.getActivityEo().getId();
        Date now = new Date();
        detail.getActivityEo().setIsEffective(PromotionCenterStore.within(now, dto.getBeginDatetime(), dto.getEndDatetime()) ? 1 : 0);
        if (dto.getActivityItemEos() != null) {
            for (ActivityItemEo item : dto.getActivityItemEos()) {
                ActivityItemEo copy = PromotionCenterStore.copy(item);
                copy.setId(promotionCenterStore.nextId());
                copy.setActivityId(id);
                copy.setTenantId(copy.getTenantId() == null ? dto.getTenantId() : copy.getTenantId());
                detail.getActivityItemEos().add(copy);
            }
        }
        promotionCenterStore.activities.put(id, detail);
        return ResponseDto.success(id);
    }

    @Override
    public ResponseDto<Void> delRebateActivity(List<Long> ids) {
        ids.forEach(promotionCenterStore.activities::remove);
        return ResponseDto.success(null);
    }

    @Override
    public ResponseDto<List<ActivityItemEo>> queryListActivityItemEo(List<Long> activityIds) {
        return ResponseDto.success(activityIds.stream().filter(Objects::nonNull).distinct().map(promotionCenterStore.activities::get).filter(Objects::nonNull)
                .flatMap(d -> d.getActivityItemEos().stream()).map(PromotionCenterStore::copy).collect(Collectors.toList()));
    }

    @Override
    public synchronized ResponseDto<List<Long>> scanIsEffective() {
        Date now = new Date();
        List<Long> ended = new ArrayList<>();
        for (ActivityDetailRespDto detail : promotionCenterStore.activities.values()) {
            ActivityEo eo = detail.getActivityEo();
            if (!Integer.valueOf(PRICE_POLICY).equals(eo.getActivityType())) {
                continue;
            }
            eo.setIsEffective(PromotionCenterStore.within(now, eo.getBeginDatetime(), eo.getEndDatetime()) ? 1 : 0);
            if (eo.getEndDatetime() != null && eo.getEndDatetime().before(now)) {
                ended.add(eo.getId());
            }
        }
        ended.sort(null);
        logger.info("price policy scan: policies past their end date {}", ended);
        return ResponseDto.success(ended);
    }

    @Override
    public ResponseDto<Void> addActivityRecord(List<ActivityRecordEo> activityRecordEos) {
        for (ActivityRecordEo record : activityRecordEos) {
            ActivityRecordEo copy = PromotionCenterStore.copy(record);
            copy.setId(promotionCenterStore.nextId());
            copy.setCreateTime(new Date());
            promotionCenterStore.activityRecords.put(copy.getId(), copy);
        }
        return ResponseDto.success(null);
    }

    @Override
    public ResponseDto<Void> delActivityRecordByOrderId(Long orderId, Integer activityType) {
        promotionCenterStore.activityRecords.values().removeIf(r -> Objects.equals(orderId, r.getOrderId())
                && PromotionCenterStore.is(activityType, r.getActivityType()));
        return ResponseDto.success(null);
    }

    /** One activity item per priced item, each with its own delivery-point prices. */
    private void addPriceItems(ActivityDetailRespDto detail, List<ActivityPricePolicyItemDto> itemDtos) {
        Long id = detail.getActivityEo().getId();
        for (ActivityPricePolicyItemDto itemDto : itemDtos == null ? new ArrayList<ActivityPricePolicyItemDto>() : itemDtos) {
            ActivityItemEo item = new ActivityItemEo();
            BeanUtils.copyProperties(itemDto, item);
            item.setId(promotionCenterStore.nextId());
            item.setActivityId(id);
            detail.getActivityItemEos().add(item);
            if (itemDto.getActivityItemDeliveryPointEos() == null) {
                continue;
            }
            for (ActivityItemDeliveryPointEo point : itemDto.getActivityItemDeliveryPointEos()) {
                ActivityItemDeliveryPointEo copy = PromotionCenterStore.copy(point);
                copy.setId(promotionCenterStore.nextId());
                copy.setActivityId(id);
                copy.setActivityItemId(item.getId());
                copy.setSkuId(copy.getSkuId() == null ? item.getSkuId() : copy.getSkuId());
                detail.getActivityItemDeliveryPointEos().add(copy);
            }
        }
    }

    private ActivityDetailRespDto newActivity(Object head, int activityType) {
        ActivityEo eo = new ActivityEo();
        BeanUtils.copyProperties(head, eo);
        eo.setId(promotionCenterStore.nextId());
        eo.setActivityType(activityType);
        eo.setIsEffective(eo.getIsEffective() == null ? 1 : eo.getIsEffective());
        eo.setStatus(eo.getStatus() == null ? 1 : eo.getStatus());
        eo.setCreateTime(eo.getCreateTime() == null ? new Date() : eo.getCreateTime());
        ActivityDetailRespDto detail = new ActivityDetailRespDto();
        detail.setActivityEo(eo);
        detail.setActivityItemEos(new ArrayList<>());
        detail.setActivityGiftEos(new ArrayList<>());
        detail.setActivityTypeEos(new ArrayList<>());
        detail.setActivityTypeRuleEos(new ArrayList<>());
        detail.setActivityMemberEos(new ArrayList<>());
        detail.setActivityItemDeliveryPointEos(new ArrayList<>());
        return detail;
    }

    private ActivityTypeEo addType(ActivityDetailRespDto detail, Integer activityType, Long tenantId) {
        ActivityTypeEo type = new ActivityTypeEo();
        type.setId(promotionCenterStore.nextId());
        type.setActivityId(detail.getActivityEo().getId());
        type.setTenantId(tenantId);
        type.setActivityType(activityType);
        detail.getActivityTypeEos().add(type);
        return type;
    }

    /** One member row per customer level and one per customer type the activity is for. */
    private void addMembers(ActivityDetailRespDto detail, Long[] levels, Long[] types) {
        for (Long level : levels == null ? new Long[0] : levels) {
            ActivityMemberEo member = newMember(detail);
            member.setMemberLevel(level);
        }
        for (Long type : types == null ? new Long[0] : types) {
            ActivityMemberEo member = newMember(detail);
            member.setMemberType(type);
        }
    }

    private ActivityMemberEo newMember(ActivityDetailRespDto detail) {
        ActivityMemberEo member = new ActivityMemberEo();
        member.setId(promotionCenterStore.nextId());
        member.setActivityId(detail.getActivityEo().getId());
        member.setTenantId(detail.getActivityEo().getTenantId());
        detail.getActivityMemberEos().add(member);
        return member;
    }
}
