/*
 * Carries one item line in a reduced form through plain getters and setters. Each of its fields
 * has the same name and type as a field of SaleStockOutItemDto, so an item line can fill one of
 * these property by property; the item, SKU and catalog ids, accountUnit, conversionRate, stock
 * and point fields are left out.
 */
package com.valderex.app.trade.dto.saleStockOut;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An item line of a sale stock-out bill in the list.
 */
public class SaleStockOutListItemRespDto implements Serializable {

    private Long itemOperatorId;
    private String itemName;
    private String skuCode;
    private String skuName;
    private String busiUnit;
    /**
     * imgUrl is plain text with no check that it is a well-formed address.
     */
    private String imgUrl;
    /**
     * itemNum and outOrInNum are both kept and not derived from one another.
     */
    private BigDecimal itemNum;
    private BigDecimal outOrInNum;
    private BigDecimal itemPrice;
    /**
     * itemTotalPrice is stored as given, not computed from itemPrice and a quantity, so it shows
     * whatever the filling code set.
     */
    private BigDecimal itemTotalPrice;
    /**
     * isGifts is an Integer and may be null.
     */
    private Integer isGifts;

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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public BigDecimal getItemNum() {
        return itemNum;
    }

    public void setItemNum(BigDecimal itemNum) {
        this.itemNum = itemNum;
    }

    public BigDecimal getOutOrInNum() {
        return outOrInNum;
    }

    public void setOutOrInNum(BigDecimal outOrInNum) {
        this.outOrInNum = outOrInNum;
    }

    public BigDecimal getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(BigDecimal itemPrice) {
        this.itemPrice = itemPrice;
    }

    public BigDecimal getItemTotalPrice() {
        return itemTotalPrice;
    }

    public void setItemTotalPrice(BigDecimal itemTotalPrice) {
        this.itemTotalPrice = itemTotalPrice;
    }

    public Integer getIsGifts() {
        return isGifts;
    }

    public void setIsGifts(Integer isGifts) {
        this.isGifts = isGifts;
    }
}
