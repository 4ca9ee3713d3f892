package com.dtyunxi.yundt.center.promotion.core.dto.request;

import com.dtyunxi.yundt.center.promotion.core.eo.ActivityGiftEo;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Stand-in for the promotion centre's rule of a promotion being created, with its gifts.
 */
@Data
public class ActivityProTypeRuleDto implements Serializable {

    private Long tenantId;
    private Integer activityType;
    private BigDecimal conditionNnum;
    private BigDecimal resultNum;
    private List<ActivityGiftEo> activityGiftEos;
}
