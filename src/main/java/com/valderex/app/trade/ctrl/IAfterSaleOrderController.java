/*
 * Declares eight endpoint methods, all returning RestResponse. Three of them take the same boxed
 * afterSaleOrderId, and the add and update methods share one save DTO type.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.afterSaleOrder.AfterSaleOrderExamineReqDto;
import com.valderex.app.trade.dto.afterSaleOrder.AfterSaleOrderQueryReqDto;
import com.valderex.app.trade.dto.afterSaleOrder.AfterSaleOrderSaveReqDto;

/**
 * Endpoints of AfterSaleOrderController (the mappings are on the controller).
 */
public interface IAfterSaleOrderController {

    RestResponse getPageList(AfterSaleOrderQueryReqDto requestDto);

    RestResponse loadDetailById(Long afterSaleOrderId);

    /**
     * The same AfterSaleOrderSaveReqDto type serves both add and update, so changing a field here
     * affects both methods.
     */
    RestResponse addAfterSaleOrder(AfterSaleOrderSaveReqDto dto);

    RestResponse updateAfterSaleOrder(AfterSaleOrderSaveReqDto dto);

    RestResponse cancel(Long afterSaleOrderId);

    RestResponse delAfterSaleOrder(Long afterSaleOrderId);

    RestResponse audit(AfterSaleOrderExamineReqDto dto);

    RestResponse selectItemByOrderId(Long orderId);
}
