/*
 * Handles point-exchange bills, where a customer spends exchange points on items: paged listing, a
 * detail view, draft deletion, and creating or replacing an exchange. list and detail read bills
 * from the water-point query API, copy entities into response DTOs, then packData maps point
 * fields and getBasePageResDto copies paging metadata. addOrUpdate enriches each requested item
 * from the commodity service and validates quantity, points and price. It then requires exactly
 * one stock record per item and builds both the bill-center exchange items and the stock-out
 * lines. It removes any earlier draft by id, submits the exchange, and sends a stock-out order
 * only when the status is 2. The business org and tenant always come from the first org of the
 * user read from ServiceContext.
 */
package com.valderex.app.trade.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.dtyunxi.app.ServiceContext;
import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.eo.BaseEo;
import com.dtyunxi.yundt.center.item.api.query.IItemQueryApi;
import com.dtyunxi.yundt.center.item.dto.request.ItemOperatorDto;
import com.dtyunxi.yundt.center.user.api.query.IOrgQueryApi;
import com.dtyunxi.yundt.center.user.api.query.IUserQueryApi;
import com.dtyunxi.yundt.center.user.dto.UserDto;
import com.dtyunxi.yundt.center.user.eo.OrgEo;
import com.dtyunxi.yundt.center.user.eo.UserEo;
import com.dtyunxi.yundt.commons.exception.CommonBusinessRuntimeException;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;
import com.valderex.app.trade.dto.commodity.CommodityDetailRespDto;
import com.valderex.app.trade.dto.commodity.CommodityIdReqDto;
import com.valderex.app.trade.dto.customer.CustomerDetailReqDto;
import com.valderex.app.trade.dto.point.exchange.request.AddOrUpdatePointExchangedItemsReqDto;
import com.valderex.app.trade.dto.point.exchange.request.AddOrUpdatePointExchangingReqDto;
import com.valderex.app.trade.dto.point.exchange.request.ListPointExchangingPageReqDto;
import com.valderex.app.trade.dto.point.exchange.request.PointExchangingDetailPageReqDto;
import com.valderex.app.trade.dto.point.exchange.response.PointExchangingDetailRespDto;
import com.valderex.app.trade.dto.point.exchange.response.PointExchangingItemRespDto;
import com.valderex.app.trade.service.ICommodityService;
import com.valderex.app.trade.service.ICustomerPointsService;
import com.valderex.app.trade.service.ICustomerService;
import com.valderex.app.trade.service.IUserShopService;
import com.valderex.center.bill.api.IWaterPointApi;
import com.valderex.center.bill.api.query.IAccountQueryApi;
import com.valderex.center.bill.api.query.IWaterPointQueryApi;
import com.valderex.center.bill.dto.request.BaseAccountQueryDto;
import com.valderex.center.bill.dto.request.ExchangeItemDto;
import com.valderex.center.bill.dto.request.ExchangePointsDto;
import com.valderex.center.bill.dto.request.WaterPointPageQueryDto;
import com.valderex.center.bill.enums.BillStatus;
import com.valderex.center.bill.eo.AccountEo;
import com.valderex.center.bill.eo.BillItemEo;
import com.valderex.center.bill.eo.WaterPointsEo;
import com.valderex.center.customer.api.query.ICustomerTradeQueryApi;
import com.valderex.center.customer.eo.CustomerTradeEo;
import com.valderex.center.management.api.IStockApi;
import com.valderex.center.management.api.query.IStockQueryApi;
import com.valderex.center.management.dto.StockOutOrInDto;
import com.valderex.center.management.dto.request.StockReqDto;
import com.valderex.center.management.eo.StockEo;
import com.valderex.center.management.eo.StockOutOrInInfoEo;
import com.valderex.dto.BasePageResDto;
import com.valderex.utils.YzCommonUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Resource;

