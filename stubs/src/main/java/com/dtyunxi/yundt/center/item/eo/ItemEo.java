package com.dtyunxi.yundt.center.item.eo;

import lombok.Data;

/**
 * Stand-in for the item centre's item record.
 */
@Data
public class ItemEo {

    private Long id;
    private Long tenantId;
    private Long orgId;
    private Long productId;
    private Long catalogId;
    private String code;
    private String name;
    private String alias;
    private Integer status;
}
