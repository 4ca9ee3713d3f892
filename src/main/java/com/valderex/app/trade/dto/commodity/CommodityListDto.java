/*
 * Describes one commodity row of a paged list: identity, catalog, unit, sell price as text, flags,
 * a status code with its display text, an item type, and the per-delivery-point prices. Values are
 * only stored and returned, with nothing derived between fields.
 */
package com.valderex.app.trade.dto.commodity;

import java.io.Serializable;
import java.util.List;

/**
 * One row of the commodity page.
 */
public class CommodityListDto implements Serializable {

    private Long id;
    private String itemName;
    /**
     * A row omits the stock price, rate, points and pictures that the detail response carries, so
     * those values are not available from a row.
     */
    private String skuName;
    private Long catalogId;
    private String catalogName;
    private String busiUnit;
    /**
     * sellPrice is a String here but a BigDecimal in the sort-list row, so code moving a price
     * between the two must convert it.
     */
    private String sellPrice;
    private Integer isSell;
    private Integer isBuy;
    private Integer status;
    /**
     * commodityStatus is a String kept apart from the Integer status, and itemType is a String
     * with no fixed set of values here.
     */
    private String commodityStatus;
    private String itemType;
    /**
     * The setter stores the given list reference, so each row reflects whatever later happens to
     * that list.
     */
    private List<ActivityItemDeliveryPointPriceDto> activityItemDeliveryPointPriceDtoList;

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

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public Integer getIsSell() {
        return isSell;
    }

    public void setIsSell(Integer isSell) {
        this.isSell = isSell;
    }

    public Integer getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(Integer isBuy) {
        this.isBuy = isBuy;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getCommodityStatus() {
        return commodityStatus;
    }

    public void setCommodityStatus(String commodityStatus) {
        this.commodityStatus = commodityStatus;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public List<ActivityItemDeliveryPointPriceDto> getActivityItemDeliveryPointPriceDtoList() {
        return activityItemDeliveryPointPriceDtoList;
    }

    public void setActivityItemDeliveryPointPriceDtoList(List<ActivityItemDeliveryPointPriceDto> activityItemDeliveryPointPriceDtoList) {
        this.activityItemDeliveryPointPriceDtoList = activityItemDeliveryPointPriceDtoList;
    }
}
