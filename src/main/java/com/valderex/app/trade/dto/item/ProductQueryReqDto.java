/*
 * Request holder for three independent filter values. The class applies none of them and leaves
 * each null until set, so the reader decides what a null tenantId, catalogId or name means.
 */
package com.valderex.app.trade.dto.item;

import java.io.Serializable;

/**
 * Product list query: tenant, catalog and a fuzzy name.
 */
public class ProductQueryReqDto implements Serializable {

    private Long tenantId;
    private Long catalogId;
    private String name;

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(Long catalogId) {
        this.catalogId = catalogId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
