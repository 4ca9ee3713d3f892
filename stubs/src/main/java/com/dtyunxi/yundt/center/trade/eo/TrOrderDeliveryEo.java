package com.dtyunxi.yundt.center.trade.eo;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the trade centre's order delivery record (where and to whom an order goes).
 */
@Data
public class TrOrderDeliveryEo implements Serializable {

    private Long id;
    private Long orderId;
    private String deliveryName;
    private String deliveryMobile;
    private String address;
}
