/*
 * Carries one bill as a row of SaleStockOutListRespDto through plain getters and setters with no
 * checks. Its fields are a subset of SaleStockOutDetailRespDto's header, with the same names and
 * types, so a detail can fill a row property by property; the row leaves out customer code,
 * associate, backAuditId, account figures and item lines.
 */
package com.valderex.app.trade.dto.saleStockOut;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A sale stock-out bill as a row of the PC list.
 */
public class SaleStockOutListDto implements Serializable {

    private Long id;
    private String outOrInNo;
    /**
     * busiType, status, isOutOrIn and isReturn are boxed, so any of them may be null, and the row
     * gives no meaning to their values beyond what the filling code sets.
     */
    private Integer busiType;
    private Integer status;
    private Integer isOutOrIn;
    private Integer isReturn;
    /**
     * The time is text, unlike the Date in SaleReturnBillListDto.
     */
    private String outOrInTime;
    private Long shopId;
    /**
     * shopName sits beside shopId with nothing tying the two together.
     */
    private String shopName;
    private Long customerId;
    private String customerName;
    /**
     * The totals are BigDecimal here but a String in SaleReturnBillListDto, so code that handles
     * both lists must convert between the two.
     */
    private BigDecimal itemTotalNum;
    private BigDecimal itemTotalAmount;
    /**
     * cashAmount is stored on its own and is not compared with itemTotalAmount here.
     */
    private BigDecimal cashAmount;
    private String operator;
    private String remark;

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

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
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
}
