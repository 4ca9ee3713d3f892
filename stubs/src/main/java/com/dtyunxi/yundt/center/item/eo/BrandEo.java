package com.dtyunxi.yundt.center.item.eo;

import lombok.Data;

/**
 * Stand-in for the item centre's brand record.
 */
@Data
public class BrandEo {
    private Long id;
    private Long tenantId;
    private String code;
    private String name;
    private String logo;
}
