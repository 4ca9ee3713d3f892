/*
 * Adapts commodity screens to remote item, promotion, user, catalog, stock and messaging services.
 * Incoming request DTOs are copied by property name into item-center DTOs. Text price fields are
 * converted to BigDecimal on the way in and back to strings on the way out. Read results are
 * filled in with catalog names, status labels, organization names, delivery-point prices and
 * activity details through shared private helpers. On add and update, an enabled marketing
 * activity is created first so its id can be stored on the item, and an update publishes a sync
 * message once the item write returns.
 */
package com.valderex.app.trade.service.impl;

import com.alibaba.fastjson.JSON;
import com.dtyunxi.app.ServiceContext;
import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.item.api.IItemApi;
import com.dtyunxi.yundt.center.item.api.query.IItemQueryApi;
import com.dtyunxi.yundt.center.item.dto.query.ItemOperatorPageDto;
import com.dtyunxi.yundt.center.item.dto.query.ItemOperatorSortDto;
import com.dtyunxi.yundt.center.item.dto.request.ItemOperSortDto;
import com.dtyunxi.yundt.center.item.dto.request.ItemOperatorDto;
import com.dtyunxi.yundt.center.item.dto.response.ItemOperRespDto;
import com.dtyunxi.yundt.center.item.enums.CommonConstants;
import com.dtyunxi.yundt.center.item.eo.ItemOperatorEo;
import com.dtyunxi.yundt.center.promotion.core.api.IPromotionApi;
import com.dtyunxi.yundt.center.promotion.core.api.query.IPromotionQueryApi;
import com.dtyunxi.yundt.center.promotion.core.dto.request.DeliveryPointReqDto;
import com.dtyunxi.yundt.center.promotion.core.dto.response.ActivityDetailRespDto;
import com.dtyunxi.yundt.center.promotion.core.dto.response.DeliveryPointRespDto;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityEo;
import com.dtyunxi.yundt.center.user.api.query.IOrgQueryApi;
import com.dtyunxi.yundt.center.user.api.query.IUserQueryApi;
import com.dtyunxi.yundt.center.user.dto.OrgDto;
import com.dtyunxi.yundt.center.user.dto.UserDto;
import com.dtyunxi.yundt.cmpt.catalog.api.ICmptCatalogQueryApi;
import com.dtyunxi.yundt.cmpt.catalog.dto.response.CmptCatalogDto;
import com.dtyunxi.yundt.cmpt.media.eo.CmptMediaEo;
import com.dtyunxi.yundt.commons.exception.CommonBusinessRuntimeException;
import com.dtyunxi.yundt.commons.mq.service.ICommonsMqService;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.valderex.app.trade.dto.commodity.ActivityItemDeliveryPointPriceDto;
import com.valderex.app.trade.dto.commodity.CmptMediaDto;
import com.valderex.app.trade.dto.commodity.CommodityAddReqDto;
import com.valderex.app.trade.dto.commodity.CommodityDelReqDto;
import com.valderex.app.trade.dto.commodity.CommodityDetailRespDto;
import com.valderex.app.trade.dto.commodity.CommodityEditRespDto;
import com.valderex.app.trade.dto.commodity.CommodityExchangeSortReqDto;
import com.valderex.app.trade.dto.commodity.CommodityIdReqDto;
import com.valderex.app.trade.dto.commodity.CommodityListDto;
import com.valderex.app.trade.dto.commodity.CommodityListReqDto;
import com.valderex.app.trade.dto.commodity.CommodityListRespDto;
import com.valderex.app.trade.dto.commodity.CommodityOneClickClearReqDto;
import com.valderex.app.trade.dto.commodity.CommodityOperSortDto;
import com.valderex.app.trade.dto.commodity.CommodityOperSortReqDto;
import com.valderex.app.trade.dto.commodity.CommodityOperatorSortListDto;
import com.valderex.app.trade.dto.commodity.CommodityOperatorSortReqDto;
import com.valderex.app.trade.dto.commodity.CommodityPointDto;
import com.valderex.app.trade.dto.commodity.CommodityPointListReqDto;
import com.valderex.app.trade.dto.commodity.CommodityPointListRespDto;
import com.valderex.app.trade.dto.commodity.CommoditySellPriceReqDto;
import com.valderex.app.trade.dto.commodity.CommoditySortListDto;
import com.valderex.app.trade.dto.commodity.CommoditySortListReqDto;
import com.valderex.app.trade.dto.commodity.CommodityStockDto;
import com.valderex.app.trade.dto.commodity.CommodityStockReqDto;
import com.valderex.app.trade.dto.commodity.CommodityUpdateReqDto;
import com.valderex.app.trade.dto.market.MarketActivityDto;
import com.valderex.app.trade.dto.market.MarketActivityShowDto;
import com.valderex.app.trade.enums.BusiType;
import com.valderex.app.trade.exception.TradeRuntimeException;
import com.valderex.app.trade.service.ICommodityService;
import com.valderex.center.management.api.query.IStockQueryApi;
import com.valderex.center.management.dto.request.StockReqDto;
import com.valderex.center.management.eo.StockEo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring bean whose only fields are injected service clients and a static logger, so no request
 * state is kept between calls.
 */
@Service
public class CommodityServiceImpl implements ICommodityService{

	/**
	 * Used to log the raw stock query result in the stock list and the item id sent to the sync
	 * queue.
	 */
	private static final Logger logger = LoggerFactory.getLogger(CommodityServiceImpl.class);
	
	@Autowired
	private IPromotionApi promotionApi;
	
	@Autowired
	private IItemApi itemApi;
	
	@Autowired
	private IItemQueryApi itemQueryApi;
	
	@Autowired
	private ICommonsMqService commonsMqService;
	
	@Autowired
	private IPromotionQueryApi promotionQueryApi;
	
	@Autowired
	private IUserQueryApi userQueryApi;
	
	@Autowired
	private ICmptCatalogQueryApi cmptCatalogQueryApi;
	
	/**
	 * Resolves an item's organization for the "(full name)" suffix on system items and for
	 * grouping purchase lists.
	 */
	@Autowired
	private IOrgQueryApi orgQueryApiImpl;
	
	@Resource
    private IStockQueryApi stockQueryApi;
	
