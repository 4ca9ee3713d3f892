package com.dtyunxi.yundt.center.trade.api.query;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.trade.dto.query.TrAfterSaleOrderQueryDto;
import com.dtyunxi.yundt.center.trade.dto.request.AfterSaleOrderReqDto;
import com.dtyunxi.yundt.center.trade.dto.response.AfterSaleOrderItemRespDto;
import com.dtyunxi.yundt.center.trade.dto.response.TrAfterSaleOrderDto;
import com.github.pagehelper.PageInfo;

import java.math.BigDecimal;
import java.util.List;

/**
 * Stand-in for the trade centre's after-sale order query service.
 */
public interface ITrAfterSaleOrderQueryApi {

    ResponseDto<PageInfo<TrAfterSaleOrderDto>> queryPage(TrAfterSaleOrderQueryDto queryDto);

    ResponseDto<AfterSaleOrderReqDto> loadDetailById(Long afterSaleOrderId);

    ResponseDto<List<AfterSaleOrderItemRespDto>> selectItemByOrderId(Long orderId);

    ResponseDto<BigDecimal> loadRefundAmount(Long orderId);
}
