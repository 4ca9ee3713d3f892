/*
 * Carries one row of the stock in/out detail report: the SKU moved, its quantities, the stock
 * before and after, who did it and when, and the bill numbers. The direction is stored here as
 * text, while the query takes it as an Integer code, so code moving a value between them has to
 * convert it.
 */
package com.valderex.app.trade.dto.report.storage;

import java.io.Serializable;
import java.util.Date;

/**
 * One item moved in or out in the stock in/out detail report.
 */
public class InOutStorageRecordRespDto implements Serializable {

    private String operationType;
    private String skuName;
    private String skuCode;
    /**
     * Kept as text while outNum and inNum are Longs, so it can't be added to them without parsing.
     */
    private String num;
    private String catalogName;
    private String unit;
    /**
     * Separate out and in counts as boxed Longs; a row can carry either, both or neither, since
     * nothing here ties them to operationType.
     */
    private Long outNum;
    private Long inNum;
    /**
     * Stock before and after the move; nothing here checks that, for example, beginStock 10 with
     * outNum 3 gives endStock 7.
     */
    private Long beginStock;
    private Long endStock;
    private String operator;
    private Date businessTime;
    /**
     * Named inOutNo here but outOrInNo in the query, so copying between the two needs the names
     * mapped by hand.
     */
    private String inOutNo;
    private String associateNo;

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Long getOutNum() {
        return outNum;
    }

    public void setOutNum(Long outNum) {
        this.outNum = outNum;
    }

    public Long getInNum() {
        return inNum;
    }

    public void setInNum(Long inNum) {
        this.inNum = inNum;
    }

    public Long getBeginStock() {
        return beginStock;
    }

    public void setBeginStock(Long beginStock) {
        this.beginStock = beginStock;
    }

    public Long getEndStock() {
        return endStock;
    }

    public void setEndStock(Long endStock) {
        this.endStock = endStock;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public Date getBusinessTime() {
        return businessTime;
    }

    public void setBusinessTime(Date businessTime) {
        this.businessTime = businessTime;
    }

    public String getInOutNo() {
        return inOutNo;
    }

    public void setInOutNo(String inOutNo) {
        this.inOutNo = inOutNo;
    }

    public String getAssociateNo() {
        return associateNo;
    }

    public void setAssociateNo(String associateNo) {
        this.associateNo = associateNo;
    }
}
