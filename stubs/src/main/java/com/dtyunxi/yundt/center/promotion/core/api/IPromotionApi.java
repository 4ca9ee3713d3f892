package com.dtyunxi.yundt.center.promotion.core.api;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityPromotionDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityPromotionSingleDto;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityEo;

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
}
