/*
 * Describes one commodity offered for points: identity, catalog, unit, the point cost, the stock
 * on hand and the id of that stock record.
 */
package com.valderex.app.trade.dto.commodity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A commodity that may be exchanged for points, with its stock.
 */
public class CommodityPointDto implements Serializable {

    private Long id;
    private String itemName;
    private String skuName;
    private Long catalogId;
    private String catalogName;
    private String busiUnit;
    /**
     * exchangeIntegral is a BigDecimal here, while the add, edit and detail types carry the same
     * value as a String, so moving it between them needs a parse.
     */
    private BigDecimal exchangeIntegral;
    /**
     * inventory is a BigDecimal, so fractional stock such as 2.5 units can be represented; a null
     * value is stored as given.
     */
    private BigDecimal inventory;
    /**
     * stockId is a separate Long from the commodity id, so the row points at a stock record as
     * well as at the commodity.
     */
    private Long stockId;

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

    public BigDecimal getExchangeIntegral() {
        return exchangeIntegral;
    }

    public void setExchangeIntegral(BigDecimal exchangeIntegral) {
        this.exchangeIntegral = exchangeIntegral;
    }

    public BigDecimal getInventory() {
        return inventory;
    }

    public void setInventory(BigDecimal inventory) {
        this.inventory = inventory;
    }

    public Long getStockId() {
        return stockId;
    }

    public void setStockId(Long stockId) {
        this.stockId = stockId;
    }
}
