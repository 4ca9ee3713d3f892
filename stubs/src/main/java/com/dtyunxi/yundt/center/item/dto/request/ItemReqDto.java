package com.dtyunxi.yundt.center.item.dto.request;

import lombok.Data;

/**
 * Stand-in for the item centre's item query by code and tenant (and org when given).
 */
@Data
public class ItemReqDto {

    private String itemCode;
    private Long tenantId;
    private Long orgId;
}
