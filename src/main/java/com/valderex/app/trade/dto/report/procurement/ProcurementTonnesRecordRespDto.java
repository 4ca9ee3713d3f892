/*
 * Carries one procurement row measured in its accounting unit rather than in price and money. It
 * shares the order, time, seller, item and SKU fields with the detail row, but has no price or
 * amount fields.
 */
package com.valderex.app.trade.dto.report.procurement;

import java.io.Serializable;
import java.util.Date;

/**
 * A line of a bought order in its accounting unit (tonnes).
 */
public class ProcurementTonnesRecordRespDto implements Serializable {

    private String orderNo;
    private Date orderTime;
    private String sellerName;
    private String itemName;
    private String skuDesc;
    /**
     * Kept as text, not a number, so it comes back exactly as set and any sum over rows needs
     * parsing first.
     */
    private String accountNum;
    /**
     * Names the unit that accountNum is counted in, so the two are read as a pair.
     */
    private String accountUnit;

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

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getSkuDesc() {
        return skuDesc;
    }

    public void setSkuDesc(String skuDesc) {
        this.skuDesc = skuDesc;
    }

    public String getAccountNum() {
        return accountNum;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public String getAccountUnit() {
        return accountUnit;
    }

    public void setAccountUnit(String accountUnit) {
        this.accountUnit = accountUnit;
    }
}
