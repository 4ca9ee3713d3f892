package com.dtyunxi.yundt.center.item.dto.request;

import lombok.Data;

/**
 * Stand-in for the item centre's sku information query: sku ids (comma-joined, optionally quoted) and org.
 */
@Data
public class ItemInfoReqDto {

    private String skuIdStrs;
    private Long orgId;
    private Long tenantId;
}
