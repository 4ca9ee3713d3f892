/*
 * Carries one line of a point exchange in a plain serializable bean. It holds the quantity, the
 * points per unit and the point total, then the SKU, item and catalog identity, the money sell
 * price, the unit and the stock on hand. Nothing is computed or checked here, so the totals and
 * the stock limit are whatever the caller set.
 */
package com.valderex.app.trade.dto.point.exchange.request;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An item exchanged for points: how many and the points each and in all; its SKU, sell price,
 * unit, catalog and the stock there is.
 */
public class AddOrUpdatePointExchangedItemsReqDto implements Serializable {

    /**
     * A Long id separate from skuId and itemId; the bean keeps all three without relating them.
     */
    private Long id;
    private Long skuId;
    /**
     * A BigDecimal count, while exchangeIntegral beside it is an Integer per unit.
     */
    private BigDecimal exchangedNum;
    private Integer exchangeIntegral;
    /**
     * Stored as given, not derived from exchangedNum and exchangeIntegral, so it holds whatever
     * the caller set.
     */
    private BigDecimal integralSum;
    private Long itemId;
    private String skuCode;
    private String skuName;
    /**
     * A money price kept beside the point price, with no conversion between the two here.
     */
    private BigDecimal sellPrice;
    private String busiUnit;
    private Long catalogId;
    private String catalogName;
    /**
     * Stock is a BigDecimal like exchangedNum, and nothing here keeps exchangedNum within it.
     */
    private BigDecimal inventoryNum;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public BigDecimal getExchangedNum() {
        return exchangedNum;
    }

    public void setExchangedNum(BigDecimal exchangedNum) {
        this.exchangedNum = exchangedNum;
    }

    public Integer getExchangeIntegral() {
        return exchangeIntegral;
    }

    public void setExchangeIntegral(Integer exchangeIntegral) {
        this.exchangeIntegral = exchangeIntegral;
    }

    public BigDecimal getIntegralSum() {
        return integralSum;
    }

    public void setIntegralSum(BigDecimal integralSum) {
        this.integralSum = integralSum;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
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

    public BigDecimal getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(BigDecimal sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getBusiUnit() {
        return busiUnit;
    }

    public void setBusiUnit(String busiUnit) {
        this.busiUnit = busiUnit;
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

    public BigDecimal getInventoryNum() {
        return inventoryNum;
    }

    public void setInventoryNum(BigDecimal inventoryNum) {
        this.inventoryNum = inventoryNum;
    }
}
