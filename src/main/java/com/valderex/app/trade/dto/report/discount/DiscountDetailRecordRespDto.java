/*
 * One order row with its number, time, customer name and three money amounts.
 */
package com.valderex.app.trade.dto.report.discount;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * An order with the discount it was given.
 */
public class DiscountDetailRecordRespDto implements Serializable {

    private String orderNo;
    /**
     * A mutable Date, returned by reference.
     */
    private Date orderTime;
    private String customerName;
    /**
     * The three amounts are separate BigDecimals, and no method here computes totalAmount from the
     * other two. For example, itemAmount 100.00 and activityDiscountAmount 15.00 do not by
     * themselves make totalAmount 85.00, because it holds whatever was set.
     */
    private BigDecimal itemAmount;
    private BigDecimal activityDiscountAmount;
    private BigDecimal totalAmount;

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

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public BigDecimal getItemAmount() {
        return itemAmount;
    }

    public void setItemAmount(BigDecimal itemAmount) {
        this.itemAmount = itemAmount;
    }

    public BigDecimal getActivityDiscountAmount() {
        return activityDiscountAmount;
    }

    public void setActivityDiscountAmount(BigDecimal activityDiscountAmount) {
        this.activityDiscountAmount = activityDiscountAmount;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }
}
