package com.dtyunxi.yundt.cmpt.catalog.eo;

import lombok.Data;

/**
 * Stand-in for the catalog component's record (level 1 at the top, status 1 in use), also used as the example of a
 * catalog query.
 */
@Data
public class CmptCatalogEo {

    private Long id;
    private Long tenantId;
    private Long parentId;
    private String code;
    private String name;
    private Integer isFinal;
    private Integer level;
    private Integer sort;
    private Integer status;
}
