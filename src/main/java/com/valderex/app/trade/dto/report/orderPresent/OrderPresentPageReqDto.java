/*
 * Holds the paging and filter values a caller sends for a page of order rewards; the four boxed
 * fields can each arrive null.
 */
package com.valderex.app.trade.dto.report.orderPresent;

import java.io.Serializable;

/**
 * Query of the order rewards report, by customer name; type 2 asks for money, any other for goods.
 */
public class OrderPresentPageReqDto implements Serializable {

    private Integer pageNum;
    private Integer pageSize;
    /**
     * Boxed, so an unset type is null rather than 0; compare it with equals, not ==, when checking
     * a value.
     */
    private Integer type;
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

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
