/*
 * Declares four endpoint methods returning RestResponse over point-exchange request DTOs;
 * addOrUpdate uses a single DTO for both create and update.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.point.exchange.request.AddOrUpdatePointExchangingReqDto;
import com.valderex.app.trade.dto.point.exchange.request.DeletePointReqDto;
import com.valderex.app.trade.dto.point.exchange.request.ListPointExchangingPageReqDto;
import com.valderex.app.trade.dto.point.exchange.request.PointExchangingDetailPageReqDto;

/**
 * 经管-客户积分兑换
 */
public interface ICustomerPointsController {

    RestResponse list(ListPointExchangingPageReqDto listPointExchangingPageReqDto);

    /**
     * AddOrUpdatePointExchangingReqDto is also taken by
     * IPointExchangingController.addOrUpdatePointExchanging, so changing it affects both
     * interfaces.
     */
    RestResponse addOrUpdate(AddOrUpdatePointExchangingReqDto addOrUpdatePointExchangingReqDto);

    RestResponse delete(DeletePointReqDto deletePointReqDto);

    RestResponse detail(PointExchangingDetailPageReqDto pointExchangingDetailPageReqDto);
}
