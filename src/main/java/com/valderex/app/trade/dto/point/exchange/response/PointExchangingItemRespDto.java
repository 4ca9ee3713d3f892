/*
 * Holds one exchanged item row of a point exchange bill: the item and SKU it refers to, its
 * business unit, and its quantity, points and stock as BigDecimal values. The class only stores
 * them.
 */
package com.valderex.app.trade.dto.point.exchange.response;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An item of a point exchange: its SKU, how many were exchanged, the points each takes and the
 * stock left.
 */
public class PointExchangingItemRespDto implements Serializable {

    /**
     * Row id, kept apart from itemId, which names the item itself.
     */
    private Long id;
    private Long itemId;
    private String skuCode;
    private String skuName;
    private String businessUnit;
    /**
     * Quantity, points and stock are BigDecimal, so fractional amounts keep their exact scale. No
     * total is computed here; a caller needing one must multiply, so 3 items at 20 points each
     * give 60.
     */
    private BigDecimal exchangedNum;
    private BigDecimal requiredPoint;
    private BigDecimal inventoryNum;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getBusinessUnit() {
        return businessUnit;
    }

    public void setBusinessUnit(String businessUnit) {
        this.businessUnit = businessUnit;
    }

    public BigDecimal getExchangedNum() {
        return exchangedNum;
    }

    public void setExchangedNum(BigDecimal exchangedNum) {
        this.exchangedNum = exchangedNum;
    }

    public BigDecimal getRequiredPoint() {
        return requiredPoint;
    }

    public void setRequiredPoint(BigDecimal requiredPoint) {
        this.requiredPoint = requiredPoint;
    }

    public BigDecimal getInventoryNum() {
        return inventoryNum;
    }

    public void setInventoryNum(BigDecimal inventoryNum) {
        this.inventoryNum = inventoryNum;
    }
}
