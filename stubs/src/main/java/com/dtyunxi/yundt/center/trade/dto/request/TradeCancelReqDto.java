package com.dtyunxi.yundt.center.trade.dto.request;

import com.dtyunxi.yundt.center.trade.dto.request.base.TradeOperationReqDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for the trade centre's order cancel request.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TradeCancelReqDto extends TradeOperationReqDto {

    private String cancelType;
    private String cancelDesc;
}
