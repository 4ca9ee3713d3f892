/*
 * Describes one item of a promotion: its own id, the activity, item and SKU keys, the SKU code,
 * item and SKU names and a BigDecimal price. Its fields match ActivityGiftDto except that it has
 * no count.
 */
package com.valderex.app.trade.dto.promotion;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An item of a promotion with its names.
 */
public class ActivityItemDto implements Serializable {

    /**
     * id is separate from itemId and skuId, so the three keys can hold different values and must
     * not be swapped.
     */
    private Long id;
    private Long activityId;
    private Long itemId;
    private Long skuId;
    private String skuCode;
    private String itemName;
    private String skuName;
    /**
     * Nullable BigDecimal; check it for null before arithmetic, and compare amounts with compareTo
     * since equals also weighs scale.
     */
    private BigDecimal itemPrice;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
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

    public BigDecimal getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(BigDecimal itemPrice) {
        this.itemPrice = itemPrice;
    }
}
