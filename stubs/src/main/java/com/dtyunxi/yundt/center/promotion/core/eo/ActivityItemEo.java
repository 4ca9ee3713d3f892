package com.dtyunxi.yundt.center.promotion.core.eo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Stand-in for the promotion centre's record of an item (SKU) taking part in an activity.
 */
@Data
public class ActivityItemEo implements Serializable {

    private Long id;
    private Long activityId;
    private Long tenantId;
    private Long itemId;
    private Long skuId;
    private BigDecimal itemPrice;
}
