/*
 * One row of a rebate usage list, combining the rebate's code, name and type with the customer,
 * order and bill numbers, a remark and a business date. It then carries three parallel triples of
 * initial, used and left values, for amount, balance and point. In each triple, initial and left
 * are BigDecimal and used is String. Which triple a row fills is not decided here, and unset
 * values stay null.
 */
package com.valderex.app.trade.dto.rebateUsedRecord;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * One use of an item, money or point rebate.
 */
public class RebateUsedListRespDto implements Serializable {

    private Long id;
    private String rebateCode;
    private String rebateName;
    /**
     * A String here, while the usage request and the policy beans use Integer for rebateType, so
     * copying a value between them needs a conversion.
     */
    private String rebateType;
    private String customerName;
    private String orderNo;
    private String billNo;
    private String remark;
    /**
     * A mutable Date, shared with the caller through its getter and setter.
     */
    private Date businessDate;
    private BigDecimal initialAmount;
    /**
     * Text, not a number, so unlike initialAmount and leftAmount it cannot feed BigDecimal
     * arithmetic directly; a value such as "5.00" would first need new BigDecimal(usedAmount).
     */
    private String usedAmount;
    /**
     * No method here checks that a left value equals initial minus used; each of the three is
     * stored exactly as set.
     */
    private BigDecimal leftAmount;
    private BigDecimal initialBalance;
    /**
     * Same String shape as usedAmount, so balance rows show the same mix of numeric and text
     * fields.
     */
    private String usedBalance;
    private BigDecimal leftBalance;
    private BigDecimal initialPoint;
    /**
     * Also a String, sitting between two BigDecimal point values; because points are held as
     * BigDecimal, fractional points can be represented.
     */
    private String consumePoint;
    private BigDecimal leftPoint;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getRebateType() {
        return rebateType;
    }

    public void setRebateType(String rebateType) {
        this.rebateType = rebateType;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getBusinessDate() {
        return businessDate;
    }

    public void setBusinessDate(Date businessDate) {
        this.businessDate = businessDate;
    }

    public BigDecimal getInitialAmount() {
        return initialAmount;
    }

    public void setInitialAmount(BigDecimal initialAmount) {
        this.initialAmount = initialAmount;
    }

    public String getUsedAmount() {
        return usedAmount;
    }

    public void setUsedAmount(String usedAmount) {
        this.usedAmount = usedAmount;
    }

    public BigDecimal getLeftAmount() {
        return leftAmount;
    }

    public void setLeftAmount(BigDecimal leftAmount) {
        this.leftAmount = leftAmount;
    }

    public BigDecimal getInitialBalance() {
        return initialBalance;
    }

    public void setInitialBalance(BigDecimal initialBalance) {
        this.initialBalance = initialBalance;
    }

    public String getUsedBalance() {
        return usedBalance;
    }

    public void setUsedBalance(String usedBalance) {
        this.usedBalance = usedBalance;
    }

    public BigDecimal getLeftBalance() {
        return leftBalance;
    }

    public void setLeftBalance(BigDecimal leftBalance) {
        this.leftBalance = leftBalance;
    }

    public BigDecimal getInitialPoint() {
        return initialPoint;
    }

    public void setInitialPoint(BigDecimal initialPoint) {
        this.initialPoint = initialPoint;
    }

    public String getConsumePoint() {
        return consumePoint;
    }

    public void setConsumePoint(String consumePoint) {
        this.consumePoint = consumePoint;
    }

    public BigDecimal getLeftPoint() {
        return leftPoint;
    }

    public void setLeftPoint(BigDecimal leftPoint) {
        this.leftPoint = leftPoint;
    }
}
