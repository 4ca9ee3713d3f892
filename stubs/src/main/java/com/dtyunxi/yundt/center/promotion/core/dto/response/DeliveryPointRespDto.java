package com.dtyunxi.yundt.center.promotion.core.dto.response;

import lombok.Data;

import java.math.BigDecimal;

/**
 * Stand-in for the promotion centre's delivery point of a sku in an activity, with its warehouse and price
 * (dr 0: the stored row is not deleted).
 */
@Data
public class DeliveryPointRespDto {

    private String deliveryPointId;
    private String deliveryPointName;
    private String warehouseId;
    private String warehouseName;
    private BigDecimal itemPrice;
    private Integer dr;
}
