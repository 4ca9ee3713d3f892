package com.dtyunxi.yundt.center.promotion.core.dto.response;

import com.dtyunxi.yundt.center.promotion.core.eo.ActivityEo;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityGiftEo;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityItemDeliveryPointEo;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityItemEo;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityMemberEo;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityTypeEo;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityTypeRuleEo;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the promotion centre's activity with all its parts.
 */
@Data
public class ActivityDetailRespDto implements Serializable {

    private ActivityEo activityEo;
    private List<ActivityItemEo> activityItemEos;
    private List<ActivityGiftEo> activityGiftEos;
    private List<ActivityTypeEo> activityTypeEos;
    private List<ActivityTypeRuleEo> activityTypeRuleEos;
    private List<ActivityMemberEo> activityMemberEos;
    private List<ActivityItemDeliveryPointEo> activityItemDeliveryPointEos;
}
