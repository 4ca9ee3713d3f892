package com.dtyunxi.yundt.center.item.eo;

import lombok.Data;

import java.math.BigDecimal;

/**
 * Stand-in for the item centre's unit of an item sku, copied from the product sku's unit.
 */
@Data
public class ItemSkuUnitEo {

    private Long productSkuId;
    private Long unitId;
    private BigDecimal conversionFactor;
    private Integer sort;
}
