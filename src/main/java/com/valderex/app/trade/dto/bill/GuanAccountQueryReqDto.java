/*
 * Carries paging values, a tenant and an account status filter for a list of accounts, as a plain
 * bean with no defaults or range checks.
 */
package com.valderex.app.trade.dto.bill;

import java.io.Serializable;

/**
 * Page query of the dealer's accounts with its suppliers, by account status.
 */
public class GuanAccountQueryReqDto implements Serializable {

    /**
     * Page number and size are boxed, so null or non-positive values pass through unchanged.
     */
    private Integer pageNum;
    private Integer pageSize;
    private Long tenantId;
    /**
     * status is an Integer code that is not checked here.
     */
    private Integer status;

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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