	@Autowired
	private MarketActivityServiceImpl marketActivityServiceImpl;
	
	
	
	
	/**
	 * 分页查询商品列表
	 */
	public CommodityListRespDto getPageList(CommodityListReqDto commodityListReqDto) {
		
		// Spring's copyProperties copies only properties whose names match and whose types are
		// assignable; request fields with no match are dropped.
		ItemOperatorPageDto itemOperatorPageDto = new ItemOperatorPageDto();
		BeanUtils.copyProperties(commodityListReqDto, itemOperatorPageDto);
		PageInfo<ItemOperatorEo> pageInfo = itemQueryApi.queryPageItemOperator(itemOperatorPageDto).getData();
		List<ItemOperatorEo> list = null;
		// A missing page or an empty page returns null, not an empty response, so callers lose the
		// paging totals and must handle null.
		if(null == pageInfo) {
			return null;
		}else{
			list = pageInfo.getList();
		}
		if(CollectionUtils.isEmpty(list)) {
			return null;
		}
		List<CommodityListDto> commodityListDtos = Lists.newArrayList();
		List<ActivityItemDeliveryPointPriceDto> activityItemDeliveryPointPriceDtos = null;
		ActivityItemDeliveryPointPriceDto activityItemDeliveryPointPriceDto = null;
		DeliveryPointReqDto deliveryPointReqDto = null;
		CommodityListRespDto commodityListRespDto = new CommodityListRespDto();
		CommodityListDto commodityListDto = null;
		for(ItemOperatorEo e: list) {
			commodityListDto = new CommodityListDto();
			BeanUtils.copyProperties(e, commodityListDto);
			// A sell price shows only when it is above zero; null and 0 both come out as an empty
			// string, so a free item looks unpriced.
			if(e.getSellPrice() != null && e.getSellPrice().doubleValue() > 0) {
				commodityListDto.setSellPrice(String.valueOf(e.getSellPrice()));
			}else {
				commodityListDto.setSellPrice("");
			}
			
			if(e.getCatalogId() != null) {
				commodityListDto.setCatalogName(getCataLogName(e.getCatalogId()));
			}else {
				commodityListDto.setCatalogName("未分类");
			}
			// The four flag checks exclude one another; the draft check runs last and wins
			// whenever status is -1. Other combinations, such as status 0, leave the label unset.
			// Example: isSell=1, isBuy=0, status=1 gives the on-sale, purchase-stopped label.
			if(e.getIsSell().intValue() == 1 && e.getIsBuy().intValue() == 1 && e.getStatus().intValue() == 1) {
				commodityListDto.setCommodityStatus("在售可购");
			}
			if(e.getIsSell().intValue() == 1 && e.getIsBuy().intValue() == 0 && e.getStatus().intValue() == 1) {
				commodityListDto.setCommodityStatus("在售停购");
			}
			if(e.getIsSell().intValue() == 0 && e.getIsBuy().intValue() == 1 && e.getStatus().intValue() == 1) {
				commodityListDto.setCommodityStatus("非在售可购");
			}
			if(e.getIsSell().intValue() == 0 && e.getIsBuy().intValue() == 0 && e.getStatus().intValue() == 1) {
				commodityListDto.setCommodityStatus("非在售停购");
			}
			if(e.getStatus().intValue() == -1) {
				commodityListDto.setCommodityStatus("草稿");
			}
			// A skuId of 0 marks a custom item; any other value is treated as a system item that
			// needs an organization and may need delivery-point prices.
			if(e.getSkuId() == 0L) {
				commodityListDto.setItemType("自定义商品");
			}else {
				// A fresh list for each system row keeps rows from sharing the same price list.
				activityItemDeliveryPointPriceDtos = Lists.newArrayList();
				// This is one remote lookup per system row; a row whose organization cannot be
				// found aborts the whole page with code "500".
				OrgDto orgDto = orgQueryApiImpl.loadDetailsById(e.getOrgId()).getData();
				if(null == orgDto) {
					throw new CommonBusinessRuntimeException(String.valueOf(500), "商品列表商品:'"+e.getItemName()+"'查询不到所属组织");
				}
				// The organization's full name is appended to the display name, e.g. item "Rice"
				// in org "East Hub" shows as "Rice(East Hub)".
				commodityListDto.setItemName(commodityListDto.getItemName()+"("+orgDto.getFullName()+")");
				// Delivery-point prices are fetched only when no stock price is stored. updateItem
				// stores null here for system items left blank, and this branch reads that null.
				// The query is keyed by skuId and policy activity id, the same as
				// activityItemDeliveryPointPriceToDto.
				if(e.getStockPrice() == null || e.getStockPrice().toString().trim().equals("")) {
					deliveryPointReqDto = new DeliveryPointReqDto();
					deliveryPointReqDto.setSkuId(e.getSkuId());
					deliveryPointReqDto.setActivityId(e.getPolicyActivityId());
					List<DeliveryPointRespDto> deliveryPointRespDtos = promotionQueryApi.selectDeliveryPoint(deliveryPointReqDto).getData();
					if(CollectionUtils.isNotEmpty(deliveryPointRespDtos)) {
						for(DeliveryPointRespDto d:deliveryPointRespDtos) {
							activityItemDeliveryPointPriceDto = new ActivityItemDeliveryPointPriceDto();
							BeanUtils.copyProperties(d, activityItemDeliveryPointPriceDto);
							activityItemDeliveryPointPriceDtos.add(activityItemDeliveryPointPriceDto);
						}
					}
					commodityListDto.setActivityItemDeliveryPointPriceDtoList(activityItemDeliveryPointPriceDtos);
				}				
				commodityListDto.setItemType("系统商品");
			}	
			commodityListDtos.add(commodityListDto);
		}
		// The paging figures come from the remote page, so the total counts stored records rather
		// than only the converted rows on this page.
		commodityListRespDto.setPageNum(pageInfo.getPageNum());
		commodityListRespDto.setPageSize(pageInfo.getPageSize());
		commodityListRespDto.setPages(pageInfo.getPages());
		commodityListRespDto.setTotal(pageInfo.getTotal());
		commodityListRespDto.setList(commodityListDtos);
		return commodityListRespDto;
	}

