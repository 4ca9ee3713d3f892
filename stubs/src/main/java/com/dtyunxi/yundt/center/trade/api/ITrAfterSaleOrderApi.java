package com.dtyunxi.yundt.center.trade.api;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.trade.dto.request.AfterSaleOrderAuditReqDto;
import com.dtyunxi.yundt.center.trade.dto.request.AfterSaleOrderReqDto;

/**
 * Stand-in for the trade centre's after-sale order write service.
 */
public interface ITrAfterSaleOrderApi {

    ResponseDto<Long> addAfterSaleOrder(AfterSaleOrderReqDto reqDto);

    ResponseDto<Void> updateAfterSaleOrder(AfterSaleOrderReqDto reqDto);

    ResponseDto<Void> cancel(Long afterSaleOrderId);

    ResponseDto<Void> delAfterSaleOrder(Long afterSaleOrderId);

    ResponseDto<Void> audit(AfterSaleOrderAuditReqDto reqDto);
}
