package com.dtyunxi.yundt.center.promotion.core.eo.policy;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the promotion centre's record of an item a purchase limit policy applies to.
 */
@Data
public class BuyRestrictRuleEo implements Serializable {

    private Long id;
    private Long buyRestrictId;
    private Long itemCatalogId;
    private String itemCatalogName;
    private String itemName;
    private Long skuId;
    private String skuCode;
    private String skuName;
}
