package com.valderex.app.trade.service;

import com.valderex.app.trade.dto.point.exchange.request.AddOrUpdatePointExchangingReqDto;
import com.valderex.app.trade.dto.point.exchange.request.ListPointExchangingPageReqDto;
import com.valderex.app.trade.dto.point.exchange.request.PointExchangingDetailPageReqDto;
import com.valderex.app.trade.dto.point.exchange.response.ListPointExchangingPageRespDto;
import com.valderex.app.trade.dto.point.exchange.response.PointExchangingDetailRespDto;

/**
 * 描述: 积分兑换记录服务.
 */
public interface IPointExchangingService {
    /**
     * 新增或编辑积分兑换记录.
     * @param addOrUpdatePointExchangingReqDto
     */
    void addOrUpdatePointExchanging(AddOrUpdatePointExchangingReqDto addOrUpdatePointExchangingReqDto);

    /**
     * 查询积分兑换列表.
     * @param listPointExchangingPageReqDto 请求参数列表.
     * @return ListPointExchangingPageRespDto
     */
    ListPointExchangingPageRespDto getPointExchangingPage(ListPointExchangingPageReqDto listPointExchangingPageReqDto);

    /**
     * 获取积分兑换详情.
     * @param pointExchangingDetailPageReqDto
     * @return PointExchangingDetailRespDto
     */
    PointExchangingDetailRespDto getPointExchangingDetail(PointExchangingDetailPageReqDto pointExchangingDetailPageReqDto);
}