import org.codehaus.jackson.map.ObjectMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class CustomerPointsServiceImpl implements ICustomerPointsService {

	private static final Logger LOGGER = LoggerFactory.getLogger(CustomerPointsServiceImpl.class);

	@Autowired
	private IWaterPointApi iWaterPointApi;

	@Autowired
	private IWaterPointQueryApi iWaterPointQueryApi;

	@Autowired
	private IUserQueryApi userQueryApi;

	@Autowired
	private ICustomerTradeQueryApi iCustomerTradeQueryApi;

	@Autowired
	private IAccountQueryApi accountQueryApi;

	@Autowired
	private IItemQueryApi itemQueryApi;

	/**
	 * Jackson 1 mapper used only to render request DTOs into log lines; its IOException is caught
	 * and ignored, so logging never aborts a call.
	 */
	private ObjectMapper objectMapper = new ObjectMapper();

	@Resource
	private IStockQueryApi stockQueryApi;

	//出库单
	@Autowired
	private IStockApi stockApi;

	@Autowired
	IOrgQueryApi orgQueryApi;

	@Autowired
	IUserShopService iUserShopService;

	@Autowired
	private ICustomerService customerService;

	@Autowired
	private ICommodityService commodityService;

	/**
	 * Returns null, not an empty page, when the bill center yields no rows, and paging totals are
	 * filled only when at least one row exists.
	 */
	@Override
	public BasePageResDto<PointExchangingDetailRespDto> list(ListPointExchangingPageReqDto listPointExchangingPageReqDto) {
		WaterPointPageQueryDto waterPointPageQueryDto = new WaterPointPageQueryDto();
		// Org and tenant are set after this copy, so the current user's first org always replaces
		// any copied values.
		BeanUtils.copyProperties(listPointExchangingPageReqDto, waterPointPageQueryDto);
		// 当前组织
		OrgEo orgEo = getCurrentUserOrgIdList();
		waterPointPageQueryDto.setBusinessOrgId(orgEo.getId());
		waterPointPageQueryDto.setBusinessTenantId(orgEo.getTenantId());
		String customerName = listPointExchangingPageReqDto.getCustomerName();
		// An empty or null name leaves whatever copyProperties already put in the query.
		if(!StringUtils.isEmpty(customerName)){
			waterPointPageQueryDto.setCustomerName(customerName);
		}
		try {
			LOGGER.info("查询中台入参信息：{}", objectMapper.writeValueAsString(waterPointPageQueryDto).toString());
		} catch (IOException e) {

		}
		// The response data is used without a null check, so a missing page result fails here.
		PageInfo<WaterPointsEo> pageInfo = iWaterPointQueryApi
				.findExchangePointsByPage(waterPointPageQueryDto).getData();
		List<WaterPointsEo> waterPointsEos = pageInfo.getList();
		BasePageResDto basePageResDto = null;
		if (!CollectionUtils.isEmpty(waterPointsEos)) {
			basePageResDto = new BasePageResDto<>();
			List<PointExchangingDetailRespDto> pointExchangingItemRespDtos = new ArrayList<>(waterPointsEos.size());
			waterPointsEos.forEach(waterPointsEo -> {
				PointExchangingDetailRespDto pointExchangingDetailRespDto = new PointExchangingDetailRespDto();
				// Plain same-name copy first; packData then fills the renamed point, creator,
				// time, code and status fields.
				BeanUtils.copyProperties(waterPointsEo, pointExchangingDetailRespDto);
				packData(pointExchangingDetailRespDto, waterPointsEo);
				pointExchangingItemRespDtos.add(pointExchangingDetailRespDto);
			});
			basePageResDto.setList(pointExchangingItemRespDtos);
			getBasePageResDto(pageInfo,basePageResDto);
		}
		return basePageResDto;
	}

	/**
	 * Throws before any remote write if the customer is missing or any item fails validation or
	 * stock lookup. The item list must be non-null because size() is called on it. A non-null
	 * request id makes the call a replace: the old draft is deleted and a new bill is submitted.
	 */
	@Override
	public void addOrUpdate(AddOrUpdatePointExchangingReqDto addOrUpdatePointExchangingReqDto) {
		Integer status = addOrUpdatePointExchangingReqDto.getStatus();
		Long customerId = addOrUpdatePointExchangingReqDto.getCustomerId();
		Long waterPointsId = addOrUpdatePointExchangingReqDto.getId();
		CustomerDetailReqDto customerDetailReqDto = new CustomerDetailReqDto();
		customerDetailReqDto.setId(customerId);
		LOGGER.info("================新增兑换积分客户ID：{}===================",customerId);

		// The customer is checked first because its code and name go onto the exchange bill.
		CustomerTradeEo customerTradeEo = iCustomerTradeQueryApi.queryCustomerDetailDto(customerId).getData();

		if(null == customerTradeEo){
			throw new RuntimeException("客户不存在");
		}
		//完善信息
		addUnExistValue(addOrUpdatePointExchangingReqDto);
		ExchangePointsDto exchangePointsDto = new ExchangePointsDto();
		exchangePointsDto.setBusinessDate(new Date());
		// The same integer status is compared with 2 below to decide whether stock leaves the
		// warehouse.
		exchangePointsDto.setStatus(BillStatus.getBillStatus(status));
		exchangePointsDto.setCustomerId(customerId);
		exchangePointsDto.setCustomerCode(customerTradeEo.getCustomerCode());
		exchangePointsDto.setCustomerName(customerTradeEo.getCustomerName());

		//出库
		//获取出库单
		StockOutOrInDto stockOutOrInDto = getStockOutOrInDto(addOrUpdatePointExchangingReqDto);

		// Items were already enriched by addUnExistValue, so the checks below see the commodity's
		// price and points whenever the commodity defines them.
		List<StockOutOrInInfoEo> outOrInInfoEos = Lists.newArrayList();
		// 请求明细在循环中被替换为兑换明细，故使用原始类型
		List addOrUpdatePointExchangedItemsReqDtos = addOrUpdatePointExchangingReqDto.getAddOrUpdatePointExchangedItemsReqDtoList();
		// Example: an item with price 12.50, 50 points and quantity 3 adds 37.50 to total and 150
		// to pointTotal.
		BigDecimal total = BigDecimal.ZERO;
		BigDecimal pointTotal = BigDecimal.ZERO;
		// An empty list passes straight through, giving zero totals and an exchange with no items.
		for(int i=0;i< addOrUpdatePointExchangedItemsReqDtos.size();i++){
			AddOrUpdatePointExchangedItemsReqDto reqdto = (AddOrUpdatePointExchangedItemsReqDto) addOrUpdatePointExchangedItemsReqDtos.get(i);
			// Quantity must be strictly positive; zero or negative quantities reject the whole
			// request.
			if (reqdto.getExchangedNum() == null || reqdto.getExchangedNum().compareTo(BigDecimal.ZERO) <= 0) {
				throw new RuntimeException("兑换数量不正确");
			}
			if (reqdto.getExchangeIntegral() == null) {
				throw new RuntimeException("商品未设置兑换积分");
			}
			if (reqdto.getSellPrice() == null) {
				throw new RuntimeException("商品未设置单价");
			}
			BigDecimal itemTotal = reqdto.getSellPrice().multiply(reqdto.getExchangedNum());
			// Points are the integer point value times the quantity as a BigDecimal, so a
			// fractional quantity gives fractional points, such as 50 × 1.5 = 75.0.
			pointTotal = pointTotal.add(BigDecimal.valueOf(reqdto.getExchangeIntegral().longValue()).multiply(reqdto.getExchangedNum()));
			// 查询库存
			StockEo stockEo = getStockEo(reqdto);
			// getStockEo returns null for both no match and several matches, so either case stops
			// the exchange before anything is written.
			if (stockEo == null) {
				throw new RuntimeException("商品库存不存在或不唯一");
			}
			// 兑换明细
			ExchangeItemDto exchangeItemDto = getExchangeItemDto(reqdto);
			// Replaces the request element in place; after the loop the request's list holds
			// ExchangeItemDto objects, while the local reqdto still refers to the original request
			// item.
			addOrUpdatePointExchangedItemsReqDtos.set(i,exchangeItemDto);

			// 出库明细
			StockOutOrInInfoEo stockOutOrInInfoEo = getStockOutOrInItemDto(reqdto,stockEo,itemTotal);
			outOrInInfoEos.add(stockOutOrInInfoEo);
			total = total.add(itemTotal);
		}
		// The stock-out order's amount is the sum of price × quantity across all items.
		stockOutOrInDto.setItemTotalAmount(total);
		// longValue drops any fraction, for example 7.5 points becomes 7.
		exchangePointsDto.setTotalExchangePoint(pointTotal.longValue());
		exchangePointsDto.setExchangeItemDtoList(addOrUpdatePointExchangedItemsReqDtos);
		OrgEo orgEo = getCurrentUserOrgIdList();
		exchangePointsDto.setBusinessTenantId(orgEo.getTenantId());
		exchangePointsDto.setBusinessOrgId(orgEo.getId());
		try {
			LOGGER.info("兑换积分中台入参信息：{}", objectMapper.writeValueAsString(exchangePointsDto).toString());
		} catch (IOException e) {

		}

		// getUserDto throws if no user is logged in or the user detail is missing; the maker is
		// that user's name.
		Long userId = ServiceContext.getContext().getRequestUserId();

		UserDto data = getUserDto(userId);
		exchangePointsDto.setMaker(data.getUserName());

		//先删除草稿单
		if (null != waterPointsId) {
			// Deleting before submitting means editing a draft creates a fresh bill rather than
			// updating the old one.
			iWaterPointApi.deleteDraftExchangeItem(waterPointsId);
		}
		iWaterPointApi.exchangeItem(exchangePointsDto);
		//判断单据状态是否为2已过账 添加出库单
		if (addOrUpdatePointExchangingReqDto.getStatus().equals(2)) {
			stockOutOrInDto.setOutOrInInfoEos(outOrInInfoEos);
			LOGGER.info("addOrUpdate-兑换积分商品 stockOutOrIn ：{}", JSONObject.toJSONString(stockOutOrInDto));
			// The stock-out lines are attached only here, so the order built earlier carries no
			// lines for drafts.
			stockApi.addStockOutOrIn(stockOutOrInDto);

		}
	}

	/**
	 * Loads each item's commodity by the item id and overwrites unit, catalog id and catalog name
	 * unconditionally. Exchange points and price are replaced only when the commodity's string
	 * value is non-empty, so client values survive otherwise. parseInt throws on a non-integer
	 * string such as "10.5", and new BigDecimal turns "12.50" into 12.50.
	 */
	private void addUnExistValue(AddOrUpdatePointExchangingReqDto addOrUpdatePointExchangingReqDto) {
		List<AddOrUpdatePointExchangedItemsReqDto> addOrUpdatePointExchangedItemsReqDtoList = addOrUpdatePointExchangingReqDto.getAddOrUpdatePointExchangedItemsReqDtoList();
		if(!CollectionUtils.isEmpty(addOrUpdatePointExchangedItemsReqDtoList)){
			for(AddOrUpdatePointExchangedItemsReqDto item : addOrUpdatePointExchangedItemsReqDtoList){

				CommodityIdReqDto commodityIdReqDto = new CommodityIdReqDto();
				commodityIdReqDto.setId(item.getId());
				// The commodity detail is used without a null check.
				CommodityDetailRespDto commodityDetailRespDto = commodityService.loadDetail(commodityIdReqDto);
				// 完善 计量单元，分类id，所需积分，单价，分类名称
				item.setBusiUnit(commodityDetailRespDto.getBusiUnit());
				item.setCatalogId(commodityDetailRespDto.getCatalogId());

				if (!StringUtils.isEmpty(commodityDetailRespDto.getExchangeIntegral())) {
					item.setExchangeIntegral(Integer.parseInt(commodityDetailRespDto.getExchangeIntegral()));
				}

				if (!StringUtils.isEmpty(commodityDetailRespDto.getSellPrice())) {
					item.setSellPrice(new BigDecimal(commodityDetailRespDto.getSellPrice()));
				}

				item.setCatalogName(commodityDetailRespDto.getCatalogName());
			}
		}
	}

	// 查询库存，仅在唯一匹配时返回
	private StockEo getStockEo(AddOrUpdatePointExchangedItemsReqDto reqdto) {
		// The request item id serves as the stock item filter; an answer with zero or two or more
		// stock rows yields null rather than picking one.
		Long stockId = reqdto.getId();
		StockReqDto stockReqDto = new StockReqDto();
		stockReqDto.setStockItemIdStr(stockId);
		List<StockEo> stockEos = stockQueryApi.selectStockList(stockReqDto).getData();
		if(stockEos!=null && stockEos.size() ==1){
			return stockEos.get(0);
		}
		return null;
	}

	// 主要完善 起始库存信息
	private StockOutOrInInfoEo getStockOutOrInItemDto(AddOrUpdatePointExchangedItemsReqDto reqdto, StockEo stockEo,BigDecimal itemTotal) {
		// Fills a stock-out line from both the request item (sku, price, catalog, quantity) and
		// the stock record (item name, units, conversion rate, warehouse, delivery point).
		StockOutOrInInfoEo stockOutOrInInfoEo = new StockOutOrInInfoEo();
		stockOutOrInInfoEo.setItemOperatorId(reqdto.getItemId());
		stockOutOrInInfoEo.setItemId(reqdto.getItemId());
		stockOutOrInInfoEo.setItemName(stockEo.getItemName());
		stockOutOrInInfoEo.setSkuId(reqdto.getSkuId());
		stockOutOrInInfoEo.setSkuName(reqdto.getSkuName());
		stockOutOrInInfoEo.setSkuCode(reqdto.getSkuCode());
		if (reqdto.getExchangedNum() != null){
			stockOutOrInInfoEo.setItemNum(reqdto.getExchangedNum());
			stockOutOrInInfoEo.setOutOrInNum(reqdto.getExchangedNum());
		}
		stockOutOrInInfoEo.setBusiUnit(stockEo.getBusiUnit());
		// Account-unit quantity is the conversion rate times the exchanged quantity, for example
		// rate 12 and quantity 2 gives 24.
		stockOutOrInInfoEo.setOutorinAccountNum(stockEo.getConversionRate().multiply(reqdto.getExchangedNum()));
		stockOutOrInInfoEo.setAccountUnit(stockEo.getAccountUnit());

		stockOutOrInInfoEo.setCatalogId(reqdto.getCatalogId());
		stockOutOrInInfoEo.setCatalogName(reqdto.getCatalogName());
		stockOutOrInInfoEo.setConversionRate(stockEo.getConversionRate());

		stockOutOrInInfoEo.setDeliveryPointId(stockEo.getDeliveryPointId());
		stockOutOrInInfoEo.setDeliveryPointName(stockEo.getDeliveryPointName());

		stockOutOrInInfoEo.setWarehouseId(stockEo.getWarehouseId());
		stockOutOrInInfoEo.setWarehouseName(stockEo.getWarehouseName());
		stockOutOrInInfoEo.setItemPrice(reqdto.getSellPrice());
		stockOutOrInInfoEo.setItemTotalPrice(itemTotal);
		stockOutOrInInfoEo.setItemOperatorId(reqdto.getId());
		stockOutOrInInfoEo.setItemId(reqdto.getItemId());
		// Begin stock is set only for a non-negative inventory. End stock is set only when the
		// quantity does not exceed it: inventory 10 and quantity 4 give begin 10 and end 6, while
		// quantity 12 leaves end stock unset.
		if (reqdto.getInventoryNum() != null && reqdto.getInventoryNum().compareTo(BigDecimal.ZERO) >= 0) {
			stockOutOrInInfoEo.setBeginStock(reqdto.getInventoryNum());
			if (reqdto.getExchangedNum().compareTo(BigDecimal.ZERO) > 0) {
				if (reqdto.getExchangedNum().compareTo(reqdto.getInventoryNum()) <= 0)
					stockOutOrInInfoEo.setEndStock(reqdto.getInventoryNum().subtract(reqdto.getExchangedNum()));
			}
		}
		// Every line from this method is marked with the value 0 for the gift flag.
		stockOutOrInInfoEo.setIsGifts(0);
		return stockOutOrInInfoEo;
	}

	/**
	 * Same-name copy, then the renamed fields: pointsSummary from integralSum, exchangePoint from
	 * exchangeIntegral, itemId from the request id, and skuNum as intValue of the quantity, so 2.7
	 * becomes 2.
	 */
	private ExchangeItemDto getExchangeItemDto(AddOrUpdatePointExchangedItemsReqDto addOrUpdatePointExchangedItemsReqDto) {
		ExchangeItemDto exchangeItemDto = new ExchangeItemDto();
		BeanUtils.copyProperties(addOrUpdatePointExchangedItemsReqDto, exchangeItemDto);
		exchangeItemDto.setPointsSummary(addOrUpdatePointExchangedItemsReqDto.getIntegralSum());
		exchangeItemDto.setExchangePoint(addOrUpdatePointExchangedItemsReqDto.getExchangeIntegral());
		exchangeItemDto.setSkuNum(addOrUpdatePointExchangedItemsReqDto.getExchangedNum().intValue());
		exchangeItemDto.setItemId(addOrUpdatePointExchangedItemsReqDto.getId());

		// A skuId of 0 is replaced by the request id; a null skuId is left null.
		if (exchangeItemDto.getSkuId() != null && exchangeItemDto.getSkuId() == 0) {
			exchangeItemDto.setSkuId(addOrUpdatePointExchangedItemsReqDto.getId());
		}
		return exchangeItemDto;
	}

	/**
	 * Builds the stock-out header from the logged-in user and the customer. User and org fields
	 * are filled only when the response result is "SUCCESS" with data; on any other answer they
	 * stay unset and no error is raised.
	 */
	private StockOutOrInDto getStockOutOrInDto(AddOrUpdatePointExchangingReqDto addOrUpdatePointExchangingReqDto) {
//		获取登陆用户信息
		Long requestUserId = ServiceContext.getContext().getRequestUserId();

//创建新的出入库单对象
		StockOutOrInDto stockOutOrInDto = new StockOutOrInDto();
//设置出入库单shopId,operator,tenantId
		ResponseDto<UserEo> userEoResponseDto = userQueryApi.queryEoById(requestUserId);
		// shopId, operator name and tenant all come from the same user record.
		if ("SUCCESS".equals(userEoResponseDto.getResult()) && userEoResponseDto.getData() != null) {
//设置出入库单操作人员（userName）
			UserEo user= userEoResponseDto.getData();
			stockOutOrInDto.setShopId(user.getShopId());
			stockOutOrInDto.setOperator(user.getUserName());
//设置出入库单所属租户
			stockOutOrInDto.setTenantId(user.getTenantId());
		}

		// Only the first org returned for property value 1 is used; an empty list leaves orgId
		// unset.
		ResponseDto<List<OrgEo>> responseOrgDto = orgQueryApi.queryListByUserIdAndProp(requestUserId, 1);
//获取用户所属部门ID（orgId）
		if ("SUCCESS".equals(responseOrgDto.getResult()) && responseOrgDto.getData() != null) {
			//获取用户的组织列表
			Collection<OrgEo> orgEoResponseDto = responseOrgDto.getData();
//获取组织列表的第一个ID
			Iterator<OrgEo> orgEosIterator = orgEoResponseDto.iterator();
			if (orgEosIterator.hasNext())
				stockOutOrInDto.setOrgId(orgEosIterator.next().getId());
		}


		//自动生成的出库单号
		stockOutOrInDto.setOutOrInNo(YzCommonUtils.autoGenerateCode(5));
		//out
		stockOutOrInDto.setType(1);
		//兑换商品
		stockOutOrInDto.setBusiType(6);
		//当前时间
		stockOutOrInDto.setOutOrInTime(new Date());
		// The total quantity is taken from the client as sent, not summed from the items.
		if(addOrUpdatePointExchangingReqDto.getExchangedNumTotal()!=null){
			//兑换商品数量
			stockOutOrInDto.setItemTotalNum(addOrUpdatePointExchangingReqDto.getExchangedNumTotal());
		}
		stockOutOrInDto.setStatus(0);
		stockOutOrInDto.setCustomerId(addOrUpdatePointExchangingReqDto.getCustomerId());
		//是否出入库单
		stockOutOrInDto.setIsOutOrIn(1);
		//是否退货
		stockOutOrInDto.setIsReturn(0);
		// A second customer lookup through the customer service; a null result leaves code and
		// name blank without failing.
		CustomerTradeEo customerTradeEo =
				customerService.queryCustomerTradeEoById(addOrUpdatePointExchangingReqDto.getCustomerId());
		if (customerTradeEo != null) {
			stockOutOrInDto.setCustomerCode(customerTradeEo.getCustomerCode());
			stockOutOrInDto.setCustomerName(customerTradeEo.getCustomerName());
		}

		return stockOutOrInDto;
	}



	/**
	 * Passes the id straight to the same draft deletion that addOrUpdate uses before resubmitting.
	 */
	@Override
	public void delete(Long id) {
		iWaterPointApi.deleteDraftExchangeItem(id);
	}

	/**
	 * Returns null when the bill is missing or the requested item page is empty, including a page
	 * number past the last page. Each row triggers a stock query and an item query, and the
	 * customer's point balance comes from the account of the current user's first org.
	 */
	@Override
	public PointExchangingDetailRespDto detail(PointExchangingDetailPageReqDto pointExchangingDetailPageReqDto) {
		WaterPointsEo waterPointsEo = iWaterPointQueryApi.findOne(pointExchangingDetailPageReqDto.getId()).getData();
		if (waterPointsEo == null) {
			return null;
		}
		PageInfo<BillItemEo> billItemEoPageInfo = iWaterPointQueryApi
				.findExchangeItemPage(waterPointsEo.getId(), pointExchangingDetailPageReqDto.getPageNum(), pointExchangingDetailPageReqDto.getPageSize()).getData();
		PointExchangingDetailRespDto pointExchangingDetailRespDto = null;
		List<BillItemEo> billItemEos = billItemEoPageInfo.getList();
		if (!CollectionUtils.isEmpty(billItemEos)) {
			pointExchangingDetailRespDto = new PointExchangingDetailRespDto();
			List<PointExchangingItemRespDto> pointExchangingItemRespDtos = new ArrayList<>(billItemEos.size());
			billItemEos.forEach(billItemEo -> {
				PointExchangingItemRespDto pointExchangingItemRespDto = new PointExchangingItemRespDto();
				BeanUtils.copyProperties(billItemEo, pointExchangingItemRespDto);
				// 查询商品库存数量
				StockReqDto stockReqDto = new StockReqDto();
				stockReqDto.setStockItemIdStr(billItemEo.getItemId());
				List<StockEo> stockEos = stockQueryApi.selectStockList(stockReqDto).getData();
				// Unlike getStockEo, any non-empty result is accepted here and the first row's
				// quantity is shown; no stock shows as zero.
				if(stockEos!=null && stockEos.size()>0){
					pointExchangingItemRespDto.setInventoryNum(stockEos.get(0).getItemNum());
				}else{
					pointExchangingItemRespDto.setInventoryNum(BigDecimal.ZERO);
				}
				// Required points come from the item record looked up by sku id, which is used
				// without a null check; the row id is also the sku id.
				ItemOperatorDto itemOperatorDto = itemQueryApi.loadItemOperatorById(billItemEo.getSkuId()).getData();
				pointExchangingItemRespDto.setRequiredPoint(itemOperatorDto.getExchangeIntegral());
				pointExchangingItemRespDto.setExchangedNum(billItemEo.getSkuNum());
				pointExchangingItemRespDto.setId(billItemEo.getSkuId());
				pointExchangingItemRespDtos.add(pointExchangingItemRespDto);
			});
			pointExchangingDetailRespDto.setList(pointExchangingItemRespDtos);
			BaseAccountQueryDto baseAccountQueryDt = new BaseAccountQueryDto();
			OrgEo orgEo = getCurrentUserOrgIdList();
			baseAccountQueryDt.setCustomerId(waterPointsEo.getCustomerId());
			baseAccountQueryDt.setBusinessOrgId(orgEo.getId());
			baseAccountQueryDt.setBusinessTenantId(orgEo.getTenantId());
			// The account must exist, since its fields are read without a null check.
			AccountEo accountEo = accountQueryApi.findAccountByCustomerAndBusiness(baseAccountQueryDt).getData();
			pointExchangingDetailRespDto.setCustomerPoint(accountEo.getLeftExchangePoints());
			pointExchangingDetailRespDto.setTotalConsumePoint(accountEo.getUsedExchangePoints());
			// Runs after the account values are set, so same-named bill properties would replace
			// them; customerId is then set from the account and packData runs last.
			BeanUtils.copyProperties(waterPointsEo, pointExchangingDetailRespDto);
			pointExchangingDetailRespDto.setCustomerId(accountEo.getCustomerId());
			packData(pointExchangingDetailRespDto, waterPointsEo);
			getBasePageResDto(billItemEoPageInfo,pointExchangingDetailRespDto);
		}
		return pointExchangingDetailRespDto;
	}

	/**
	 * Copies page number, page count, total and page size onto the DTO and returns the same
	 * object; the list itself is left to the caller.
	 */
	private <T extends BasePageResDto> T getBasePageResDto(PageInfo<? extends BaseEo> pageInfo, T pageResDto) {
		pageResDto.setPageNum(pageInfo.getPageNum());
		pageResDto.setPages(pageInfo.getPages());
		pageResDto.setTotal(pageInfo.getTotal());
		pageResDto.setPageSize(pageInfo.getPageSize());
		return pageResDto;
	}

	/**
	 * Used by list, addOrUpdate and detail. It fails with code "100" when no user id is present
	 * and "500" when the user detail is missing. It throws a plain RuntimeException when the user
	 * has no org; otherwise it returns the first org.
	 */
	private OrgEo getCurrentUserOrgIdList() {
		Long userId = ServiceContext.getContext().getRequestUserId();

		if (null == userId) {
			throw new CommonBusinessRuntimeException(String.valueOf(100), "获取用户信息失败，请检查是否已经登陆");
		}

		UserDto data = userQueryApi.loadUserDetailById(userId).getData();
		if (data == null) {
			throw new CommonBusinessRuntimeException(String.valueOf(500), "获取用户信息失败");
		}
		List<OrgEo> orgList = data.getOrgList();
		if (CollectionUtils.isEmpty(orgList)) {
			throw new RuntimeException("用户组织未设置");
		}
		return orgList.get(0);

	}

	/**
	 * Status 2 displays as the exchange-succeeded text and every other value as the draft text;
	 * the before, after and consumed point values map from initial, left and consume points.
	 */
	private void packData(PointExchangingDetailRespDto pointExchangingDetailRespDto, WaterPointsEo waterPointsEo) {
		pointExchangingDetailRespDto.setPointAfterExchanging(waterPointsEo.getLeftPoint());
		pointExchangingDetailRespDto.setPointBeforeExchanging(waterPointsEo.getInitialPoint());
		pointExchangingDetailRespDto.setExchangedPoint(waterPointsEo.getConsumePoint());
		pointExchangingDetailRespDto.setBillCreator(waterPointsEo.getCreatePerson());
		pointExchangingDetailRespDto.setExchangingTime(waterPointsEo.getCreateTime());
		pointExchangingDetailRespDto.setBillCreator(waterPointsEo.getCreatePerson());
		pointExchangingDetailRespDto.setExchangingTime(waterPointsEo.getCreateTime());
		pointExchangingDetailRespDto.setExchangingCode(waterPointsEo.getBillNo());
		pointExchangingDetailRespDto.setStatus(waterPointsEo.getStatus() == 2 ? "兑换成功" : "草稿");
	}



	/**
	 * Same login and lookup checks as getCurrentUserOrgIdList but returns the whole user, and an
	 * empty org list is allowed here.
	 */
	private UserDto getUserDto(Long userId) {
		if (null == userId) {
			throw new CommonBusinessRuntimeException(String.valueOf(100), "获取用户信息失败，请检查是否已经登陆");
		}

		UserDto data = userQueryApi.loadUserDetailById(userId).getData();

		if (null == data) {
			throw new CommonBusinessRuntimeException(String.valueOf(500), "用户查询出错");
		}
		return data;
	}
}
