/*
 * Declares three endpoint methods returning RestResponse. They take the same request DTO types
 * that ICustomerPointsController uses for its list, add-or-update and detail calls.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.point.exchange.request.AddOrUpdatePointExchangingReqDto;
import com.valderex.app.trade.dto.point.exchange.request.ListPointExchangingPageReqDto;
import com.valderex.app.trade.dto.point.exchange.request.PointExchangingDetailPageReqDto;
import com.valderex.app.trade.dto.point.exchange.response.ListPointExchangingPageRespDto;
import com.valderex.app.trade.dto.point.exchange.response.PointExchangingDetailRespDto;

/**
 * Endpoints of PointExchangingController (the mappings are on the controller).
 */
public interface IPointExchangingController {

    /**
     * A single method covers both adding and updating, with one DTO type for both.
     */
    RestResponse addOrUpdatePointExchanging(AddOrUpdatePointExchangingReqDto addOrUpdatePointExchangingReqDto);

    RestResponse getPointExchangingPage(ListPointExchangingPageReqDto listPointExchangingPageReqDto);

    RestResponse getPointExchangingDetail(PointExchangingDetailPageReqDto pointExchangingDetailPageReqDto);
}
