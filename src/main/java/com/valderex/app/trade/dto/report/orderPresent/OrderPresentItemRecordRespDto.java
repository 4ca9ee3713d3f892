/*
 * Carries one row of the order rewards report in goods as a mutable bean. Every field starts null,
 * is filled through its setter, and each getter hands back the stored reference.
 */
package com.valderex.app.trade.dto.report.orderPresent;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Goods a rebate gave on an order.
 */
public class OrderPresentItemRecordRespDto implements Serializable {

    private String orderNo;
    private Date businessDate;
    private String customerName;
    private String rebateCode;
    private String rebateName;
    /**
     * Held as BigDecimal so the amount keeps its exact decimal scale; a row whose setter was never
     * called reads back null, not zero.
     */
    private BigDecimal usedAmount;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Returns the stored Date itself, so a caller that changes it also changes this row.
     */
    public Date getBusinessDate() {
        return businessDate;
    }

    public void setBusinessDate(Date businessDate) {
        this.businessDate = businessDate;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getRebateCode() {
        return rebateCode;
    }

    public void setRebateCode(String rebateCode) {
        this.rebateCode = rebateCode;
    }

    public String getRebateName() {
        return rebateName;
    }

    public void setRebateName(String rebateName) {
        this.rebateName = rebateName;
    }

    public BigDecimal getUsedAmount() {
        return usedAmount;
    }

    public void setUsedAmount(BigDecimal usedAmount) {
        this.usedAmount = usedAmount;
    }
}
