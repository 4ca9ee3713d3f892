/*
 * Priority-purchase lists: paged query, and add and update sharing one add/edit DTO. Detail lookup
 * by id request returns that same add/edit DTO shape. Status changes go through their own request
 * type.
 */
package com.valderex.app.trade.service;

import com.valderex.app.trade.dto.buyPrior.BuyPriorAddOrEditReqDto;
import com.valderex.app.trade.dto.buyPrior.BuyPriorIdReqDto;
import com.valderex.app.trade.dto.buyPrior.BuyPriorListReqDto;
import com.valderex.app.trade.dto.buyPrior.BuyPriorListRespDto;
import com.valderex.app.trade.dto.buyPrior.BuyPriorStatusChangeReqDto;

public interface IBuyPriorService {
    /**
     * 查询优先购清单
     * @param reqDto
     * @return
     */
    BuyPriorListRespDto getPageList(BuyPriorListReqDto reqDto);

    /**
     * 添加优先购清单
     * @param reqDto
     */
    void addBuyPrior(BuyPriorAddOrEditReqDto reqDto);

    /**
     * 修改优先购清单
     * @param reqDto
     */
    void updateBuyPrior(BuyPriorAddOrEditReqDto reqDto);

    /**
     * 获取优先购详情
     * @param reqDto
     * @return
     */
    BuyPriorAddOrEditReqDto getBuyPriorDetail(BuyPriorIdReqDto reqDto);

    /**
     * 修改优先购状态
     * @param reqDto
     */
    void changeBuyPriorStatus(BuyPriorStatusChangeReqDto reqDto);
}
