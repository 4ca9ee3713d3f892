/*
 * Carries one line of a changed stock-in bill with the same fields as StockInInfoReqDto. The one
 * difference is itemPrice, a String here against a BigDecimal there, so code that handles both
 * kinds of line must convert it.
 */
package com.valderex.app.trade.dto.stockIn;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An item of a changed stock-in bill; the conversion rate is required.
 */
public class StockInUpdateItemDto implements Serializable {

    /**
     * itemOperatorId and itemId are separate Longs, and no accessor here relates them.
     */
    private Long itemOperatorId;
    private Long itemId;
    private String itemName;
    private Long skuId;
    private String skuCode;
    private String skuName;
    private Long catalogId;
    private String catalogName;
    private String busiUnit;
    private String accountUnit;
    private String imgUrl;
    /**
     * Because itemPrice is text, it needs parsing before any arithmetic. A value that is not a
     * number passes this class unchecked.
     */
    private String itemPrice;
    private BigDecimal outOrInNum;
    /**
     * beginStock is taken from the request as sent; nothing here computes it.
     */
    private BigDecimal beginStock;
    /**
     * conversionRate is text here, as in StockInInfoReqDto, but a BigDecimal in StockInInfoDto.
     */
    private String conversionRate;

    public Long getItemOperatorId() {
        return itemOperatorId;
    }

    public void setItemOperatorId(Long itemOperatorId) {
        this.itemOperatorId = itemOperatorId;
    }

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

    public Long getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(Long catalogId) {
        this.catalogId = catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public String getBusiUnit() {
        return busiUnit;
    }

    public void setBusiUnit(String busiUnit) {
        this.busiUnit = busiUnit;
    }

    public String getAccountUnit() {
        return accountUnit;
    }

    public void setAccountUnit(String accountUnit) {
        this.accountUnit = accountUnit;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public BigDecimal getOutOrInNum() {
        return outOrInNum;
    }

    public void setOutOrInNum(BigDecimal outOrInNum) {
        this.outOrInNum = outOrInNum;
    }

    public BigDecimal getBeginStock() {
        return beginStock;
    }

    public void setBeginStock(BigDecimal beginStock) {
        this.beginStock = beginStock;
    }

    public String getConversionRate() {
        return conversionRate;
    }

    public void setConversionRate(String conversionRate) {
        this.conversionRate = conversionRate;
    }
}
