/*
 * Holds a paging position and size, the org whose customers are searched, and a name to match. No
 * defaults are set, so pageNum and pageSize are null until a caller sets them.
 */
package com.valderex.app.trade.dto.customer;

import java.io.Serializable;

/**
 * Page query of an org's customers by name, for ordering on a customer's behalf.
 */
public class CustomerQueryByOrgIdReqDto implements Serializable {

    /**
     * Nothing here bounds the page values, so zero, negative or null values pass through
     * unchanged.
     */
    private Integer pageNum;
    private Integer pageSize;
    private Long orgId;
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

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
