/*
 * Gathers a bill's header values for printing, with its lines in stockInBillPrintDtos as
 * StockInBillPrintDto objects. status and totalPrice are Strings, while outOrInTime stays a Date
 * and totalNumber a BigDecimal, so date formatting is left to whoever renders this object. The
 * class only stores values and derives none of them.
 */
package com.valderex.app.trade.dto.stockIn;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * A stock-in bill laid out for printing.
 */
public class StockInBillPrintRespDto implements Serializable {

    private String outOrInNo;
    private Date outOrInTime;
    private String operator;
    private String sellerName;
    private String createPerson;
    private String remark;
    private String orgName;
    /**
     * status is a String here, unlike the Integer status of StockInDetailRespDto and
     * StockInListDto. The printed value is therefore text, not a code.
     */
    private String status;
    /**
     * totalNumber is numeric and totalPrice is text. Nothing here sums the line quantities or
     * prices, so the totals hold whatever the filler set.
     */
    private BigDecimal totalNumber;
    private String totalPrice;
    /**
     * The setter keeps the given list itself, and a null list stays null.
     */
    private List<StockInBillPrintDto> stockInBillPrintDtos;

    public String getOutOrInNo() {
        return outOrInNo;
    }

    public void setOutOrInNo(String outOrInNo) {
        this.outOrInNo = outOrInNo;
    }

    public Date getOutOrInTime() {
        return outOrInTime;
    }

    public void setOutOrInTime(Date outOrInTime) {
        this.outOrInTime = outOrInTime;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getCreatePerson() {
        return createPerson;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public BigDecimal getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(BigDecimal totalNumber) {
        this.totalNumber = totalNumber;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public List<StockInBillPrintDto> getStockInBillPrintDtos() {
        return stockInBillPrintDtos;
    }

    public void setStockInBillPrintDtos(List<StockInBillPrintDto> stockInBillPrintDtos) {
        this.stockInBillPrintDtos = stockInBillPrintDtos;
    }
}