	/**
	 * 单个商品详情
	 */
	public CommodityDetailRespDto loadDetail(CommodityIdReqDto commodityIdReqDto) {
		CommodityDetailRespDto commodityDetailRespDto = new CommodityDetailRespDto();
		//查询商品
		ItemOperatorDto itemOperatorEo =  itemQueryApi.loadItemOperatorById(commodityIdReqDto.getId()).getData();
		// A missing item throws here, while editItem returns null for the same case.
		if(itemOperatorEo == null) {
			throw new TradeRuntimeException("不存在该商品");
		}
		BeanUtils.copyProperties(itemOperatorEo, commodityDetailRespDto);
		
		//保证价格为空时，输出为空
		if(itemOperatorEo.getConversionRate() != null && itemOperatorEo.getConversionRate().doubleValue() > 0) {
			// Each numeric field is blank when null or not positive, so a stored 0 also shows as
			// blank.
			commodityDetailRespDto.setConversionRate(String.valueOf(itemOperatorEo.getConversionRate()));
		}else {
			commodityDetailRespDto.setConversionRate("");
		}
		if(itemOperatorEo.getSellPrice() != null && itemOperatorEo.getSellPrice().doubleValue() > 0) {
			commodityDetailRespDto.setSellPrice(String.valueOf(itemOperatorEo.getSellPrice()));
		}else {
			commodityDetailRespDto.setSellPrice("");
		}
		if(itemOperatorEo.getStockPrice() != null && itemOperatorEo.getStockPrice().doubleValue() > 0) {
			commodityDetailRespDto.setStockPrice(String.valueOf(itemOperatorEo.getStockPrice()));
		}else {
			commodityDetailRespDto.setStockPrice("");
		}
		if(itemOperatorEo.getExchangeIntegral() != null && itemOperatorEo.getExchangeIntegral().doubleValue() > 0) {
			// Points are shown as a whole number; 12.7 becomes "12" because intValue truncates.
			commodityDetailRespDto.setExchangeIntegral(String.valueOf(itemOperatorEo.getExchangeIntegral().intValue()));
		}else {
			commodityDetailRespDto.setExchangeIntegral("");
		}
		
		if(itemOperatorEo.getIsSell().intValue() == 1 && itemOperatorEo.getIsBuy().intValue() == 1 && itemOperatorEo.getStatus().intValue() == 1) {
			commodityDetailRespDto.setCommodityStatus("在售可购");
		}
		if(itemOperatorEo.getIsSell().intValue() == 1 && itemOperatorEo.getIsBuy().intValue() == 0 && itemOperatorEo.getStatus().intValue() == 1) {
			commodityDetailRespDto.setCommodityStatus("在售停购");
		}
		if(itemOperatorEo.getIsSell().intValue() == 0 && itemOperatorEo.getIsBuy().intValue() == 1 && itemOperatorEo.getStatus().intValue() == 1) {
			commodityDetailRespDto.setCommodityStatus("非在售可购");
		}
		if(itemOperatorEo.getIsSell().intValue() == 0 && itemOperatorEo.getIsBuy().intValue() == 0 && itemOperatorEo.getStatus().intValue() == 1) {
			commodityDetailRespDto.setCommodityStatus("非在售停购");
		}
		if(itemOperatorEo.getStatus().intValue() == -1) {
			commodityDetailRespDto.setCommodityStatus("草稿");
		}
		if(itemOperatorEo.getCatalogId() != null) {
			commodityDetailRespDto.setCatalogName(getCataLogName(itemOperatorEo.getCatalogId()));
		}else {
			commodityDetailRespDto.setCatalogName("未分类");
		}
		//查询多点经营价格
		if((itemOperatorEo.getStockPrice() == null || itemOperatorEo.getStockPrice().toString().trim().equals("")) && itemOperatorEo.getSkuId() > 0L) {
			// Only system items (skuId > 0) with no stock price get the delivery-point price list;
			// other items leave it unset.
			List<ActivityItemDeliveryPointPriceDto> activityItemDeliveryPointPriceDtos = activityItemDeliveryPointPriceToDto(itemOperatorEo);
			commodityDetailRespDto.setActivityItemDeliveryPointPriceDtoList(activityItemDeliveryPointPriceDtos);							
		}		
			
		//商品营销活动
		if(itemOperatorEo.getMarketActivityId() != null) {
			MarketActivityShowDto marketActivityShowDto = null;
			// If the linked activity cannot be loaded, the activity view stays null but is still
			// set on the response.
			ActivityDetailRespDto activityDetailRespDto = promotionQueryApi.loadDetailActivity(itemOperatorEo.getMarketActivityId()).getData();
			if(activityDetailRespDto != null && activityDetailRespDto.getActivityEo() != null) {
				marketActivityShowDto = new MarketActivityShowDto();
				ActivityEo activityEo = activityDetailRespDto.getActivityEo();
				BeanUtils.copyProperties(activityEo, marketActivityShowDto);	
				if(activityEo.getRebateType() != null) {
					// Code 1 and code 2 map to the business-unit and accounting-unit labels, and
					// any other non-null code maps to the amount label. A null type leaves the
					// copied value as it is.
					if(activityEo.getRebateType().intValue() == 1) {
						marketActivityShowDto.setRebateType("按业务单位");
					}else if(activityEo.getRebateType().intValue() == 2) {
						marketActivityShowDto.setRebateType("按核算单位");
					}else {
						marketActivityShowDto.setRebateType("按金额(元)");
					}
				}
				// Rebate amounts are shown truncated to integers, e.g. 5.9 becomes "5"; null stays
				// null.
				marketActivityShowDto.setRebateNum(activityEo.getRebateNum() != null ? String.valueOf(activityEo.getRebateNum().intValue()) : null);
				marketActivityShowDto.setRebateNumMax(activityEo.getRebateNumMax() != null ? String.valueOf(activityEo.getRebateNumMax().intValue()) : null);
			}
			commodityDetailRespDto.setMarketActivityShowDto(marketActivityShowDto);
		}
		
		// Only 0 and 1 get a label; any other value, or null, leaves the exchange and sell
		// descriptions unset.
		if(itemOperatorEo.getIsExchange() != null && itemOperatorEo.getIsExchange().intValue() == 0) {
			commodityDetailRespDto.setExchangeType("不允许兑换");
		}
		
		if(itemOperatorEo.getIsExchange() != null && itemOperatorEo.getIsExchange().intValue() == 1) {
			commodityDetailRespDto.setExchangeType("允许兑换");
		}
		
		if(itemOperatorEo.getIsSell() != null && itemOperatorEo.getIsSell().intValue() == 0) {
			commodityDetailRespDto.setSellType("不允许销售");
		}
		if(itemOperatorEo.getIsSell() != null && itemOperatorEo.getIsSell().intValue() == 1) {
			commodityDetailRespDto.setSellType("允许销售");
		}
		
		//查询商品图片
		commodityDetailRespDto.setCmptMediaDtos(cmptMediaPropertyToDto(itemOperatorEo.getMediaEos()));
		return commodityDetailRespDto;
	}
	/**
	 * 新增单个商品
	 */
	public Long addItem(CommodityAddReqDto commodityAddReqDto) {
		
		ItemOperatorDto itemOperatorDto = new ItemOperatorDto();
		// checkCatalog returns true only for an existing catalog that is not a leaf. A null
		// catalog id passes, and an unknown id throws "catalog not found".
		if(checkCatalog(commodityAddReqDto.getCatalogId())) {
			throw new CommonBusinessRuntimeException("商品分类不是底层类目，请修改");
		}
		// String prices in the request are not assignable to the DTO's BigDecimal fields, so
		// copyProperties skips them and they are parsed by hand below.
		BeanUtils.copyProperties(commodityAddReqDto, itemOperatorDto);
		
		if(commodityAddReqDto.getConversionRate() != null && !commodityAddReqDto.getConversionRate().trim().equals("")) {
			// A blank or null value is stored as null, unlike updateItem which stores 0.
			// Non-numeric text makes the BigDecimal constructor throw NumberFormatException.
			itemOperatorDto.setConversionRate(new BigDecimal(commodityAddReqDto.getConversionRate()));
		}else {
			itemOperatorDto.setConversionRate(null);
		}
		
		if(commodityAddReqDto.getStockPrice() != null && !commodityAddReqDto.getStockPrice().trim().equals("")) {
			itemOperatorDto.setStockPrice(new BigDecimal(commodityAddReqDto.getStockPrice()));
		}else {
			itemOperatorDto.setStockPrice(null);
		}
		
		if(commodityAddReqDto.getSellPrice() != null && !commodityAddReqDto.getSellPrice().trim().equals("")) {
			itemOperatorDto.setSellPrice(new BigDecimal(commodityAddReqDto.getSellPrice()));
		}else {
			itemOperatorDto.setSellPrice(null);
		}
		
		if(commodityAddReqDto.getExchangeIntegral() != null && !commodityAddReqDto.getExchangeIntegral().trim().equals("")) {
			itemOperatorDto.setExchangeIntegral(new BigDecimal(commodityAddReqDto.getExchangeIntegral()));
		}else {
			itemOperatorDto.setExchangeIntegral(null);
		}
		
		// The activity is created in the promotion service before the item is saved, because the
		// item must carry the new activity id. Both the enable flag of 1 and a non-null activity
		// body are needed.
		if(commodityAddReqDto.getEnableActivity() != null && commodityAddReqDto.getEnableActivity().intValue() == 1 && commodityAddReqDto.getMarketActivityDto() != null) {
			marketActivityPropertyCopy(commodityAddReqDto.getMarketActivityDto(), itemOperatorDto);
		}
		
		List<CmptMediaDto> cmptMediaDtos = commodityAddReqDto.getCmptMediaDtos();
		// This throws when more than five images are given. An empty or null list leaves the media
		// unset.
		cmptMediaPropertyCopy(cmptMediaDtos,itemOperatorDto);
		
		// A logged-in user is required. getUserDto throws if there is no user id, no user or no
		// organization, which makes get(0) below valid.
		Long userId = ServiceContext.getContext().getRequestUserId();
		UserDto data = getUserDto(userId);
		// The new item belongs to the first organization in the creating user's list.
		itemOperatorDto.setOrgId(data.getOrgList().get(0).getId());
		itemOperatorDto.setCreatePerson(data.getUserName());
		itemOperatorDto.setCreateTime(new Date());
		
		// Returns the id assigned by the item service.
		Long id = itemApi.addItemOperator(itemOperatorDto).getData();
		return id;
	}

