/*
 * Describes one SKU within a price policy: activityItemId, the item and SKU with their codes and
 * names, a unit text, a file URL, two unit names and a conversion rate. The same type is sent in
 * PriceAddReqDto and returned in PriceDetailRespDto.
 */
package com.valderex.app.trade.dto.price;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A SKU of a price policy, with its units.
 */
public class PriceItemDto implements Serializable {

    /**
     * Three ids sit here: activityItemId, itemId and skuId. skuId is the one that
     * PriceDeliveryPointDto entries also carry.
     */
    private Long activityItemId;
    private Long itemId;
    private String itemCode;
    private String itemName;
    private Long skuId;
    private String skuCode;
    private String skuName;
    /**
     * unitStrs is a single String, so any list of units it holds is in a text form this class does
     * not parse.
     */
    private String unitStrs;
    /**
     * Stored as text, with no check that it forms a valid URL.
     */
    private String fileUrl;
    private String busiUnit;
    private String accountUnit;
    /**
     * conversionRate is BigDecimal so the rate keeps its exact scale, and nothing here applies it
     * to a quantity.
     */
    private BigDecimal conversionRate;

    public Long getActivityItemId() {
        return activityItemId;
    }

    public void setActivityItemId(Long activityItemId) {
        this.activityItemId = activityItemId;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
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

    public String getUnitStrs() {
        return unitStrs;
    }

    public void setUnitStrs(String unitStrs) {
        this.unitStrs = unitStrs;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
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
}
