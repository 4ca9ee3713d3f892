package com.dtyunxi.yundt.center.trade.dto.response;

import com.dtyunxi.yundt.center.trade.eo.TrOrderEo;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for the trade centre's order page row: the order and the total amount of all orders
 * the query found (countMoney).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TrOrderRespDto extends TrOrderEo {

    private BigDecimal countMoney;
}