	/**
	 * 编辑单个商品
	 */
	public CommodityEditRespDto editItem(CommodityIdReqDto commodityIdReqDto) {
		CommodityEditRespDto commodityEditRespDto = new CommodityEditRespDto();
		//查询商品
		ItemOperatorDto itemOperatorEo =  itemQueryApi.loadItemOperatorById(commodityIdReqDto.getId()).getData();
		// A missing item returns null here, not an exception as in loadDetail.
		if(itemOperatorEo == null) {
			return null;
		}
		BeanUtils.copyProperties(itemOperatorEo, commodityEditRespDto);
		//保证价格为空时，输出为空		
		if(itemOperatorEo.getConversionRate() != null && itemOperatorEo.getConversionRate().doubleValue() > 0) {
			commodityEditRespDto.setConversionRate(String.valueOf(itemOperatorEo.getConversionRate()));
		}else {
			commodityEditRespDto.setConversionRate("");
		}
		if(itemOperatorEo.getSellPrice() != null && itemOperatorEo.getSellPrice().doubleValue() > 0) {
			commodityEditRespDto.setSellPrice(String.valueOf(itemOperatorEo.getSellPrice()));
		}else {
			commodityEditRespDto.setSellPrice("");
		}
		if(itemOperatorEo.getStockPrice() != null && itemOperatorEo.getStockPrice().doubleValue() > 0) {
			commodityEditRespDto.setStockPrice(String.valueOf(itemOperatorEo.getStockPrice()));
		}else {
			commodityEditRespDto.setStockPrice("");
		}
		if(itemOperatorEo.getExchangeIntegral() != null && itemOperatorEo.getExchangeIntegral().doubleValue() > 0) {
			commodityEditRespDto.setExchangeIntegral(String.valueOf(itemOperatorEo.getExchangeIntegral().intValue()));
		}else {
			commodityEditRespDto.setExchangeIntegral("");
		}
		//查询多点经营价格
		if((itemOperatorEo.getStockPrice() == null || itemOperatorEo.getStockPrice().toString().trim().equals("")) && itemOperatorEo.getSkuId() > 0L) {
			List<ActivityItemDeliveryPointPriceDto> activityItemDeliveryPointPriceDtos = activityItemDeliveryPointPriceToDto(itemOperatorEo);
			commodityEditRespDto.setActivityItemDeliveryPointPriceDtoList(activityItemDeliveryPointPriceDtos);							
		}
		
		if(itemOperatorEo.getMarketActivityId() != null) {
			MarketActivityShowDto marketActivityShowDto = null;
			ActivityDetailRespDto activityDetailRespDto = promotionQueryApi.loadDetailActivity(itemOperatorEo.getMarketActivityId()).getData();
			if(activityDetailRespDto != null && activityDetailRespDto.getActivityEo() != null) {
				marketActivityShowDto = new MarketActivityShowDto();
				ActivityEo activityEo = activityDetailRespDto.getActivityEo();
				BeanUtils.copyProperties(activityEo, marketActivityShowDto);				
				// Unlike loadDetail, the rebate type is returned as its raw code, e.g. 2 becomes
				// "2", so the edit form can preselect it.
				marketActivityShowDto.setRebateType(activityEo.getRebateType() != null ? String.valueOf(activityEo.getRebateType().intValue()) : null);
				marketActivityShowDto.setRebateNum(activityEo.getRebateNum() != null ? String.valueOf(activityEo.getRebateNum().intValue()) : null);
				marketActivityShowDto.setRebateNumMax(activityEo.getRebateNumMax() != null ? String.valueOf(activityEo.getRebateNumMax().intValue()) : null);
			}
			commodityEditRespDto.setMarketActivityShowDto(marketActivityShowDto);
		}
		// Blank-URL images are filtered out the same way as in the detail view.
		commodityEditRespDto.setCmptMediaDtos(cmptMediaPropertyToDto(itemOperatorEo.getMediaEos()));
		return commodityEditRespDto;
	}

