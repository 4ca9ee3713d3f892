/*
 * Holds one row of the seller's order list: ids and names of order, seller, customer, orgs and
 * channel, four amounts, pay type, delivery point, remark and a numeric status. The only logic
 * turns the status code into a display label. setStatusName reads the current status through
 * getStatus and stores the result of the static statusName lookup, so the label is only as fresh
 * as the last setStatusName call. Every other accessor simply reads or writes its field.
 */
package com.valderex.app.trade.dto.order;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A row of the seller's order page.
 */
public class OrderPageResDto implements Serializable {

    private Long orderId;
    private String orderNo;
    private Date orderTime;
    private Integer status;
    private Integer deliveryType;
    private Integer operateType;
    private Long sellerId;
    private String sellerName;
    private Long customerId;
    private String customerName;
    private String orgFullName;
    private String orgName;
    private String channelName;
    /**
     * amount, totalAmount, payAmount and activityDiscountAmount are stored side by side, and
     * nothing in the bean computes one from the others.
     */
    private BigDecimal amount;
    private BigDecimal totalAmount;
    private BigDecimal payAmount;
    private BigDecimal activityDiscountAmount;
    private String payTypeName;
    private String deliveryPointName;
    private String remark;
    /**
     * Stays null until setStatusName runs. No setter takes a name, so the value can only come from
     * the status code.
     */
    private String statusName;

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Date getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(Date orderTime) {
        this.orderTime = orderTime;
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

    public Integer getOperateType() {
        return operateType;
    }

    public void setOperateType(Integer operateType) {
        this.operateType = operateType;
    }

    public Long getSellerId() {
        return sellerId;
    }

    public void setSellerId(Long sellerId) {
        this.sellerId = sellerId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getOrgFullName() {
        return orgFullName;
    }

    public void setOrgFullName(String orgFullName) {
        this.orgFullName = orgFullName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public BigDecimal getActivityDiscountAmount() {
        return activityDiscountAmount;
    }

    public void setActivityDiscountAmount(BigDecimal activityDiscountAmount) {
        this.activityDiscountAmount = activityDiscountAmount;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public String getDeliveryPointName() {
        return deliveryPointName;
    }

    public void setDeliveryPointName(String deliveryPointName) {
        this.deliveryPointName = deliveryPointName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns whatever the last setStatusName call computed. A later setStatus leaves this stale
     * until setStatusName runs again.
     */
    public String getStatusName() {
        return statusName;
    }

    /** Names the order's status. */
    public void setStatusName() {
        // Reads status through getStatus, so setStatus must come first. For example, after
        // setStatus(25) this stores the label for 25, and with no status set it stores null.
        this.statusName = statusName(getStatus());
    }

    /** The name of a trade centre order status. */
    static String statusName(Integer status) {
        // Returning early on null avoids the NullPointerException that switching on a null Integer
        // would throw when it unboxes.
        if (status == null) {
            return null;
        }
        // Matches the code against the eight mapped values -1, 0, 1, 2, 25, 4, 5 and 6, each of
        // which returns a fixed Chinese label.
        switch (status) {
            case -1:
                return "草稿";
            case 0:
                return "已取消";
            case 1:
                return "待审核";
            case 2:
                return "审核不通过";
            case 25:
                return "待付款";
            case 4:
                return "待发货";
            case 5:
                return "待收货";
            case 6:
                return "已收货";
            // Any unmapped code, such as 3 or 7, yields null, just as a null status does.
            default:
                return null;
        }
    }
}
