/*
 * Declares six endpoint methods returning RestResponse. loadDetail, MarketChannelEditGet and
 * modifyStatus all take MarketChannelIdReqDto, while paging, add and update have their own DTOs.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.marketInformationManage.MarketChannelAddReqDto;
import com.valderex.app.trade.dto.marketInformationManage.MarketChannelEditReqDto;
import com.valderex.app.trade.dto.marketInformationManage.MarketChannelIdReqDto;
import com.valderex.app.trade.dto.marketInformationManage.MarketChannelListReqDto;

/**
 * 营销渠道管理接口
 */
public interface IMarketChannelController {

    RestResponse getPageList(MarketChannelListReqDto marketChannelListReqDto);

    RestResponse loadDetail(MarketChannelIdReqDto marketChannelIdReqDto);

    RestResponse addMarketChannel(MarketChannelAddReqDto marketChannelAddReqDto);

    RestResponse MarketChannelEditGet(MarketChannelIdReqDto marketChannelIdReqDto);

    RestResponse updateMarketChannel(MarketChannelEditReqDto marketChannelEditReqDto);

    /**
     * Uses the same id DTO as the two read methods rather than a status-specific type.
     */
    RestResponse modifyStatus(MarketChannelIdReqDto marketChannelIdReqDto);
}