	/**
	 * 修改单个商品
	 */
	public void updateItem(CommodityUpdateReqDto commodityUpdateReqDto) {
		
		ItemOperatorDto itemOperatorDto = new ItemOperatorDto();
		// Applies the same leaf-catalog rule as addItem before anything is written.
		if(checkCatalog(commodityUpdateReqDto.getCatalogId())) {
			throw new CommonBusinessRuntimeException("商品分类不是底层类目，请修改");
		}
		BeanUtils.copyProperties(commodityUpdateReqDto, itemOperatorDto);
		if(commodityUpdateReqDto.getConversionRate() != null && !commodityUpdateReqDto.getConversionRate().trim().equals("")) {
			itemOperatorDto.setConversionRate(new BigDecimal(commodityUpdateReqDto.getConversionRate()));
		}else {
			// A blank value becomes 0 on update, whereas addItem stores null for the same input.
			itemOperatorDto.setConversionRate(new BigDecimal(0));
		}
		
		if(commodityUpdateReqDto.getStockPrice() != null && !commodityUpdateReqDto.getStockPrice().trim().equals("")) {
			itemOperatorDto.setStockPrice(new BigDecimal(commodityUpdateReqDto.getStockPrice()));
		}else {
			//系统商品不填进货价时为空，列表和详情据此取多点经营价格
			itemOperatorDto.setStockPrice(itemQueryApi.loadItemOperatorById(commodityUpdateReqDto.getId()).getData().getSkuId() > 0L ? null : new BigDecimal(0));
		}
		
		if(commodityUpdateReqDto.getSellPrice() != null && !commodityUpdateReqDto.getSellPrice().trim().equals("")) {
			itemOperatorDto.setSellPrice(new BigDecimal(commodityUpdateReqDto.getSellPrice()));
		}else {
			itemOperatorDto.setSellPrice(new BigDecimal(0));
		}
		
		if(commodityUpdateReqDto.getExchangeIntegral() != null && !commodityUpdateReqDto.getExchangeIntegral().trim().equals("")) {
			itemOperatorDto.setExchangeIntegral(new BigDecimal(commodityUpdateReqDto.getExchangeIntegral()));
		}else {
			itemOperatorDto.setExchangeIntegral(new BigDecimal(0));
		}
		// Each update with the activity enabled creates a new activity record. Its id then
		// replaces any marketActivityId copied from the request.
		if(commodityUpdateReqDto.getEnableActivity() != null && commodityUpdateReqDto.getEnableActivity().intValue() == 1 && commodityUpdateReqDto.getMarketActivityDto() != null) {
			marketActivityPropertyCopy(commodityUpdateReqDto.getMarketActivityDto(), itemOperatorDto);
		}
		
		List<CmptMediaDto> cmptMediaDtos = commodityUpdateReqDto.getCmptMediaDtos();
		// Media is set only when images are sent; an empty list leaves the DTO's media field as
		// copied from the request.
		cmptMediaPropertyCopy(cmptMediaDtos,itemOperatorDto);
		
		Long userId = ServiceContext.getContext().getRequestUserId();
		UserDto data = getUserDto(userId);
		// Only the update user and time are stamped; the owning organization is left as sent.
		itemOperatorDto.setUpdatePerson(data.getUserName());
		itemOperatorDto.setUpdateTime(new Date());
		itemApi.updateItemOperator(itemOperatorDto);
		
		// Publishing comes after updateItemOperator, so any exception earlier in the method means
		// no message is sent.
		pushMessageToQueue(commodityUpdateReqDto.getId()); //发消息到同步库存
		
	}

	
	/**
	 * 根据id删除商品
	 */
	public void deleteItemById(CommodityDelReqDto commodityDelReqDto) {
		// The id is passed straight to the item service with no existence check in this layer.
		itemApi.delItemOperator(commodityDelReqDto.getId());
	}
	
	/**
	 * 一键清除
	 */
	public void oneClickClear(CommodityOneClickClearReqDto commodityOneClickClearReqDto) {

		// Scope is the tenant id taken from the request body, not from the logged-in user.
		itemApi.oneClickClear(commodityOneClickClearReqDto.getTenantId());
	}
	
	
	/**
	 * 更新销售商品价格
	 */
	public void updatePrice(CommoditySellPriceReqDto commoditySellPriceReqDto) {
		ItemOperatorDto itemOperatorDto = new ItemOperatorDto();
		// Only the sell price is converted; a blank value becomes 0. Unlike updateItem, no user
		// stamp is added and no sync message is sent.
		BeanUtils.copyProperties(commoditySellPriceReqDto, itemOperatorDto);
		if(commoditySellPriceReqDto.getSellPrice() != null && !commoditySellPriceReqDto.getSellPrice().trim().equals("")) {
			itemOperatorDto.setSellPrice(new BigDecimal(commoditySellPriceReqDto.getSellPrice()));
		}else {
			itemOperatorDto.setSellPrice(new BigDecimal(0));
		}		
		itemApi.updateItemOperator(itemOperatorDto);				
	}

	/**
	 * 积分商品列表
	 */
	public CommodityPointListRespDto itemList(CommodityPointListReqDto commodityPointListReqDto) {

		CommodityPointListRespDto commodityPointListRespDto = new CommodityPointListRespDto();
		ItemOperatorPageDto itemOperatorPageDto = new ItemOperatorPageDto();
		BeanUtils.copyProperties(commodityPointListReqDto, itemOperatorPageDto);
		// This is forced to 1 whatever the request says, so only exchangeable items are listed.
		itemOperatorPageDto.setIsExchange(1);
		PageInfo<ItemOperatorEo> pageInfo = itemQueryApi.queryPageItemOperator(itemOperatorPageDto).getData();
		List<ItemOperatorEo> list = null;
		if(null == pageInfo) {
			return null;
		}else{
			list = pageInfo.getList();
		}
		if(CollectionUtils.isEmpty(list)) {
			return null;
		}
		List<CommodityPointDto> commodityPointDtos = Lists.newArrayList();
		CommodityPointDto commodityPointDto = null;
		for(ItemOperatorEo i : list) {
			commodityPointDto = new CommodityPointDto();
			BeanUtils.copyProperties(i, commodityPointDto);			
			StockReqDto stockReqDto = new StockReqDto();
			// Matching item fields are copied into the stock filter before the item id is set as
			// the stock item key.
			BeanUtils.copyProperties(i, stockReqDto);
			stockReqDto.setStockItemIdStr(i.getId());
			List<StockEo> stockEos =  stockQueryApi.selectStockList(stockReqDto).getData();
			// Only the first stock record is used. With none, inventory is 0 and stockId stays
			// unset.
			if(stockEos != null && stockEos.size() > 0 ) {
				commodityPointDto.setInventory(stockEos.get(0).getItemNum());
				commodityPointDto.setStockId(stockEos.get(0).getId());
			}else {
				commodityPointDto.setInventory(BigDecimal.ZERO);
			}
			if(i.getCatalogId() != null) {
				commodityPointDto.setCatalogName(getCataLogName(i.getCatalogId()));
			}else {
				commodityPointDto.setCatalogName("未分类");
			}
			commodityPointDtos.add(commodityPointDto);
		}
		commodityPointListRespDto.setPageNum(pageInfo.getPageNum());
		commodityPointListRespDto.setPageSize(pageInfo.getPageSize());
		commodityPointListRespDto.setPages(pageInfo.getPages());
		commodityPointListRespDto.setTotal(pageInfo.getTotal());
		commodityPointListRespDto.setList(commodityPointDtos);
		return commodityPointListRespDto;
	}
	
