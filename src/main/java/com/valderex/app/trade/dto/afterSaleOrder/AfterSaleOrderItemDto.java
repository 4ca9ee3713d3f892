/*
 * Holds one returned line of an after-sale order: item and SKU identity with display text, the
 * unit price, the quantity returned and the refund amount. The money and quantity fields are all
 * BigDecimal.
 */
package com.valderex.app.trade.dto.afterSaleOrder;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An item returned: the SKU, the quantity and the amount refunded.
 */
public class AfterSaleOrderItemDto implements Serializable {

    private Long itemId;
    private String itemName;
    private Long skuId;
    private String skuDesc;
    /**
     * Kept as its own field. Nothing in this class derives it from or checks it against the other
     * amounts.
     */
    private BigDecimal itemPrice;
    /**
     * BigDecimal rather than an integer type, so a fractional quantity can be represented.
     */
    private BigDecimal returnNum;
    /**
     * Set independently. This class does not compute it from itemPrice and returnNum, so the two
     * can disagree if a caller sets them that way.
     */
    private BigDecimal returnAmount;

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public String getSkuDesc() {
        return skuDesc;
    }

    public void setSkuDesc(String skuDesc) {
        this.skuDesc = skuDesc;
    }

    public BigDecimal getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(BigDecimal itemPrice) {
        this.itemPrice = itemPrice;
    }

    public BigDecimal getReturnNum() {
        return returnNum;
    }

    public void setReturnNum(BigDecimal returnNum) {
        this.returnNum = returnNum;
    }

    public BigDecimal getReturnAmount() {
        return returnAmount;
    }

    public void setReturnAmount(BigDecimal returnAmount) {
        this.returnAmount = returnAmount;
    }
}
