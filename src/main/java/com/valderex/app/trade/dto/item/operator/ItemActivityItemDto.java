/*
 * Holds one activity item line: its own id, the Long ids of its activity, item and sku, and a
 * price. Each is set and read independently, and nothing is derived.
 */
package com.valderex.app.trade.dto.item.operator;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An item (SKU) taking part in an activity, at its activity price.
 */
public class ItemActivityItemDto implements Serializable {

    private Long id;
    private Long activityId;
    private Long itemId;
    private Long skuId;
    /**
     * BigDecimal keeps the exact scale it is given, so 9.9 and 9.90 differ under equals but are
     * equal under compareTo.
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

    public BigDecimal getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(BigDecimal itemPrice) {
        this.itemPrice = itemPrice;
    }
}