	/**
	 * 分页查询商品信息
	 */
	public CommodityListRespDto selectItemSortPage(CommoditySortListReqDto commoditySortListReqDto) {
		
		CommodityListRespDto commodityListRespDto = new CommodityListRespDto();
		ItemOperatorPageDto itemOperatorPageDto = new ItemOperatorPageDto();
		BeanUtils.copyProperties(commoditySortListReqDto, itemOperatorPageDto);
		// Sort type 1 narrows the query to item type 0 with sort query 1; any other sort type uses
		// sort query 2 with no item-type filter.
		if(commoditySortListReqDto.getSortType().intValue() == 1) {
			itemOperatorPageDto.setItemType(0);
			itemOperatorPageDto.setSortQueryType(1);
		}else {
			itemOperatorPageDto.setSortQueryType(2);
		}
		PageInfo<ItemOperatorEo> pageInfo = itemQueryApi.queryPageItemOperator(itemOperatorPageDto).getData();
		List<ItemOperatorEo> list = null;
		if(null == pageInfo) {
			return null;
		}else{
			list = pageInfo.getList();
		}
		if(CollectionUtils.isEmpty(list)) {
			return null;
		}
		List<CommoditySortListDto> listDtos = Lists.newArrayList();
		CommoditySortListDto commoditySortListDto = null;
		for(ItemOperatorEo i : list) {
			commoditySortListDto = new CommoditySortListDto();
			BeanUtils.copyProperties(i, commoditySortListDto);
			if(i.getCatalogId() != null) {
				commoditySortListDto.setCatalogName(getCataLogName(i.getCatalogId()));
			}else {
				commoditySortListDto.setCatalogName("未分类");
			}
			// Uses the same custom versus system rule as the main list.
			if(i.getSkuId() == 0L) {
				commoditySortListDto.setItemType("自定义商品");
			}else {
				commoditySortListDto.setItemType("系统商品");
			}
			listDtos.add(commoditySortListDto);
		}
		commodityListRespDto.setPageNum(pageInfo.getPageNum());
		commodityListRespDto.setPageSize(pageInfo.getPageSize());
		commodityListRespDto.setPages(pageInfo.getPages());
		commodityListRespDto.setTotal(pageInfo.getTotal());
		commodityListRespDto.setList(listDtos);
		return commodityListRespDto;
	}
	
	/**
	 * 添加商品排序
	 */
	public void addItemOperSort(CommodityOperSortReqDto commodityOperSortReqDto) {
		List<ItemOperSortDto> sortDtos = Lists.newArrayList();
		ItemOperSortDto itemOperSortDto = null;
		List<CommodityOperSortDto> commodityOperSortDtos = commodityOperSortReqDto.getCommodityOperSortDtos();
		// An empty or null selection throws code "500". Otherwise every entry is converted and
		// sent in one call together with the sort type.
		if(CollectionUtils.isNotEmpty(commodityOperSortDtos)) {
			for(CommodityOperSortDto c : commodityOperSortDtos) {
				itemOperSortDto = new ItemOperSortDto();
				BeanUtils.copyProperties(c, itemOperSortDto);
				sortDtos.add(itemOperSortDto);
			}
			itemApi.addItemOperSort(sortDtos, commodityOperSortReqDto.getSortType());
		}else {
			throw new CommonBusinessRuntimeException(String.valueOf(500), "请选择添加商品");
		}
	}

	/**
	 * 商品排序交换
	 */
	public void exchangeItemOperSort(CommodityExchangeSortReqDto commodityExchangeSortReqDto) {
		ItemOperSortDto itemOperSortDto1 = null;
		ItemOperSortDto itemOperSortDto2 = null;
		// Both positions must be present; if either is null, the method returns without calling
		// the item service.
		if(commodityExchangeSortReqDto.getCommodityOperSortDto1() != null && commodityExchangeSortReqDto.getCommodityOperSortDto2() != null) {
			itemOperSortDto1 = new ItemOperSortDto();
			itemOperSortDto2 = new ItemOperSortDto();
			BeanUtils.copyProperties(commodityExchangeSortReqDto.getCommodityOperSortDto1(), itemOperSortDto1);
			BeanUtils.copyProperties(commodityExchangeSortReqDto.getCommodityOperSortDto2(), itemOperSortDto2);
			itemApi.exchangeItemOperSort(itemOperSortDto1, itemOperSortDto2, commodityExchangeSortReqDto.getSortType(), commodityExchangeSortReqDto.getSetType());
		}
	}

	/**
	 * 查询销售商品列表
	 */
	public List<CommodityOperatorSortListDto> selectItemSellSort(CommodityOperatorSortReqDto commodityOperatorSortReqDto) {
		
		List<CommodityOperatorSortListDto> commodityOperatorSortListDtos = Lists.newArrayList(); 
		ItemOperatorSortDto itemOperatorSortDto = new ItemOperatorSortDto();
		BeanUtils.copyProperties(commodityOperatorSortReqDto, itemOperatorSortDto);
		List<ItemOperatorEo> list = itemQueryApi.selectItemOperatorSort(itemOperatorSortDto).getData();
		// An empty result returns null rather than an empty list.
		if(CollectionUtils.isEmpty(list)) {
			return null;
		}
		CommodityOperatorSortListDto commodityOperatorSortListDto = null;
		for(ItemOperatorEo i : list) {
			commodityOperatorSortListDto = new CommodityOperatorSortListDto();
			BeanUtils.copyProperties(i, commodityOperatorSortListDto);
			if(i.getCatalogId() != null) {
				commodityOperatorSortListDto.setCatalogName(getCataLogName(i.getCatalogId()));
			}else {
				commodityOperatorSortListDto.setCatalogName("未分类");
			}
			if(i.getSkuId() == 0L) {
				commodityOperatorSortListDto.setItemType("自定义商品");
			}else {
				commodityOperatorSortListDto.setItemType("系统商品");
			}
			commodityOperatorSortListDtos.add(commodityOperatorSortListDto);
		}
		return commodityOperatorSortListDtos;
	}

