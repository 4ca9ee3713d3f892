/*
 * Declares seven endpoint methods returning RestResponse, each taking one request DTO. Lookup by
 * id and update use different types, MarketActivityEditReqDto and MarketActivityEditDto, and add
 * uses MarketActivityAddDto. Paging and the unpaged full list also take separate DTOs.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.market.MarketActivityAddDto;
import com.valderex.app.trade.dto.market.MarketActivityAllReqDto;
import com.valderex.app.trade.dto.market.MarketActivityEditDto;
import com.valderex.app.trade.dto.market.MarketActivityEditReqDto;
import com.valderex.app.trade.dto.market.MarketActivityListReqDto;
import com.valderex.app.trade.dto.market.MarketActivityListRespDto;
import com.valderex.app.trade.dto.market.MarketActivityRespDto;
import com.valderex.app.trade.dto.market.MarketActivityStatusReqDto;
import com.valderex.app.trade.dto.market.MarketActivityUserQueryReqDto;
import com.valderex.app.trade.dto.market.MarketActivityUserRespDto;

/**
 * Endpoints of MarketActivityController (the mappings are on the controller).
 */
public interface IMarketActivityController {

    RestResponse getPageList(MarketActivityListReqDto marketActivityListReqDto);

    RestResponse addMarketActivity(MarketActivityAddDto marketActivityAddDto);

    /**
     * Effective-status changes use their own status DTO and do not go through
     * updateMarketActivity.
     */
    RestResponse modifyEffectiveStatus(MarketActivityStatusReqDto marketActivityStatusReqDto);

    RestResponse getAllList(MarketActivityAllReqDto marketActivityAllReqDto);

    /**
     * Takes MarketActivityEditReqDto, not the MarketActivityEditDto that updateMarketActivity
     * takes, so the fetch and the save have separate request shapes.
     */
    RestResponse getMarketActivityById(MarketActivityEditReqDto marketActivityEditReqDto);

    RestResponse updateMarketActivity(MarketActivityEditDto marketActivityEditDto);

    RestResponse getUserList(MarketActivityUserQueryReqDto marketActivityUserQueryReqDto);
}
