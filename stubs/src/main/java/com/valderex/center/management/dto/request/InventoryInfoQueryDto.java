package com.valderex.center.management.dto.request;

import lombok.Data;

/**
 * Stand-in for the management centre's query of a stock count's lines: the count, its org and shop, a fuzzy item name.
 */
@Data
public class InventoryInfoQueryDto {

    private Long inventoryId;
    private Long orgId;
    private Long shopId;
    private String itemName;
    private Integer pageNum;
    private Integer pageSize;
}
