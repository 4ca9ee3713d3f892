package com.dtyunxi.yundt.center.item.eo;

import lombok.Data;

import java.math.BigDecimal;

/**
 * Stand-in for the item centre's unit of a product sku; sort 0 is the accounting unit, 1 the business unit.
 */
@Data
public class ProductSkuUnitEo {

    private Long productSkuId;
    private Long unitId;
    private BigDecimal conversionFactor;
    private Integer sort;
}
