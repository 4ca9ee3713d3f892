package com.dtyunxi.yundt.center.promotion.core.dto.response;

import lombok.Data;

import java.math.BigDecimal;

/**
 * Stand-in for the promotion centre's delivery point of a sku in an activity, with its warehouse and price.
 */
@Data
public class DeliveryPointRespDto {

    private String deliveryPointId;
    private String deliveryPointName;
    private String warehouseId;
    private String warehouseName;
    private BigDecimal itemPrice;
}
