/*
 * Carries one returned item of a sale return: its SKU, unit, quantity, a gift flag and three money
 * values. The quantity is a BigDecimal, but the price and both totals are Strings. Any sum or
 * product over them needs them parsed first, and they come back exactly as set.
 */
package com.valderex.app.trade.dto.saleReturn;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An item of a sale return.
 */
public class SaleReturnBillDetailItemDto implements Serializable {

    private Long itemOperatorId;
    private String itemName;
    private String skuCode;
    private String skuName;
    private String busiUnit;
    /**
     * Quantity as BigDecimal, so fractional amounts keep their exact value; its sign is not
     * checked here.
     */
    private BigDecimal outOrInNum;
    /**
     * Integer flag rather than boolean, so it can be null and any value is stored without a check.
     */
    private Integer isGifts;
    private String itemPrice;
    private String itemTotalPrice;
    /**
     * Text like the two fields above; nothing here relates it to itemTotalPrice or outOrInNum.
     */
    private String totalReturePrice;

    public Long getItemOperatorId() {
        return itemOperatorId;
    }

    public void setItemOperatorId(Long itemOperatorId) {
        this.itemOperatorId = itemOperatorId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getBusiUnit() {
        return busiUnit;
    }

    public void setBusiUnit(String busiUnit) {
        this.busiUnit = busiUnit;
    }

    public BigDecimal getOutOrInNum() {
        return outOrInNum;
    }

    public void setOutOrInNum(BigDecimal outOrInNum) {
        this.outOrInNum = outOrInNum;
    }

    public Integer getIsGifts() {
        return isGifts;
    }

    public void setIsGifts(Integer isGifts) {
        this.isGifts = isGifts;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public String getItemTotalPrice() {
        return itemTotalPrice;
    }

    public void setItemTotalPrice(String itemTotalPrice) {
        this.itemTotalPrice = itemTotalPrice;
    }

    public String getTotalReturePrice() {
        return totalReturePrice;
    }

    public void setTotalReturePrice(String totalReturePrice) {
        this.totalReturePrice = totalReturePrice;
    }
}
