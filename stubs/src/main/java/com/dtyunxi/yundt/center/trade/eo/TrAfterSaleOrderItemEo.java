package com.dtyunxi.yundt.center.trade.eo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * Stand-in for the trade centre's after-sale order item record (what is returned and refunded).
 */
@Data
public class TrAfterSaleOrderItemEo implements Serializable {

    private Long id;
    private Long afterSaleOrderId;
    private Long itemId;
    private String itemName;
    private Long skuId;
    private String skuDesc;
    private BigDecimal itemPrice;
    private BigDecimal returnNum;
    private BigDecimal returnAmount;
}
