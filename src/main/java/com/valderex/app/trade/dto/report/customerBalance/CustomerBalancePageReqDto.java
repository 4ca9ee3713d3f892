/*
 * Request bean for a paged customer balance list, with page number, size and one customer name
 * filter.
 */
package com.valderex.app.trade.dto.report.customerBalance;

import java.io.Serializable;

/**
 * Query of the customer balance report: the current user's org's customers, by customer name.
 */
public class CustomerBalancePageReqDto implements Serializable {

    private Integer pageNum;
    private Integer pageSize;
    /**
     * The only filter; no org or tenant field is carried, so any scoping must come from outside
     * this object.
     */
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

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
