/*
 * Describes one commodity row of a sorted list and holds both its purchase and sell sort positions
 * side by side.
 */
package com.valderex.app.trade.dto.commodity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A commodity in a sort.
 */
public class CommodityOperatorSortListDto implements Serializable {

    private Long id;
    private String itemName;
    private String skuName;
    private Long catalogId;
    private String catalogName;
    /**
     * itemType is a free String with no fixed set of values in this class.
     */
    private String itemType;
    /**
     * sellPrice is a BigDecimal here, while the other commodity list and detail types hold it as a
     * String.
     */
    private BigDecimal sellPrice;
    /**
     * purchaseSort and sellSort are independent nullable Integers, so one can be set while the
     * other stays null; no uniqueness across rows is checked here.
     */
    private Integer purchaseSort;
    private Integer sellSort;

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

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public BigDecimal getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(BigDecimal sellPrice) {
        this.sellPrice = sellPrice;
    }

    public Integer getPurchaseSort() {
        return purchaseSort;
    }

    public void setPurchaseSort(Integer purchaseSort) {
        this.purchaseSort = purchaseSort;
    }

    public Integer getSellSort() {
        return sellSort;
    }

    public void setSellSort(Integer sellSort) {
        this.sellSort = sellSort;
    }
}
