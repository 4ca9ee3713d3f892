/*
 * Identifying fields of the gift sku: item and sku ids as Longs, and the code and names as
 * Strings. All are independent and null until set.
 */
package com.valderex.app.trade.dto.item.operator;

import java.io.Serializable;

/**
 * Item information of a gift sku.
 */
public class ItemGiftInfoDto implements Serializable {

    private Long itemId;
    private String itemName;
    /**
     * Nothing in this class ties this skuId to the skuId of the gift line that holds it; the two
     * values are set separately and can differ.
     */
    private Long skuId;
    private String skuCode;
    private String skuName;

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
}
