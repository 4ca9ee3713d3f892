/*
 * Holds the id of one delivery address to look up; a missing id stays null.
 */
package com.valderex.app.trade.dto.deliveryAddress;

import java.io.Serializable;

/**
 * Names a delivery address.
 */
public class DeliveryAddressDetailReqDto implements Serializable {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
