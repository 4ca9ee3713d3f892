package com.dtyunxi.yundt.center.promotion.core.eo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Stand-in for the promotion centre's record of a rule of an activity type (condition and result).
 */
@Data
public class ActivityTypeRuleEo implements Serializable {

    private Long id;
    private Long activityId;
    private Long activityTypeId;
    private Long tenantId;
    private Integer activityType;
    private BigDecimal conditionNnum;
    private BigDecimal resultNum;
}
