package com.valderex.app.trade.service;

import com.valderex.app.trade.dto.marketInformationManage.MarketChannelAddReqDto;
import com.valderex.app.trade.dto.marketInformationManage.MarketChannelDetailRespDto;
import com.valderex.app.trade.dto.marketInformationManage.MarketChannelEditReqDto;
import com.valderex.app.trade.dto.marketInformationManage.MarketChannelIdReqDto;
import com.valderex.app.trade.dto.marketInformationManage.MarketChannelListReqDto;
import com.valderex.app.trade.dto.marketInformationManage.MarketChannelListRespDto;

/**
 * <p>
 * 市场信息管理 接口
 * </p>
 */
public interface IMarketChannelService {
    /**
     * 查询市场信息管理列表接口
     * @param reqDto
     * @return
     */
    MarketChannelListRespDto getPageList(MarketChannelListReqDto reqDto);
    /**
     * 查询市场信息管理详情接口
     * @param reqDto
     * @return
     */
    MarketChannelDetailRespDto loadDetail(MarketChannelIdReqDto reqDto);
    /**
     * 创建市场信息接口
     * @param addDto
     * @return
     */
    Long addMarketChannel(MarketChannelAddReqDto addDto);
    /**
     * 编辑市场信息接口
     * @param reqDto
     */
    void updateMarketChannel(MarketChannelEditReqDto reqDto);
    /**
     * 启用、禁用市场信息接口
     * @param reqDto
     */
    void modifyStatus(MarketChannelIdReqDto reqDto);
}
