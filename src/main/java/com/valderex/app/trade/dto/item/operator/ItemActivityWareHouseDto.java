/*
 * Serializable holder for one pickup option: a delivery point and a warehouse as String id and
 * name pairs, plus a price. The fields are set independently, and nothing keeps a name in step
 * with its id.
 */
package com.valderex.app.trade.dto.item.operator;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A delivery point where the sku can be picked up, with its warehouse and price.
 */
public class ItemActivityWareHouseDto implements Serializable {

    private String deliveryPointId;
    private String deliveryPointName;
    private String warehouseId;
    private String warehouseName;
    /**
     * Price at this delivery point, held as BigDecimal so decimal amounts stay exact. When finding
     * the lowest price across options, use compareTo, since equals treats 5.0 and 5.00 as
     * different.
     */
    private BigDecimal itemPrice;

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
