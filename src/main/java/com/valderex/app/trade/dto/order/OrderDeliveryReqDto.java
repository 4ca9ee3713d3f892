/*
 * Keeps a recipient's name, mobile number and address as three independent strings, with no check
 * on their format or presence. Both the order-save request and the order detail in this package
 * use this type, so any change to its fields shows up on both paths.
 */
package com.valderex.app.trade.dto.order;

import java.io.Serializable;

/**
 * Where and to whom an order is delivered.
 */
public class OrderDeliveryReqDto implements Serializable {

    private String deliveryName;
    private String deliveryMobile;
    private String address;

    public String getDeliveryName() {
        return deliveryName;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public String getDeliveryMobile() {
        return deliveryMobile;
    }

    public void setDeliveryMobile(String deliveryMobile) {
        this.deliveryMobile = deliveryMobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
