package com.dtyunxi.yundt.center.trade.api.query;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.trade.api.response.TrOrderMobileRespDto;
import com.dtyunxi.yundt.center.trade.dto.TrOrderDto;
import com.dtyunxi.yundt.center.trade.dto.query.OrderItemAuditQueryDto;
import com.dtyunxi.yundt.center.trade.dto.query.TrOrderItemQueryDto;
import com.dtyunxi.yundt.center.trade.dto.query.TrOrderMobileQueryDto;
import com.dtyunxi.yundt.center.trade.dto.query.TrOrderQueryDto;
import com.dtyunxi.yundt.center.trade.dto.request.TrOrderReqDto;
import com.dtyunxi.yundt.center.trade.dto.response.OrderItemAuditRespDto;
import com.dtyunxi.yundt.center.trade.dto.response.TrOrderItemBuyNumRespDto;
import com.dtyunxi.yundt.center.trade.dto.response.TrOrderRespDto;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * Stand-in for the trade centre's order query service.
 */
public interface ITradeOrderQueryApi {

    ResponseDto<TrOrderDto> loadDetailById(Long orderId);

    ResponseDto<PageInfo<TrOrderRespDto>> queryPageOrder(TrOrderQueryDto queryDto);

    ResponseDto<PageInfo<TrOrderMobileRespDto>> queryPageForMobile(TrOrderMobileQueryDto queryDto);

    ResponseDto<PageInfo<TrOrderItemQueryDto>> queryPageOrderItem(TrOrderItemQueryDto queryDto);

    ResponseDto<PageInfo<OrderItemAuditRespDto>> queryAuditOrderItem(OrderItemAuditQueryDto queryDto);

    ResponseDto<List<TrOrderItemBuyNumRespDto>> selectSkuBuyNum(Long customerId, String skuIds, Long orderId);

    ResponseDto<List<TrOrderDto>> selectOrder(TrOrderReqDto reqDto);
}
