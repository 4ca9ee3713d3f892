/*
 * Purchase-limit rules: add and edit share one DTO. Detail is fetched by id, listing is paged, and
 * status changes take an id and an Integer status.
 */
package com.valderex.app.trade.service;

import com.valderex.app.trade.dto.buyLimitation.BuyLimitaionAddDto;
import com.valderex.app.trade.dto.buyLimitation.BuyLimitationDetailDto;
import com.valderex.app.trade.dto.buyLimitation.BuyLimitationPageReqDto;
import com.valderex.app.trade.dto.buyLimitation.BuyLimitationPageRespDto;

public interface IBuyLimitationService {

    // 新增限购
    void addBuyLimitation(BuyLimitaionAddDto buyLimitaionAddDto);

    // 编辑限购
    void editBuyLimitation(BuyLimitaionAddDto buyLimitaionAddDto);

    // 详情
    BuyLimitationDetailDto detail(Long id);

    // 列表
    BuyLimitationPageRespDto page(BuyLimitationPageReqDto param);

    // 修改状态
    void modifyStatus(Long id, Integer status);
}
