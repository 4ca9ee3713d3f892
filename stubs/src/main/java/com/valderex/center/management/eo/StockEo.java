package com.valderex.center.management.eo;

import lombok.Data;

import java.math.BigDecimal;

/**
 * Stand-in for the management centre's stock of a commodity (stockItemId) of an org, in a
 * dealer's shop (and at the delivery point and warehouse it came from, where known).
 */
@Data
public class StockEo {

    private Long id;
    private Long tenantId;
    private Long orgId;
    private Long stockItemId;
    private Long shopId;
    private String itemName;
    private String skuCode;
    private String skuName;
    private String catalogName;
    private String busiUnit;
    private String accountUnit;
    private BigDecimal conversionRate;
    private BigDecimal itemNum;
    private String deliveryPointId;
    private String deliveryPointName;
    private String warehouseId;
    private String warehouseName;
}
