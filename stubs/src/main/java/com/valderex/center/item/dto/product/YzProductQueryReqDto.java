package com.valderex.center.item.dto.product;

import lombok.Data;

/**
 * Stand-in for the item centre's product list query: tenant, catalog, fuzzy name and status.
 */
@Data
public class YzProductQueryReqDto {

    private Long tenantId;
    private Long catalogId;
    private String name;
    private Integer status;
}
