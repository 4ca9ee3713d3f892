/*
 * Carries one detail row of the procurement report: the seller, item and SKU, and the quantity,
 * unit price and actual subtotal of that order line. Numbers are BigDecimal, so fractional
 * quantities and money keep an exact scale; nothing here computes or checks that price times
 * quantity equals the subtotal.
 */
package com.valderex.app.trade.dto.report.procurement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A line of a bought order: quantity, price and amount.
 */
public class ProcurementDetailRecordRespDto implements Serializable {

    private String orderNo;
    /**
     * Order time as a mutable Date; the getter returns this same object.
     */
    private Date orderTime;
    /**
     * Takes the place of the sale row's customer name; the other fields match that row's.
     */
    private String sellerName;
    private String itemName;
    private String skuDesc;
    private BigDecimal itemNum;
    private BigDecimal itemPrice;
    /**
     * Stored as given and never derived here from itemNum and itemPrice.
     */
    private BigDecimal actualSubtotalAmount;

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

    public BigDecimal getItemNum() {
        return itemNum;
    }

    public void setItemNum(BigDecimal itemNum) {
        this.itemNum = itemNum;
    }

    public BigDecimal getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(BigDecimal itemPrice) {
        this.itemPrice = itemPrice;
    }

    public BigDecimal getActualSubtotalAmount() {
        return actualSubtotalAmount;
    }

    public void setActualSubtotalAmount(BigDecimal actualSubtotalAmount) {
        this.actualSubtotalAmount = actualSubtotalAmount;
    }
}
