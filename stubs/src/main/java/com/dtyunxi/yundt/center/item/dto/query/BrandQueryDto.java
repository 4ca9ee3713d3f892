package com.dtyunxi.yundt.center.item.dto.query;

import lombok.Data;

/**
 * Stand-in for the item centre's brand query: the tenant and part of the brand name.
 */
@Data
public class BrandQueryDto {
    private Long tenantId;
    private String name;
}
