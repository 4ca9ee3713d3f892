package com.dtyunxi.yundt.cmpt.catalog.eo;

import lombok.Data;

/**
 * Stand-in for the catalog component's record, also used as the example of a catalog query.
 */
@Data
public class CmptCatalogEo {

    private Long id;
    private Long parentId;
    private String code;
    private String name;
    private Integer isFinal;
}
