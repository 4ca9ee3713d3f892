package com.dtyunxi.yundt.center.item.dto.query;

import lombok.Data;

/**
 * Stand-in for the item centre's sorted commodity query: tenant, sku and the sort (1 purchase, 2 sell, other no sort).
 */
@Data
public class ItemOperatorSortDto {

    private Long tenantId;
    private Long skuId;
    private Integer sortType;
}
