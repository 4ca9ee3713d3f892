/*
 * Keeps marketing channels in memory inside this service bean, with no remote or database calls. A
 * sorted concurrent map keyed by id holds the channel DTOs, and an atomic counter hands out ids
 * from 1 upward. Listing filters and pages the stored values in ascending id order, while add,
 * update and the status toggle change the stored objects directly. Each lookup by id goes through
 * getChannel, which throws when the id is null or unknown, and the data lasts only as long as the
 * bean.
 */
package com.valderex.app.trade.service.impl;

import com.valderex.app.trade.dto.marketInformationManage.MarketChannelAddReqDto;
import com.valderex.app.trade.dto.marketInformationManage.MarketChannelDetailRespDto;
import com.valderex.app.trade.dto.marketInformationManage.MarketChannelEditReqDto;
import com.valderex.app.trade.dto.marketInformationManage.MarketChannelIdReqDto;
import com.valderex.app.trade.dto.marketInformationManage.MarketChannelListReqDto;
import com.valderex.app.trade.dto.marketInformationManage.MarketChannelListRespDto;
import com.valderex.app.trade.exception.TradeRuntimeException;
import com.valderex.app.trade.service.IMarketChannelService;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 市场信息管理渠道维护
 */
@Service
public class MarketChannelServiceImpl implements IMarketChannelService {

	/**
	 * The channels, kept by this service by id; status 1 is enabled, 0 disabled.
	 */
	private final Map<Long, MarketChannelDetailRespDto> channels = new ConcurrentSkipListMap<>();

	/**
	 * incrementAndGet makes the first id 1, and each later add gets the next number.
	 */
	private final AtomicLong ids = new AtomicLong();
	
	@Override
	public MarketChannelListRespDto getPageList(MarketChannelListReqDto marketChannelListReqDto) {
		// A page number that is null or below 1 becomes 1, and a page size that is null or below 1
		// becomes 10.
		int pageNum = marketChannelListReqDto.getPageNum() == null || marketChannelListReqDto.getPageNum() < 1 ? 1 : marketChannelListReqDto.getPageNum();
		int pageSize = marketChannelListReqDto.getPageSize() == null || marketChannelListReqDto.getPageSize() < 1 ? 10 : marketChannelListReqDto.getPageSize();
		// A blank name filter matches every channel; otherwise the match is a case-sensitive
		// substring test, and a channel with a null name never matches. A null status filter
		// matches all channels.
		List<MarketChannelDetailRespDto> found = channels.values().stream()
				.filter(channel -> StringUtils.isBlank(marketChannelListReqDto.getChannelName())
						|| StringUtils.contains(channel.getChannelName(), marketChannelListReqDto.getChannelName()))
				.filter(channel -> marketChannelListReqDto.getStatus() == null || marketChannelListReqDto.getStatus().equals(channel.getStatus()))
				.collect(Collectors.toList());
		MarketChannelListRespDto marketChannelListRespDto = new MarketChannelListRespDto();
		marketChannelListRespDto.setPageNum(pageNum);
		marketChannelListRespDto.setPageSize(pageSize);
		marketChannelListRespDto.setTotal((long) found.size());
		// Total counts every match before paging. For example, pageNum 3 with pageSize 10 skips 20
		// matches and returns up to 10, and the long cast keeps the skip from overflowing int.
		marketChannelListRespDto.setList(found.stream().skip((long) (pageNum - 1) * pageSize).limit(pageSize).collect(Collectors.toList()));
		return marketChannelListRespDto;
	}
	
	@Override
	public MarketChannelDetailRespDto loadDetail(MarketChannelIdReqDto marketChannelIdReqDto) {
		// The stored object itself is returned, so any change a caller makes to it changes the
		// kept channel.
		return getChannel(marketChannelIdReqDto.getId());
	}
	
	@Override
	public Long addMarketChannel(MarketChannelAddReqDto marketChannelAddReqDto) {
		MarketChannelDetailRespDto channel = new MarketChannelDetailRespDto();
		BeanUtils.copyProperties(marketChannelAddReqDto, channel);
		// The id and status are set after the copy, so a new channel always gets a fresh id and
		// starts with status 1, whatever the request held.
		channel.setId(ids.incrementAndGet());
		channel.setStatus(1);
		channels.put(channel.getId(), channel);
		return channel.getId();
	}
	
	@Override
	public void updateMarketChannel(MarketChannelEditReqDto marketChannelEditReqDto) {
		// Every matching property of the edit request, nulls included, is copied straight onto the
		// stored channel. An unknown id throws before anything is copied.
		BeanUtils.copyProperties(marketChannelEditReqDto, getChannel(marketChannelEditReqDto.getId()));
	}
	
	@Override
	public void modifyStatus(MarketChannelIdReqDto marketChannelIdReqDto) {
		MarketChannelDetailRespDto channel = getChannel(marketChannelIdReqDto.getId());
		// The status toggles: 1 becomes 0, and any other value, including null, becomes 1.
		channel.setStatus(Integer.valueOf(1).equals(channel.getStatus()) ? 0 : 1);
	}

	private MarketChannelDetailRespDto getChannel(Long id) {
		MarketChannelDetailRespDto channel = id == null ? null : channels.get(id);
		if (channel == null) {
			throw new TradeRuntimeException("营销渠道不存在");
		}
		return channel;
	}

}
