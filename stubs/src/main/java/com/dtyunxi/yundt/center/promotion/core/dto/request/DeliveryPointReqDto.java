package com.dtyunxi.yundt.center.promotion.core.dto.request;

import lombok.Data;

/**
 * Stand-in for the promotion centre's query of a sku's delivery points in an activity (or in any of activityIds,
 * comma-joined).
 */
@Data
public class DeliveryPointReqDto {

    private Long activityId;
    private String activityIds;
    private Long skuId;
    private String deliveryPointId;
    private String warehouseId;
}
