/*
 * Holds paging and filter input for searching customers by name within a tenant. Every field is a
 * nullable wrapper with a bare getter and setter, so unset values reach the reader as null. No
 * defaults are applied to page number or size.
 */
package com.valderex.app.trade.dto.customer;

import java.io.Serializable;

/**
 * Page query of platform customers by name.
 */
public class CustomerQueryReqDto implements Serializable {

    private Integer pageNum;
    private Integer pageSize;
    private Long tenantId;
    private String customerName;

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

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
