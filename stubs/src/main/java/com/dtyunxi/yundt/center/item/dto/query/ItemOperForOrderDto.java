package com.dtyunxi.yundt.center.item.dto.query;

import lombok.Data;

/**
 * Stand-in for the item centre's query of a supplier's skus to order: comma-joined sku ids, supplier org, catalog, item name, page.
 */
@Data
public class ItemOperForOrderDto {

    private String skuIdstr;
    private Long supplierId;
    private Long catalogId;
    private String itemName;
    private Integer pageNum;
    private Integer pageSize;
}
