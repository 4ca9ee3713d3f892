/*
 * Carries the filters and paging of an order list query in a plain serializable bean. It holds
 * page number and size, an order number text, a customer account, one org id or a list of them,
 * seller ids, status, delivery type and a time window. Every field is boxed or a reference, so any
 * filter left unset stays null, and the bean applies no defaults and checks nothing.
 */
package com.valderex.app.trade.dto.order;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * The seller's, mobile and app order pages: the page, the order number (orderId), the customer's
 * account, the seller org or orgs, and the status, delivery type and order time bounds.
 */
public class OrderQueryReqDto implements Serializable {

    /**
     * Boxed, so an unset page number or size stays null rather than 0.
     */
    private Integer pageNum;
    private Integer pageSize;
    /**
     * Typed String here, unlike the Long orderId of OrderModifyReqDto and OrderPageResDto.
     */
    private String orderId;
    private String customerAccount;
    /**
     * orgId and orgIds are both kept, and the bean does not reconcile them when both are set.
     */
    private Long orgId;
    private List<Long> orgIds;
    private List<Long> sellerIds;
    private Integer status;
    private Integer deliveryType;
    /**
     * startTime and endTime are each optional, and nothing here checks that the start precedes the
     * end.
     */
    private Date startTime;
    private Date endTime;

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

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCustomerAccount() {
        return customerAccount;
    }

    public void setCustomerAccount(String customerAccount) {
        this.customerAccount = customerAccount;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public List<Long> getOrgIds() {
        return orgIds;
    }

    public void setOrgIds(List<Long> orgIds) {
        this.orgIds = orgIds;
    }

    public List<Long> getSellerIds() {
        return sellerIds;
    }

    public void setSellerIds(List<Long> sellerIds) {
        this.sellerIds = sellerIds;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(Integer deliveryType) {
        this.deliveryType = deliveryType;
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
}
