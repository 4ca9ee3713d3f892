/*
 * Picks one tenant and one sort to list; sortType is an Integer, so any value besides the one the
 * class comment names is stored unchanged, and the reader decides how to handle it.
 */
package com.valderex.app.trade.dto.commodity;

import java.io.Serializable;

/**
 * Sorted list query: purchase (1) or sell sort of a tenant.
 */
public class CommodityOperatorSortReqDto implements Serializable {

    private Long tenantId;
    private Integer sortType;

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Integer getSortType() {
        return sortType;
    }

    public void setSortType(Integer sortType) {
        this.sortType = sortType;
    }
}
