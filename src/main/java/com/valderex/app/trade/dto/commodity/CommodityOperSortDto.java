/*
 * Pairs a commodity id with an Integer sort position; both may be null, and nothing here checks
 * the position's range.
 */
package com.valderex.app.trade.dto.commodity;

import java.io.Serializable;

/**
 * A commodity and its sort number.
 */
public class CommodityOperSortDto implements Serializable {

    private Long id;
    private Integer sort;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }
}
