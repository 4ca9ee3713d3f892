package com.dtyunxi.yundt.center.promotion.core.eo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Stand-in for the promotion centre's record of an activity item's price at a delivery point (and its warehouse).
 */
@Data
public class ActivityItemDeliveryPointEo implements Serializable {

    private Long id;
    private Long activityId;
    private Long activityItemId;
    private Long tenantId;
    private Long skuId;
    private String deliveryPointId;
    private String deliveryPointName;
    private String warehouseId;
    private String warehouseName;
    private BigDecimal itemPrice;
}
