/*
 * Gathers for one bill the header, totals, customer account figures, item lines and reverse-audit
 * records, all as plain getters and setters over private fields. Each list is whatever object was
 * set, and each figure stays null until the filling code sets it. Item lines share
 * SaleStockOutItemDto with SaleStockOutAddReqDto, and the account figures share names and types
 * with SaleStockOutCusAccountInfoRespDto, so both can be copied across field for field.
 */
package com.valderex.app.trade.dto.saleStockOut;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * A sale stock-out bill with its items, the customer's account and its reverse-audit records.
 */
public class SaleStockOutDetailRespDto implements Serializable {

    /**
     * The header fields mostly match SaleStockOutAddReqDto by name and type; the detail adds id,
     * isOutOrIn, isReturn, shopName and backAuditId and drops tenantId.
     */
    private Long id;
    private String outOrInNo;
    private Integer busiType;
    private Integer status;
    /**
     * isOutOrIn and isReturn are Integer, not boolean, so they can be null or any int; this class
     * gives no meaning to their values.
     */
    private Integer isOutOrIn;
    private Integer isReturn;
    /**
     * The time is text here while SaleReturnBillListDto holds a Date, so moving it between them
     * needs a format step.
     */
    private String outOrInTime;
    private Long shopId;
    private String shopName;
    private Long customerId;
    private String customerCode;
    private String customerName;
    private Long associateId;
    private String associateNo;
    /**
     * backAuditId is a nullable Long; no link to auditRecordDtos is enforced here.
     */
    private Long backAuditId;
    /**
     * Totals are BigDecimal, which keeps the scale it was built with, so 5 and 5.00 print
     * differently and equals treats them as unequal.
     */
    private BigDecimal itemTotalNum;
    private BigDecimal itemTotalAmount;
    private BigDecimal cashAmount;
    private String operator;
    private String remark;
    /**
     * These three account figures are text and match SaleStockOutCusAccountInfoRespDto's fields by
     * name and type; they need parsing before arithmetic.
     */
    private String leftExchangePoints;
    private String creditLine;
    private String moneyBalance;
    /**
     * initialBalance, endingBalance and totalExchangePoints are text as well and are not derived
     * from the other figures here; nothing checks that the ending balance follows from the initial
     * one.
     */
    private String initialBalance;
    private String endingBalance;
    private String totalExchangePoints;
    /**
     * The list is stored and returned as the same object, so a caller that edits the returned list
     * edits this detail's items.
     */
    private List<SaleStockOutItemDto> saleItemList;
    /**
     * Each record is a ReverseAuditRecordDto; the list is null when never set, so a reader should
     * check it before iterating.
     */
    private List<ReverseAuditRecordDto> auditRecordDtos;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOutOrInNo() {
        return outOrInNo;
    }

    public void setOutOrInNo(String outOrInNo) {
        this.outOrInNo = outOrInNo;
    }

    public Integer getBusiType() {
        return busiType;
    }

    public void setBusiType(Integer busiType) {
        this.busiType = busiType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getIsOutOrIn() {
        return isOutOrIn;
    }

    public void setIsOutOrIn(Integer isOutOrIn) {
        this.isOutOrIn = isOutOrIn;
    }

    public Integer getIsReturn() {
        return isReturn;
    }

    public void setIsReturn(Integer isReturn) {
        this.isReturn = isReturn;
    }

    public String getOutOrInTime() {
        return outOrInTime;
    }

    public void setOutOrInTime(String outOrInTime) {
        this.outOrInTime = outOrInTime;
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

    public Long getAssociateId() {
        return associateId;
    }

    public void setAssociateId(Long associateId) {
        this.associateId = associateId;
    }

    public String getAssociateNo() {
        return associateNo;
    }

    public void setAssociateNo(String associateNo) {
        this.associateNo = associateNo;
    }

    public Long getBackAuditId() {
        return backAuditId;
    }

    public void setBackAuditId(Long backAuditId) {
        this.backAuditId = backAuditId;
    }

    public BigDecimal getItemTotalNum() {
        return itemTotalNum;
    }

    public void setItemTotalNum(BigDecimal itemTotalNum) {
        this.itemTotalNum = itemTotalNum;
    }

    public BigDecimal getItemTotalAmount() {
        return itemTotalAmount;
    }

    public void setItemTotalAmount(BigDecimal itemTotalAmount) {
        this.itemTotalAmount = itemTotalAmount;
    }

    public BigDecimal getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(BigDecimal cashAmount) {
        this.cashAmount = cashAmount;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLeftExchangePoints() {
        return leftExchangePoints;
    }

    public void setLeftExchangePoints(String leftExchangePoints) {
        this.leftExchangePoints = leftExchangePoints;
    }

    public String getCreditLine() {
        return creditLine;
    }

    public void setCreditLine(String creditLine) {
        this.creditLine = creditLine;
    }

    public String getMoneyBalance() {
        return moneyBalance;
    }

    public void setMoneyBalance(String moneyBalance) {
        this.moneyBalance = moneyBalance;
    }

    public String getInitialBalance() {
        return initialBalance;
    }

    public void setInitialBalance(String initialBalance) {
        this.initialBalance = initialBalance;
    }

    public String getEndingBalance() {
        return endingBalance;
    }

    public void setEndingBalance(String endingBalance) {
        this.endingBalance = endingBalance;
    }

    public String getTotalExchangePoints() {
        return totalExchangePoints;
    }

    public void setTotalExchangePoints(String totalExchangePoints) {
        this.totalExchangePoints = totalExchangePoints;
    }

    public List<SaleStockOutItemDto> getSaleItemList() {
        return saleItemList;
    }

    public void setSaleItemList(List<SaleStockOutItemDto> saleItemList) {
        this.saleItemList = saleItemList;
    }

    public List<ReverseAuditRecordDto> getAuditRecordDtos() {
        return auditRecordDtos;
    }

    public void setAuditRecordDtos(List<ReverseAuditRecordDto> auditRecordDtos) {
        this.auditRecordDtos = auditRecordDtos;
    }
}
