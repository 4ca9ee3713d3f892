/*
 * Declares twenty-three endpoint methods returning RestResponse. OrderReqDto is the shared input
 * for detail, both audit outcomes, delete, receive and cancel. OrderQueryReqDto feeds three
 * page-list queries, while getBuyerPageList takes BuyerOrderQueryReqDto. NewOrderSaveReqDto serves
 * both create and update, and handOrder takes the separate OrderSaveReqDto. Three methods take a
 * bare boxed id, and getLogisticsList takes none.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.BasePageReqDto;
import com.valderex.app.trade.dto.bill.AccountQueryReqDto;
import com.valderex.app.trade.dto.order.BuyerOrderQueryReqDto;
import com.valderex.app.trade.dto.order.NewOrderSaveReqDto;
import com.valderex.app.trade.dto.order.OrderItemAuditPageDto;
import com.valderex.app.trade.dto.order.OrderLogisticsReqDto;
import com.valderex.app.trade.dto.order.OrderModifyReqDto;
import com.valderex.app.trade.dto.order.OrderQueryReqDto;
import com.valderex.app.trade.dto.order.OrderReqDto;
import com.valderex.app.trade.dto.order.OrderSaveReqDto;

import javax.servlet.http.HttpServletResponse;

/**
 * Endpoints of OrderController (the mappings are on the controller).
 */
public interface IOrderController {

    RestResponse getPageList(OrderQueryReqDto requestDto);

    RestResponse queryPageForMobile(OrderQueryReqDto requestDto);

    RestResponse getBuyerPageList(BuyerOrderQueryReqDto requestDto);

    RestResponse getAppPageList(OrderQueryReqDto requestDto);

    RestResponse getDetail(OrderReqDto requestDto);

    RestResponse modify(OrderModifyReqDto requestDto);

    RestResponse auditPass(OrderReqDto requestDto);

    /**
     * auditPass and auditNotPass take the same OrderReqDto, so the audit outcome is picked by
     * which method is called.
     */
    RestResponse auditNotPass(OrderReqDto requestDto);

    RestResponse deleteOrder(OrderReqDto requestDto);

    RestResponse handOrder(OrderSaveReqDto requestDto);

    RestResponse getLogisticsList();

    RestResponse getLogisticsDetail(OrderLogisticsReqDto requestDto);

    RestResponse receive(OrderReqDto requestDto);

    RestResponse createOrder(NewOrderSaveReqDto requestDto);

    RestResponse updateOrder(NewOrderSaveReqDto requestDto);

    RestResponse getRebateRecord(Long orderId);

    RestResponse getActivityRecord(Long orderId);

    RestResponse getSupplierListByUser(BasePageReqDto dto);

    RestResponse selectItemLogisticsType(Long orgId);

    RestResponse cancel(OrderReqDto dto);

    RestResponse getAccountInfo(AccountQueryReqDto dto);

    RestResponse queryAuditOrderItem(OrderItemAuditPageDto dto);

    /**
     * Receives both the query DTO and the HttpServletResponse, so the export can write to the
     * response stream, while queryAuditOrderItem returns results only through RestResponse.
     */
    RestResponse exportAudtiOrderItem(OrderItemAuditPageDto dto, HttpServletResponse response);
}
