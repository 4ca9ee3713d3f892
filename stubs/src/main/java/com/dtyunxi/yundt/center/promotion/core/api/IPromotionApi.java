package com.dtyunxi.yundt.center.promotion.core.api;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityPricePolicyDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityPromotionDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityPromotionSingleDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityRebateDto;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityEo;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityItemEo;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityRecordEo;

import java.util.List;

/**
 * Stand-in for the promotion centre's activity writes (promotions and marketing activities).
 */
public interface IPromotionApi {

    ResponseDto<Long> addPromotionActivity(ActivityPromotionDto activityPromotionDto);

    ResponseDto<Long> addPromotionActivity(ActivityPromotionSingleDto activityPromotionSingleDto);

    ResponseDto<Void> updateActivityStatus(Long id, Integer status);

    ResponseDto<Long> addMarketActivity(ActivityEo activityEo);

    /** Updates the given (non-null) fields of the marketing activity. */
    ResponseDto<Void> updateMarketActivity(ActivityEo activityEo);

    /** Makes the activity no longer effective (isEffective 0). */
    ResponseDto<Void> updateEffectiveStatus(Long id);

    /** A new price policy (activity type 1) with its items and their prices at delivery points; answers its id. */
    ResponseDto<Long> addPricePolicyActivity(ActivityPricePolicyDto activityPricePolicyDto);

    /** Changes the price policy's given fields and, when items are given, replaces its items and prices. */
    ResponseDto<Void> updatePricePolicyActivity(ActivityPricePolicyDto activityPricePolicyDto);

    ResponseDto<Void> delPricePolicyActivity(List<Long> ids);

    /** A new rebate policy (activity type 2), with the items a goods rebate gives; answers its id. */
    ResponseDto<Long> addRebateActivity(ActivityRebateDto activityRebateDto);

    ResponseDto<Void> delRebateActivity(List<Long> ids);

    /** The items of the activities. */
    ResponseDto<List<ActivityItemEo>> queryListActivityItemEo(List<Long> activityIds);

    /**
     * Sets each price policy's isEffective from its validity and today's date, and answers the
     * price policies whose end date has passed.
     */
    ResponseDto<List<Long>> scanIsEffective();

    ResponseDto<Void> addActivityRecord(List<ActivityRecordEo> activityRecordEos);

    /** Drops what the order took from activities of the type. */
    ResponseDto<Void> delActivityRecordByOrderId(Long orderId, Integer activityType);
}
