/*
 * Carries a customer-name filter with the page number and size for the point exchange list, as a
 * plain serializable bean with no defaults.
 */
package com.valderex.app.trade.dto.point.exchange.request;

import java.io.Serializable;

/**
 * Filters and page of the point exchange list.
 */
public class ListPointExchangingPageReqDto implements Serializable {

    private String customerName;
    /**
     * Boxed, so unset paging values stay null rather than 0.
     */
    private Integer pageNum;
    private Integer pageSize;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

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
}
