package com.dtyunxi.yundt.center.trade.eo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * Stand-in for the trade centre's order item record (def1 the item image, def26 the line's
 * position).
 */
@Data
public class TrOrderItemEo implements Serializable {

    private Long id;
    private Long orderId;
    private Long itemId;
    private String itemCode;
    private String itemName;
    private Long skuId;
    private String skuCode;
    private String skuDesc;
    private BigDecimal itemNum;
    private BigDecimal itemPrice;
    private BigDecimal subtotalAmount;
    private BigDecimal actualSubtotalAmount;
    private BigDecimal itemDiscountedPrice;
    private String warehouseId;
    private String accountNum;
    private String accountUnit;
    private String thirdPartyBusiId;
    private Integer isReturn;
    private Integer dr;
    private String def1;
    private Integer def26;
}
