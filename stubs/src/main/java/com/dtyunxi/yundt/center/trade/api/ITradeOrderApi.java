package com.dtyunxi.yundt.center.trade.api;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.trade.dto.TrOrderDto;
import com.dtyunxi.yundt.center.trade.dto.request.TradeAuditReqDto;
import com.dtyunxi.yundt.center.trade.dto.request.TradeCancelReqDto;
import com.dtyunxi.yundt.center.trade.dto.request.TradePayAfterReqDto;
import com.dtyunxi.yundt.center.trade.dto.request.TradeSendReqDto;
import com.dtyunxi.yundt.center.trade.dto.request.base.TradeOperationReqDto;

/**
 * Stand-in for the trade centre's order write service.
 */
public interface ITradeOrderApi {

    ResponseDto<Long> addOrder(TrOrderDto orderDto);

    ResponseDto<Void> updateOrder(TrOrderDto orderDto);

    ResponseDto<Void> deleteOrder(TradeOperationReqDto reqDto);

    ResponseDto<Void> audit(TradeAuditReqDto reqDto);

    ResponseDto<Void> cancel(TradeCancelReqDto reqDto);

    ResponseDto<Void> payBefore(TradeOperationReqDto reqDto);

    ResponseDto<Void> payAfter(TradePayAfterReqDto reqDto);

    ResponseDto<Void> send(TradeSendReqDto reqDto);

    ResponseDto<Void> receive(TradeOperationReqDto reqDto);

    ResponseDto<Void> allRefund(Long orderId, Integer allRefund);
}
