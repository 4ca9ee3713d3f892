package com.dtyunxi.yundt.center.item.eo;

import lombok.Data;

/**
 * Stand-in for the item centre's product sku, with its ERP material id.
 */
@Data
public class ProductSkuEo {

    private Long id;
    private Long productId;
    private String code;
    private String name;
    private String thirdPartyBusiId;
}
