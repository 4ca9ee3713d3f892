/*
 * Returns one stored picture with its id; it repeats ItemMediaBaseDto's fileUrl and sort instead
 * of extending it, so code typed to ItemMediaBaseDto cannot take it.
 */
package com.valderex.app.trade.dto.item;

import java.io.Serializable;

/**
 * An item or sku picture.
 */
public class ItemMediaResDto implements Serializable {

    private Long id;
    private String fileUrl;
    private Integer sort;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }
}
