package com.valderex.app.trade.service;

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

import java.util.List;

/**
 * 市场营销service类
 */
public interface IMarketActivityService {
    /**
     * 分页查询市场活动列表
     * @param reqDto
     * @return
     */
    MarketActivityListRespDto getPageList(MarketActivityListReqDto reqDto);

    /**
     * 新增市场活动
     * @param addDto
     * @return
     */
    Long addMarketActivity(MarketActivityAddDto addDto);

    /**
     *  修改市场活动生效失效状态
     * @param dto
     */
    void modifyEffectiveStatus(MarketActivityStatusReqDto dto);

    /**
     * 查询全部市场活动列表
     * @param reqDto
     * @return
     */
    List<MarketActivityRespDto> getAllList(MarketActivityAllReqDto reqDto);

    /**
     * 市场营销详情
     * @param reqDto
     * @return
     */
    MarketActivityEditDto getMarketActivityById(MarketActivityEditReqDto reqDto);

    /**
     * 编辑市场营销
     * @param rewardManageEditDto
     */
    void updateMarketActivity(MarketActivityEditDto rewardManageEditDto);

    /**
     * 查询活动人员
     * @param reqDto
     * @return
     */
    List<MarketActivityUserRespDto> getUserList(MarketActivityUserQueryReqDto reqDto);
}
