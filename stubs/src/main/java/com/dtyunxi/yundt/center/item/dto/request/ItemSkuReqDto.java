package com.dtyunxi.yundt.center.item.dto.request;

import lombok.Data;

/**
 * Stand-in for the item centre's query of an item's skus by item code and sku code (tenant and
 * org when given).
 */
@Data
public class ItemSkuReqDto {

    private String itemCode;
    private String skuCode;
    private Long tenantId;
    private Long orgId;
}