	/**
	 * 查询采购商品列表
	 */
	public Map<String, List<CommodityOperatorSortListDto>>  selectItemPurchaseSort(CommodityOperatorSortReqDto commodityOperatorSortReqDto) {
		// Items are grouped by organization full name in a HashMap. Group order is not kept, rows
		// inside a group follow query order, and two organizations with the same full name share
		// one group.
		Map<String, List<CommodityOperatorSortListDto>> map = Maps.newHashMap();
		List<CommodityOperatorSortListDto> listDtos = null;
		CommodityOperatorSortListDto commodityOperatorSortListDto = null;
		ItemOperatorSortDto itemOperatorSortDto = new ItemOperatorSortDto();
		BeanUtils.copyProperties(commodityOperatorSortReqDto, itemOperatorSortDto);
		List<ItemOperatorEo> list = itemQueryApi.selectItemOperatorSort(itemOperatorSortDto).getData();
		if(CollectionUtils.isEmpty(list)) {
			return null;
		}
		for(ItemOperatorEo i : list) {
			// One organization lookup per item; a missing organization aborts the whole result
			// with code "500".
			OrgDto orgDto = orgQueryApiImpl.loadDetailsById(i.getOrgId()).getData();
			if(null == orgDto) {
				throw new CommonBusinessRuntimeException(String.valueOf(500), "商品列表:'"+i.getItemName()+"'查询不到所属组织");
			}
			// Both branches build the same row; they differ only in whether the group's list
			// already exists.
			if(map.containsKey(orgDto.getFullName())) {
				commodityOperatorSortListDto = new CommodityOperatorSortListDto();
				BeanUtils.copyProperties(i, commodityOperatorSortListDto);	
				if(i.getCatalogId() != null) {
					commodityOperatorSortListDto.setCatalogName(getCataLogName(i.getCatalogId()));
				}else {
					commodityOperatorSortListDto.setCatalogName("未分类");
				}
				if(i.getSkuId() == 0L) {
					commodityOperatorSortListDto.setItemType("自定义商品");
				}else {
					commodityOperatorSortListDto.setItemType("系统商品");
				}				
				map.get(orgDto.getFullName()).add(commodityOperatorSortListDto);
			}else {
				listDtos = Lists.newArrayList();
				commodityOperatorSortListDto = new CommodityOperatorSortListDto();
				BeanUtils.copyProperties(i, commodityOperatorSortListDto);
				if(i.getCatalogId() != null) {
					commodityOperatorSortListDto.setCatalogName(getCataLogName(i.getCatalogId()));
				}else {
					commodityOperatorSortListDto.setCatalogName("未分类");
				}
				if(i.getSkuId() == 0L) {
					commodityOperatorSortListDto.setItemType("自定义商品");
				}else {
					commodityOperatorSortListDto.setItemType("系统商品");
				}				
				listDtos.add(commodityOperatorSortListDto);
				map.put(orgDto.getFullName(), listDtos);
			}
		}
		return map;
	}

	@SuppressWarnings("unused")
	public CommodityListRespDto stockInComondityList(CommodityStockReqDto commodityStockReqDto) {
		
		CommodityListRespDto commodityListRespDto = new CommodityListRespDto();
		ItemOperatorPageDto itemOperatorPageDto = new ItemOperatorPageDto();
		BeanUtils.copyProperties(commodityStockReqDto, itemOperatorPageDto);
		// Forces status 1, so draft items (status -1) and any other status are excluded from this
		// list.
		itemOperatorPageDto.setStatus(1);
		PageInfo<ItemOperRespDto> pageInfo = itemQueryApi.queryItemOperInfo(itemOperatorPageDto).getData();
		List<ItemOperRespDto> list = null;
		if(null == pageInfo) {
			return null;
		}else{
			list = pageInfo.getList();
		}
		if(CollectionUtils.isEmpty(list)) {
			return null;
		}
		List<CommodityStockDto> commodityStockDtos = Lists.newArrayList();
		CommodityStockDto commodityStockDto = null;
		for(ItemOperRespDto i : list) {
			commodityStockDto = new CommodityStockDto();
			BeanUtils.copyProperties(i, commodityStockDto);
			// Points are shown untruncated here, e.g. 12.50 stays "12.50", unlike the detail view.
			commodityStockDto.setExchangeIntegral(i.getExchangeIntegral() != null ? String.valueOf(i.getExchangeIntegral()):null);
			commodityStockDto.setStockPrice(i.getStockPrice());
			commodityStockDto.setSellPrice(i.getSellPrice() != null ? String.valueOf(i.getSellPrice()):null);
			StockReqDto stockReqDto = new StockReqDto();
			stockReqDto.setStockItemIdStr(i.getId());
			// The stock lookup is keyed only by item id, while itemList also copies the item's
			// fields into the filter.
			List<StockEo> stockEos =  stockQueryApi.selectStockList(stockReqDto).getData();
			logger.info("查询商品库存返回结果:{}",JSON.toJSONString(stockEos));
			if(CollectionUtils.isNotEmpty(stockEos)) {
				commodityStockDto.setInventory(stockEos.get(0).getItemNum());
			}else {
				commodityStockDto.setInventory(BigDecimal.ZERO);
			}
			//计算货币量
			if(i.getConversionRate() != null && !i.getConversionRate().toString().trim().equals("")) {
				// Currency amount equals conversion rate times inventory, e.g. 2.5 × 40 = 100.0.
				// With no stock record, inventory is 0 and the result is "0.0".
				commodityStockDto.setAccountNum(String.valueOf(i.getConversionRate().multiply(commodityStockDto.getInventory())));
			}else {
				commodityStockDto.setAccountNum(null);
			}		
			if(i.getCatalogId() != null) {
				commodityStockDto.setCatalogName(getCataLogName(i.getCatalogId()));
			}else {
				commodityStockDto.setCatalogName("未分类");
			}
			//计算商品现售活动数量
			if(i.getEnableActivity() != null && i.getEnableActivity().intValue() == 1 && i.getMarketActivityId() != null) {
				ActivityDetailRespDto data = promotionQueryApi.loadDetailActivity(i.getMarketActivityId()).getData();
				ActivityEo activityEo = data != null ? data.getActivityEo() : null;
				if(activityEo != null && activityEo.getIsEffective().intValue() == 1 && activityEo.getStatus().intValue() == 1 ) {
					if(MarketActivityServiceImpl.belongCalendar(new Date(), activityEo.getBeginDatetime(), activityEo.getEndDatetime())) {
						BigDecimal rebateNum = activityEo.getRebateNum();
						BigDecimal rebateNumMax = activityEo.getRebateNumMax();
						BigDecimal accountNum = new BigDecimal(0);
						if(rebateNum != null) {
							//按返利类型计算
							switch (activityEo.getRebateType()) {
							case 1:
								accountNum = rebateNum;
								break;
							case 2:
								accountNum = i.getConversionRate() != null ? rebateNum.multiply(i.getConversionRate()) : accountNum;
								break;
							case 3:
								accountNum = rebateNum.multiply(i.getSellPrice());
								break;
							default:
								break;
							}
							// The maximum is passed through unscaled. If rebateNum is null,
							// neither the points nor the maximum is set.
							commodityStockDto.setActivityPoints(accountNum);
							commodityStockDto.setActivityMaxPoints(rebateNumMax);
						}
					}
				}
			}
			commodityStockDtos.add(commodityStockDto);
		}
		commodityListRespDto.setList(commodityStockDtos);
		commodityListRespDto.setPageNum(pageInfo.getPageNum());
		commodityListRespDto.setPageSize(pageInfo.getPageSize());
		commodityListRespDto.setPages(pageInfo.getPages());
		commodityListRespDto.setTotal(pageInfo.getTotal());
		return commodityListRespDto;
	}

