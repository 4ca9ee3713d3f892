package com.dtyunxi.yundt.center.promotion.core.eo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Stand-in for the promotion centre's record of an item (SKU) taking part in an activity: its price, or for a goods
 * rebate the quantity given (itemNum), with the item's names and units as the policy named them.
 */
@Data
public class ActivityItemEo implements Serializable {

    private Long id;
    private Long activityId;
    private Long tenantId;
    private Long itemId;
    private Long skuId;
    private BigDecimal itemPrice;
    private Long itemNum;
    private String itemCode;
    private String itemName;
    private String skuCode;
    private String skuName;
    private String busiUnit;
    private String accountUnit;
    private BigDecimal conversionRate;
}
