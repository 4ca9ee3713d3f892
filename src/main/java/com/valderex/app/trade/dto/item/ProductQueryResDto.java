/*
 * Serializable result row for one product; its four fields are set and read independently, with no
 * validation.
 */
package com.valderex.app.trade.dto.item;

import java.io.Serializable;

/**
 * A tenant product.
 */
public class ProductQueryResDto implements Serializable {

    private Long id;
    private String code;
    private String name;
    /**
     * Held as Long. Comparing two catalogIds with == checks identity, so 127 matches but 1000 may
     * not; use equals.
     */
    private Long catalogId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(Long catalogId) {
        this.catalogId = catalogId;
    }
}
