package com.valderex.center.management.eo;

import lombok.Data;

import java.math.BigDecimal;

/**
 * Stand-in for the management centre's stock bill line: one item moved in or out.
 */
@Data
public class StockOutOrInInfoEo {

    private Long id;
    private Long stockOutOrInId;
    private Long itemOperatorId;
    private Long itemId;
    private String itemName;
    private Long skuId;
    private String skuCode;
    private String skuName;
    private Long catalogId;
    private String catalogName;
    private String busiUnit;
    private String accountUnit;
    private String imgUrl;
    private BigDecimal conversionRate;
    private BigDecimal itemNum;
    private BigDecimal outOrInNum;
    private BigDecimal outorinAccountNum;
    private BigDecimal beginStock;
    private BigDecimal endStock;
    private BigDecimal itemPrice;
    private BigDecimal itemTotalPrice;
    private Integer isGifts;
    private String thirdPartyBusiId;
    private String deliveryPointId;
    private String deliveryPointName;
    private String warehouseId;
    private String warehouseName;
}
