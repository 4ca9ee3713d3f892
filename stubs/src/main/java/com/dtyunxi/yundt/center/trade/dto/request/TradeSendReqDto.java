package com.dtyunxi.yundt.center.trade.dto.request;

import com.dtyunxi.yundt.center.trade.dto.request.base.TradeOperationReqDto;

/**
 * Stand-in for the trade centre's request marking an order delivered.
 */
public class TradeSendReqDto extends TradeOperationReqDto {
}
