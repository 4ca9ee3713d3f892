/*
 * Carries the paging and narrowing criteria for a list of order items awaiting audit, each as an
 * independent boxed or string field. Any criterion that is not set stays null, because the class
 * applies no defaults and no checks.
 */
package com.valderex.app.trade.dto.order;

import java.io.Serializable;

/**
 * The page of items in orders awaiting audit: the seller and what narrows it.
 */
public class OrderItemAuditPageDto implements Serializable {

    /**
     * The boxed page number and size stay null when omitted, and unboxing either into an int
     * without a null check throws NullPointerException.
     */
    private Integer pageNum;
    private Integer pageSize;
    /**
     * The seller id is held apart from the text filters, and nothing here requires it to be set.
     */
    private Long sellerId;
    private String orderNo;
    private String customerName;
    private String itemCode;
    private String itemName;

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

    public Long getSellerId() {
        return sellerId;
    }

    public void setSellerId(Long sellerId) {
        this.sellerId = sellerId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
