package com.dtyunxi.yundt.center.trade.api.response;

import com.dtyunxi.yundt.center.trade.eo.TrOrderEo;
import com.dtyunxi.yundt.center.trade.eo.TrOrderItemEo;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for the trade centre's mobile order page row: the order with its items.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TrOrderMobileRespDto extends TrOrderEo {

    private List<TrOrderItemEo> orderItemEos;
}
