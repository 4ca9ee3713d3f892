/*
 * Pairs an order id and a SKU id with a BigDecimal quantity that already counts toward returns for
 * that SKU.
 */
package com.valderex.app.trade.dto.afterSaleOrder;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * How much of an order's SKU is already being returned.
 */
public class AfterSaleOrderItemNumRespDto implements Serializable {

    private Long orderId;
    private Long skuId;
    /**
     * BigDecimal, matching the type of returnNum on returned item lines, so the two can be
     * compared or summed without conversion.
     */
    private BigDecimal itemNum;

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public BigDecimal getItemNum() {
        return itemNum;
    }

    public void setItemNum(BigDecimal itemNum) {
        this.itemNum = itemNum;
    }
}
