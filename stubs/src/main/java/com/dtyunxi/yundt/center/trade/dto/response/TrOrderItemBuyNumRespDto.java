package com.dtyunxi.yundt.center.trade.dto.response;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * Stand-in for the trade centre's answer of how much of one SKU a customer ordered today.
 */
@Data
public class TrOrderItemBuyNumRespDto implements Serializable {

    private Long skuId;
    private BigDecimal itemNum;
}
