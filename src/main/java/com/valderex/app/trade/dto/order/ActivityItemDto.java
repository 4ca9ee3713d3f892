/*
 * Describes one rebate item. It names the product by id, code and name and the SKU by id, code and
 * image, and adds its unit text and two quantities.
 */
package com.valderex.app.trade.dto.order;

import java.io.Serializable;

/**
 * A rebate item: the SKU, the quantity used (or left) and the most there is.
 */
public class ActivityItemDto implements Serializable {

    /**
     * Product and SKU are identified separately, each by a Long id and a String code.
     */
    private Long itemId;
    private String itemCode;
    private String itemName;
    private Long skuId;
    private String skuCode;
    private String skuImageUrl;
    /**
     * Unit text as one String; it is not split or parsed here.
     */
    private String unitStrs;
    /**
     * Whole-unit Long counts; nothing here keeps itemNum at or below itemMaxNum, so a value of 5
     * against a maximum of 3 is stored as given.
     */
    private Long itemNum;
    private Long itemMaxNum;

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

    public String getSkuImageUrl() {
        return skuImageUrl;
    }

    public void setSkuImageUrl(String skuImageUrl) {
        this.skuImageUrl = skuImageUrl;
    }

    public String getUnitStrs() {
        return unitStrs;
    }

    public void setUnitStrs(String unitStrs) {
        this.unitStrs = unitStrs;
    }

    public Long getItemNum() {
        return itemNum;
    }

    public void setItemNum(Long itemNum) {
        this.itemNum = itemNum;
    }

    public Long getItemMaxNum() {
        return itemMaxNum;
    }

    public void setItemMaxNum(Long itemMaxNum) {
        this.itemMaxNum = itemMaxNum;
    }
}
