/*
 * Holds one receipt, or a customer's receipt account, as plain fields that setters store and
 * getters return. Customer and shop ids, codes and names sit beside money values held as
 * BigDecimal, so amounts keep exact decimal places. The business date and creation time are
 * Strings here, so their format is set by whoever fills them, not by this class. Every field is
 * boxed or a reference and starts as null, so callers reading amounts must allow for null before
 * doing arithmetic.
 */
package com.valderex.app.trade.dto.billReceipt;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A receipt (list row and detail), or a customer's account for receipts.
 */
public class GuanBillReceiptQueryRespBaseDto implements Serializable {

    /**
     * The receipt id is a Long, the same type as the id of GuanBillReceiptDetailReqDto and the ids
     * of the delete request, so a value read here can be passed back in those.
     */
    private Long id;
    private String billNo;
    /**
     * status, billPayType and audit are Integer codes whose values this class does not define.
     */
    private Integer status;
    private Integer billPayType;
    private Long customerId;
    private String customerCode;
    private String customerName;
    private Long shopId;
    private String shopName;
    private String businessName;
    /**
     * amount and actualPayment are separate fields, so they may differ; nothing here keeps them
     * equal.
     */
    private BigDecimal amount;
    private BigDecimal actualPayment;
    /**
     * initialBalance and endingBalance are stored as given; this class does not derive one from
     * the other and the amount.
     */
    private BigDecimal initialBalance;
    private BigDecimal endingBalance;
    private String remark;
    /**
     * These dates are Strings, unlike the Date filters of GuanBillReceiptQueryReqDto, so comparing
     * them with those filters needs parsing first.
     */
    private String businessDate;
    private String createTime;
    private String createPerson;
    private Integer audit;
    /**
     * moneyBalance, creditLine and the two point totals serve the customer-account use of this
     * class and can stay null on a plain receipt row.
     */
    private BigDecimal moneyBalance;
    private BigDecimal creditLine;
    private BigDecimal customerPoint;
    private BigDecimal totalConsumePoint;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getBillPayType() {
        return billPayType;
    }

    public void setBillPayType(Integer billPayType) {
        this.billPayType = billPayType;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    /**
     * Returns the stored BigDecimal itself. Because BigDecimal is immutable, the caller cannot
     * change the value held here.
     */
    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getActualPayment() {
        return actualPayment;
    }

    public void setActualPayment(BigDecimal actualPayment) {
        this.actualPayment = actualPayment;
    }

    public BigDecimal getInitialBalance() {
        return initialBalance;
    }

    public void setInitialBalance(BigDecimal initialBalance) {
        this.initialBalance = initialBalance;
    }

    public BigDecimal getEndingBalance() {
        return endingBalance;
    }

    public void setEndingBalance(BigDecimal endingBalance) {
        this.endingBalance = endingBalance;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBusinessDate() {
        return businessDate;
    }

    public void setBusinessDate(String businessDate) {
        this.businessDate = businessDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreatePerson() {
        return createPerson;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    public Integer getAudit() {
        return audit;
    }

    public void setAudit(Integer audit) {
        this.audit = audit;
    }

    public BigDecimal getMoneyBalance() {
        return moneyBalance;
    }

    public void setMoneyBalance(BigDecimal moneyBalance) {
        this.moneyBalance = moneyBalance;
    }

    public BigDecimal getCreditLine() {
        return creditLine;
    }

    public void setCreditLine(BigDecimal creditLine) {
        this.creditLine = creditLine;
    }

    public BigDecimal getCustomerPoint() {
        return customerPoint;
    }

    public void setCustomerPoint(BigDecimal customerPoint) {
        this.customerPoint = customerPoint;
    }

    public BigDecimal getTotalConsumePoint() {
        return totalConsumePoint;
    }

    public void setTotalConsumePoint(BigDecimal totalConsumePoint) {
        this.totalConsumePoint = totalConsumePoint;
    }
}
