package com.valderex.app.trade.service.impl;

import com.valderex.app.trade.dto.marketInformationManage.MarketChannelAddReqDto;
import com.valderex.app.trade.dto.marketInformationManage.MarketChannelDetailRespDto;
import com.valderex.app.trade.dto.marketInformationManage.MarketChannelEditReqDto;
import com.valderex.app.trade.dto.marketInformationManage.MarketChannelIdReqDto;
import com.valderex.app.trade.dto.marketInformationManage.MarketChannelListReqDto;
import com.valderex.app.trade.dto.marketInformationManage.MarketChannelListRespDto;
import com.valderex.app.trade.service.IMarketChannelService;

import org.springframework.stereotype.Service;

/**
 * 市场信息管理渠道维护
 */
@Service
public class MarketChannelServiceImpl implements IMarketChannelService {
	
	@Override
	public MarketChannelListRespDto getPageList(MarketChannelListReqDto marketChannelListReqDto) {
		return null;
	}
	
	@Override
	public MarketChannelDetailRespDto loadDetail(MarketChannelIdReqDto marketChannelIdReqDto) {
		return null;
	}
	
	@Override
	public Long addMarketChannel(MarketChannelAddReqDto marketChannelAddReqDto) {
		return null;
	}
	
	@Override
	public void updateMarketChannel(MarketChannelEditReqDto marketChannelEditReqDto) {
	}
	
	@Override
	public void modifyStatus(MarketChannelIdReqDto marketChannelIdReqDto) {
		
	}

}
