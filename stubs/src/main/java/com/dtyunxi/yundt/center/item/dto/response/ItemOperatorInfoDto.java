package com.dtyunxi.yundt.center.item.dto.response;

import lombok.Data;

import java.math.BigDecimal;

/**
 * Stand-in for the item centre's sku row for ordering.
 */
@Data
public class ItemOperatorInfoDto {

    private Long itemId;
    private String itemCode;
    private String itemName;
    private Long skuId;
    private String skuCode;
    private String skuName;
    private Long catalogId;
    private BigDecimal marketPrice;
    private String thirdPartyBusiId;
}