	/**
	 * 商品营销属性拷贝转换
	 * @param marketActivityDto
	 * @param itemOperatorDto
	 */
	private void marketActivityPropertyCopy(MarketActivityDto marketActivityDto,ItemOperatorDto itemOperatorDto) {
		// New activities are always created with status 1 and isEffective 1, which are the values
		// stockInComondityList checks before computing activity points.
		ActivityEo activityEo = new ActivityEo();
		BeanUtils.copyProperties(marketActivityDto, activityEo);
		activityEo.setStatus(1);
		activityEo.setIsEffective(1);
		Long id = promotionApi.addMarketActivity(activityEo).getData();
		itemOperatorDto.setMarketActivityId(id);
	}
	
	/**
	 * 商品图片属性拷贝
	 * @param cmptMediaDtos
	 * @param itemOperatorDto
	 */
	private void cmptMediaPropertyCopy(List<CmptMediaDto> cmptMediaDtos,ItemOperatorDto itemOperatorDto) {
		if(CollectionUtils.isNotEmpty(cmptMediaDtos)) {
			// Five images are allowed; a sixth throws. Every stored image is tagged with the item
			// picture business type.
			if(cmptMediaDtos.size() > 5) {
				throw new TradeRuntimeException("商品最多允许上传5张图片");
			}
			List<CmptMediaEo> cmptMediaEos = Lists.newArrayList();
			CmptMediaEo cmptMediaEo = null;
			for(CmptMediaDto c : cmptMediaDtos) {
				cmptMediaEo = new CmptMediaEo();
				BeanUtils.copyProperties(c, cmptMediaEo);
				cmptMediaEo.setBusiType(BusiType.PIC_ITEM.getType());
				cmptMediaEos.add(cmptMediaEo);
			}
			itemOperatorDto.setMediaEos(cmptMediaEos);
		}
	}
	
	/**
	 * 商品图片属性转化
	 * @param cmptMediaEos
	 */
	private List<CmptMediaDto> cmptMediaPropertyToDto(List<CmptMediaEo> cmptMediaEos) {
		// Always returns a list: null or empty input gives an empty list, and entries without a
		// URL are skipped.
		List<CmptMediaDto> cmptMediaDtos = Lists.newArrayList();
		if(CollectionUtils.isNotEmpty(cmptMediaEos)) {			
			CmptMediaDto cmptMediaDto = null;
			for(CmptMediaEo c : cmptMediaEos) {
				if(c.getFileUrl() != null && !c.getFileUrl().trim().equals("")) {
					cmptMediaDto = new CmptMediaDto();
					BeanUtils.copyProperties(c, cmptMediaDto);
					cmptMediaDtos.add(cmptMediaDto);
				}
				
			}
		}
		return cmptMediaDtos;
	}

	/**
	 * 商品多点经营属性转化
	 * @param itemOperatorEo
	 */
	private List<ActivityItemDeliveryPointPriceDto> activityItemDeliveryPointPriceToDto(ItemOperatorEo itemOperatorEo) {
		// Returns an empty list, never null, when the promotion service finds no delivery points.
		DeliveryPointReqDto deliveryPointReqDto = new DeliveryPointReqDto();
		deliveryPointReqDto.setSkuId(itemOperatorEo.getSkuId());
		deliveryPointReqDto.setActivityId(itemOperatorEo.getPolicyActivityId());
		List<ActivityItemDeliveryPointPriceDto> activityItemDeliveryPointPriceDtos = Lists.newArrayList();
		List<DeliveryPointRespDto> deliveryPointRespDtos = promotionQueryApi.selectDeliveryPoint(deliveryPointReqDto).getData();
		if(CollectionUtils.isNotEmpty(deliveryPointRespDtos)) {
			ActivityItemDeliveryPointPriceDto activityItemDeliveryPointPriceDto = null;
			for(DeliveryPointRespDto d:deliveryPointRespDtos) {
				activityItemDeliveryPointPriceDto = new ActivityItemDeliveryPointPriceDto();
				BeanUtils.copyProperties(d, activityItemDeliveryPointPriceDto);
				activityItemDeliveryPointPriceDtos.add(activityItemDeliveryPointPriceDto);
			}
		}
		return activityItemDeliveryPointPriceDtos;
	}
	
	/**
	 * 检查类目是否底层类目
	 * @param catalogId
	 */
	private Boolean checkCatalog(Long catalogId) {
		// For a Long, the string test cannot be blank, so in effect only null skips the check, and
		// a null catalog counts as valid.
		if(catalogId != null && !catalogId.toString().trim().equals("")) {
			CmptCatalogDto cmptCatalogDto = cmptCatalogQueryApi.queryCatalogById(catalogId).getData();
			if(null == cmptCatalogDto) {
				throw new CommonBusinessRuntimeException(String.valueOf(500), "类目不存在");
			}
			// Comparing from the constant side means a null isFinal also counts as not a leaf, so
			// true is returned.
			if(!CommonConstants.IS_LEAF.equals(cmptCatalogDto.getIsFinal()))
				return true;
		}
		return false;		
	}
	
	/**
	 * 商品更改添加队列
	 * @param id
	 */
	private void pushMessageToQueue(Long id) {
		logger.info("修改商品同步库存管理商品信息：----->参数:{}",JSON.toJSONString(id));
		// The payload is only the item id; consumers of this topic must load the item themselves.
		commonsMqService.publishMessage("YZ_ITEM_SYNC_INVENTORY", id);
	}
	
	/**
	 * 获取用户信息
	 * @param userId
	 */
	private UserDto getUserDto(Long userId) {
		// The checks run in order: no user id gives code "100", while a missing user or an empty
		// organization list gives code "500". Callers rely on the list being non-empty.
		if(null == userId) {
			throw new CommonBusinessRuntimeException(String.valueOf(100), "获取用户信息失败，请检查是否已经登陆");
		}
		UserDto data = userQueryApi.loadUserDetailById(userId).getData();
		if(data == null) {
			throw new CommonBusinessRuntimeException(String.valueOf(500), "用户查询出错");
		}
		if(CollectionUtils.isEmpty(data.getOrgList())) {
			throw new CommonBusinessRuntimeException(String.valueOf(500), "经销商未绑定组织");
		}
		return data;
	}
	
	/**
	 * 类目名称
	 * @param catalogId
	 */
	@SuppressWarnings("unused")
	private String getCataLogName(Long catalogId) {
		// This runs a remote call on every use with no cache. Anything other than a "SUCCESS"
		// result with data throws, so one unresolved catalog fails the whole list or detail that
		// called it.
		ResponseDto<CmptCatalogDto> responseDto = cmptCatalogQueryApi.queryCatalogById(catalogId);
		if (responseDto.getResult().equals("SUCCESS") && null != responseDto.getData()) {
			CmptCatalogDto cmptCatalogDto = responseDto.getData();
			return cmptCatalogDto.getName();
		}else {
			throw new CommonBusinessRuntimeException("查询商品所属类目失败!");
		}
	}
}
