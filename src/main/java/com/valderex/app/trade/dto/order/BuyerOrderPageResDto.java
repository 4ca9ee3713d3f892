/*
 * Holds one row of the buyer's order page: order identity and time, status and delivery codes,
 * payment method, amounts, item count and the names of customer, org and supplier. Two display
 * names are derived rather than set: setStatusName reads the stored status and setPayTypeName
 * copies payMethod, so both must run after those values are set.
 */
package com.valderex.app.trade.dto.order;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A row of the buyer's order page.
 */
public class BuyerOrderPageResDto implements Serializable {

    private Long orderId;
    private String orderNo;
    private Date orderTime;
    private Integer status;
    private Integer deliveryType;
    private String payMethod;
    /**
     * amount and payAmount are separate BigDecimal values; nothing here derives one from the
     * other.
     */
    private BigDecimal amount;
    private BigDecimal payAmount;
    /**
     * A BigDecimal, so an item count may hold fractions of a unit.
     */
    private BigDecimal totalItemNum;
    private String customerName;
    private String orgName;
    private Long supplierId;
    private String supplierName;
    /**
     * Filled only by the no-argument setStatusName, never by a value passed in.
     */
    private String statusName;
    private String payTypeName;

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

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public BigDecimal getTotalItemNum() {
        return totalItemNum;
    }

    public void setTotalItemNum(BigDecimal totalItemNum) {
        this.totalItemNum = totalItemNum;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getStatusName() {
        return statusName;
    }

    /** Names the order's status. */
    public void setStatusName() {
        // Takes no argument, so it is not a JavaBeans setter; the name follows whatever status
        // holds at the moment of the call, and a later setStatus leaves it stale until this runs
        // again.
        this.statusName = OrderPageResDto.statusName(status);
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    /** Names how the order was paid. */
    public void setPayTypeName() {
        // Copies payMethod as it is at the call; a later setPayMethod does not update payTypeName.
        this.payTypeName = payMethod;
    }
}
