package com.valderex.center.management.eo;

import lombok.Data;

import java.math.BigDecimal;

/**
 * Stand-in for the management centre's counted line of a stock count.
 */
@Data
public class StockInventoryInfoEo {

    private Long id;
    private Long inventoryId;
    private Long tenantId;
    private Long itemId;
    private Long itemOperatorId;
    private String itemName;
    private Long skuId;
    private String skuName;
    private String skuCode;
    private Long catalogId;
    private String catalogName;
    private String busiUnit;
    private String accountUnit;
    private BigDecimal conversionRate;
    private BigDecimal stockNum;
    private BigDecimal inventoryNum;
    private BigDecimal profitLossNum;
    private BigDecimal stockAccountNum;
    private BigDecimal inventoryAccountNum;
    private BigDecimal profitLossAccountNum;
    private String remark;
}
