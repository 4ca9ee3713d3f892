/*
 * Asks for one page of a dealer's suppliers, scoped by tenantId and appId and filtered by
 * supplierName and bindingStatus. GuanCustomerQueryReqDto joins its statuses into one
 * comma-separated String, but bindingStatus here is a single Integer, so one request filters on at
 * most one status.
 */
package com.valderex.app.trade.dto.customer;

import java.io.Serializable;

/**
 * Page query of a dealer's suppliers, by name and binding status.
 */
public class SupplierQueryByDealerReqDto implements Serializable {

    /**
     * pageNum and pageSize are boxed, so a request that leaves them out carries null, not zero.
     */
    private Integer pageNum;
    private Integer pageSize;
    private Long tenantId;
    private Long appId;
    private String supplierName;
    private Integer bindingStatus;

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

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public Integer getBindingStatus() {
        return bindingStatus;
    }

    public void setBindingStatus(Integer bindingStatus) {
        this.bindingStatus = bindingStatus;
    }
}
