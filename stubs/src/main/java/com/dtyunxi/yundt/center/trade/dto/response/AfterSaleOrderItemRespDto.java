package com.dtyunxi.yundt.center.trade.dto.response;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * Stand-in for the trade centre's answer of how much of one SKU of an order is already being
 * returned (after-sale orders awaiting audit or approved).
 */
@Data
public class AfterSaleOrderItemRespDto implements Serializable {

    private Long orderId;
    private Long skuId;
    private BigDecimal itemNum;
}
