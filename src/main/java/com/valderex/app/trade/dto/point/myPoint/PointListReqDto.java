/*
 * Carries a paged query scoped by tenant id alone, holding page number, page size and tenant
 * without defaults or validation.
 */
package com.valderex.app.trade.dto.point.myPoint;

import java.io.Serializable;

/**
 * Page query of the dealer's rebate points per supplier.
 */
public class PointListReqDto implements Serializable {

    /**
     * Boxed paging values stay null when a client leaves them out.
     */
    private Integer pageNum;
    private Integer pageSize;
    private Long tenantId;

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }
}
