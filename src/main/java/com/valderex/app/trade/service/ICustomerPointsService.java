/*
 * Point-exchange configuration: paged list, one addOrUpdate call that both creates and edits,
 * delete by id, and detail lookup. The paged list and the detail lookup return the same
 * PointExchangingDetailRespDto type. addOrUpdate returns nothing, so it gives no id back for a new
 * entry.
 */
package com.valderex.app.trade.service;

import com.valderex.app.trade.dto.point.exchange.request.AddOrUpdatePointExchangingReqDto;
import com.valderex.app.trade.dto.point.exchange.request.ListPointExchangingPageReqDto;
import com.valderex.app.trade.dto.point.exchange.request.PointExchangingDetailPageReqDto;
import com.valderex.app.trade.dto.point.exchange.response.PointExchangingDetailRespDto;
import com.valderex.dto.BasePageResDto;

public interface ICustomerPointsService {

    /**
     * 积分兑换配置列表
     * @param pointExchangingExchangingPageReqDto
     * @return
     */
    BasePageResDto<PointExchangingDetailRespDto> list(ListPointExchangingPageReqDto pointExchangingExchangingPageReqDto);

    /**
     * 修改或添加
     * @param pointExchangingExchangingPageReqDto
     */
    void addOrUpdate(AddOrUpdatePointExchangingReqDto pointExchangingExchangingPageReqDto);

    /**
     * 删除配置
     * @param id
     */
    void delete(Long id);

    /**
     * 获取积分兑换详情
     * @param detailPageReqDto
     * @return
     */
    PointExchangingDetailRespDto detail(PointExchangingDetailPageReqDto detailPageReqDto);
}
