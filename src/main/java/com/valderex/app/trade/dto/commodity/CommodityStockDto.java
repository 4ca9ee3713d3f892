/*
 * Carries one commodity row for the stock-in picker. It combines catalog data, a business unit and
 * an accounting unit with a conversion rate, stock and sale prices, current inventory and activity
 * points. Every value is stored exactly as set. accountNum is a separate field and is not computed
 * here from inventory and conversionRate, so whoever fills the row keeps those values in step.
 */
package com.valderex.app.trade.dto.commodity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A commodity to choose for stock-in, with its stock, amount in accounting units and live activity points.
 */
public class CommodityStockDto implements Serializable {

    private Long id;
    private String itemName;
    private String skuName;
    private Long catalogId;
    private String catalogName;
    /**
     * busiUnit and accountUnit are two unit names. conversionRate relates them, but this class
     * performs no conversion between them.
     */
    private String busiUnit;
    private String accountUnit;
    private BigDecimal conversionRate;
    /**
     * exchangeIntegral is text, while activityPoints and activityMaxPoints are BigDecimal, so
     * comparing these values means parsing the text first.
     */
    private String exchangeIntegral;
    /**
     * stockPrice is a BigDecimal but sellPrice is a String, so any arithmetic between the two
     * prices needs sellPrice parsed.
     */
    private BigDecimal stockPrice;
    private String sellPrice;
    /**
     * Inventory is a BigDecimal, so fractional quantities can be held without rounding.
     */
    private BigDecimal inventory;
    /**
     * The amount in accounting units is kept as text, not as a number.
     */
    private String accountNum;
    /**
     * activityPoints and activityMaxPoints stay null when no activity value is set. A reader must
     * treat that null separately from zero.
     */
    private BigDecimal activityPoints;
    private BigDecimal activityMaxPoints;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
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

    public BigDecimal getConversionRate() {
        return conversionRate;
    }

    public void setConversionRate(BigDecimal conversionRate) {
        this.conversionRate = conversionRate;
    }

    public String getExchangeIntegral() {
        return exchangeIntegral;
    }

    public void setExchangeIntegral(String exchangeIntegral) {
        this.exchangeIntegral = exchangeIntegral;
    }

    public BigDecimal getStockPrice() {
        return stockPrice;
    }

    public void setStockPrice(BigDecimal stockPrice) {
        this.stockPrice = stockPrice;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public BigDecimal getInventory() {
        return inventory;
    }

    public void setInventory(BigDecimal inventory) {
        this.inventory = inventory;
    }

    public String getAccountNum() {
        return accountNum;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public BigDecimal getActivityPoints() {
        return activityPoints;
    }

    public void setActivityPoints(BigDecimal activityPoints) {
        this.activityPoints = activityPoints;
    }

    public BigDecimal getActivityMaxPoints() {
        return activityMaxPoints;
    }

    public void setActivityMaxPoints(BigDecimal activityMaxPoints) {
        this.activityMaxPoints = activityMaxPoints;
    }
}
