package com.dtyunxi.yundt.center.promotion.core.eo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Stand-in for the promotion centre's record of a gift an activity rule gives.
 */
@Data
public class ActivityGiftEo implements Serializable {

    private Long id;
    private Long activityId;
    private Long activityTypeId;
    private Long activityTypeRuleId;
    private Long tenantId;
    private Long skuId;
    private BigDecimal itemPrice;
    private Integer itemNum;
}
