/*
 * Holds the filter and paging input for listing the customers of a seller org: page number and
 * size, tenant and org scope, and optional code, name, type, level and status criteria. Each field
 * is a nullable wrapper with a plain getter and setter, so an unset criterion arrives as null
 * rather than as a default. Whether null means "no filter" is decided by the reader.
 */
package com.valderex.app.trade.dto.customer;

import java.io.Serializable;

/**
 * Page query of a seller org's customers.
 */
public class CustomerQueryBySalesReqDto implements Serializable {

    private Integer pageNum;
    private Integer pageSize;
    private Long tenantId;
    private Long orgId;
    private String customerCode;
    private String customerName;
    /**
     * Type and level are held as Long while status is an Integer. The list row
     * CustomerQueryBySalesRespBaseDto uses the same types for these fields, so values copy across
     * without conversion.
     */
    private Long customerType;
    private Long customerLevel;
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

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public Long getCustomerType() {
        return customerType;
    }

    public void setCustomerType(Long customerType) {
        this.customerType = customerType;
    }

    public Long getCustomerLevel() {
        return customerLevel;
    }

    public void setCustomerLevel(Long customerLevel) {
        this.customerLevel = customerLevel;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
