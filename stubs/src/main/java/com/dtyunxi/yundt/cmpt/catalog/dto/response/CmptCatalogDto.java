package com.dtyunxi.yundt.cmpt.catalog.dto.response;

import lombok.Data;

/**
 * Stand-in for the catalog component's catalog details; isFinal 1 marks a leaf.
 */
@Data
public class CmptCatalogDto {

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
