package com.dtyunxi.yundt.center.item.eo;

import lombok.Data;

import java.math.BigDecimal;

/**
 * Stand-in for the item centre's item sku record.
 */
@Data
public class ItemSkuEo {

    private Long id;
    private Long itemId;
    private Long productSkuId;
    private String code;
    private String name;
    private BigDecimal sellPrice;
    private BigDecimal marketPrice;
    private String thirdPartyBusiId;
}
