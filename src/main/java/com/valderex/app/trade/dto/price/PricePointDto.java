/*
 * Names a delivery point and its warehouse by id and name as a serializable bean; every field is a
 * String and starts null.
 */
package com.valderex.app.trade.dto.price;

import java.io.Serializable;

/**
 * A delivery point (warehouse) of a price policy.
 */
public class PricePointDto implements Serializable {

    private String deliveryPointId;
    private String deliveryPointName;
    /**
     * The warehouse id and name sit beside the delivery point's pair with no link enforced, so the
     * two pairs can disagree or one pair can be left unset.
     */
    private String warehouseId;
    private String warehouseName;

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
}
