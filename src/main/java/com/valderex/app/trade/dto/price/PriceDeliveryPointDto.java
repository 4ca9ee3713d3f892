/*
 * Holds one price line of a price policy: a SKU id, the delivery point and warehouse it applies
 * to, each as a String id with a display name, and the price as BigDecimal. The same type appears
 * in PriceAddReqDto and in PriceDetailRespDto, so the create request and the detail response share
 * it.
 */
package com.valderex.app.trade.dto.price;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The price of a SKU at one delivery point (warehouse) of a price policy.
 */
public class PriceDeliveryPointDto implements Serializable {

    private Long skuId;
    private String deliveryPointId;
    private String deliveryPointName;
    private String warehouseId;
    private String warehouseName;
    /**
     * BigDecimal keeps the price exact. Compare prices with compareTo, because equals also
     * compares scale, so 1.0 and 1.00 are not equal under equals.
     */
    private BigDecimal itemPrice;

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public String getDeliveryPointId() {
        return deliveryPointId;
    }

    public void setDeliveryPointId(String deliveryPointId) {
        this.deliveryPointId = deliveryPointId;
    }

    public String getDeliveryPointName() {
        return deliveryPointName;
    }

    public void setDeliveryPointName(String deliveryPointName) {
        this.deliveryPointName = deliveryPointName;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public BigDecimal getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(BigDecimal itemPrice) {
        this.itemPrice = itemPrice;
    }
}
