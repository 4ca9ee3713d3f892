/*
 * Carries a buyer's order-list filter as a plain serializable bean whose fields are set and read
 * only through their own getters and setters, with no field depending on another and no call order
 * required. Every field is a boxed type or a reference, so any criterion left out stays null
 * rather than taking a default such as 0.
 */
package com.valderex.app.trade.dto.order;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * The buyer's order page: the page, the order number, status and order time bounds, the
 * supplier's account and the buyer's orgs.
 */
public class BuyerOrderQueryReqDto implements Serializable {

    /**
     * The boxed page fields stay null when they are not sent, and unboxing either one into an int
     * without a null check throws NullPointerException.
     */
    private Integer pageNum;
    private Integer pageSize;
    private String orderNo;
    private Integer status;
    /**
     * Both time bounds are mutable Date objects kept by reference, so a caller that changes its
     * Date after setting it also changes this filter.
     */
    private Date startTime;
    private Date endTime;
    private String supplierAccount;
    /**
     * Holds the caller's list itself, not a copy, and stores a null list or an empty list exactly
     * as given.
     */
    private List<Long> orgIds;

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

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public String getSupplierAccount() {
        return supplierAccount;
    }

    public void setSupplierAccount(String supplierAccount) {
        this.supplierAccount = supplierAccount;
    }

    public List<Long> getOrgIds() {
        return orgIds;
    }

    public void setOrgIds(List<Long> orgIds) {
        this.orgIds = orgIds;
    }
}
