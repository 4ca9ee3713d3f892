package com.dtyunxi.yundt.center.trade.eo;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the trade centre's return delivery record of an after-sale order.
 */
@Data
public class TrReturnDeliveryEo implements Serializable {

    private Long id;
    private Long afterSaleOrderId;
    private String logisticsCompany;
    private String logisticsNo;
}
