/*
 * Connects the trade application to the remote item, product, promotion, customer-price, org,
 * catalog, object-storage and message-queue services. Each method turns request DTOs into the item
 * center's types, calls the remote APIs and maps the results back. add is the main write path: it
 * loads the product to fill each sku's third-party id and units, validates props, skus and media
 * through the private converters, saves through itemApi, then publishes a product sync message;
 * uploadItems feeds spreadsheet rows into add. getSkuPageListByClientId and
 * getPageListWithActivity share one chain of calls: customer price records, then valid price ids,
 * then activity items (which give sku ids and prices), then a paged sku query, then activity
 * filtering and per-sku enrichment. Neither query holds state between calls; the injected APIs are
 * the only shared fields.
 */
package com.valderex.app.trade.service.impl;

import com.alibaba.fastjson.JSON;
import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.huieryun.log.LoggerFactory;
import com.dtyunxi.huieryun.oss.api.IObjectStorageService;
import com.valderex.app.trade.util.PoiReadExcelUtil;
import com.dtyunxi.yundt.center.item.api.IItemApi;
import com.dtyunxi.yundt.center.item.api.query.IItemQueryApi;
import com.dtyunxi.yundt.center.item.api.query.IMeasureUnitQueryApi;
import com.dtyunxi.yundt.center.item.api.query.IProductQueryApi;
import com.dtyunxi.yundt.center.item.dto.ItemDto;
import com.dtyunxi.yundt.center.item.dto.ProductDto;
import com.dtyunxi.yundt.center.item.dto.query.ItemOperForOrderDto;
import com.dtyunxi.yundt.center.item.dto.query.ItemQueryPageDto;
import com.dtyunxi.yundt.center.item.dto.query.ItemSkuForActivityDto;
import com.dtyunxi.yundt.center.item.dto.request.ItemInfoReqDto;
import com.dtyunxi.yundt.center.item.dto.request.ItemOperInfoSynDto;
import com.dtyunxi.yundt.center.item.dto.request.ItemOperatorSynDto;
import com.dtyunxi.yundt.center.item.dto.request.ItemReqDto;
import com.dtyunxi.yundt.center.item.dto.response.ItemInfoRespDto;
import com.dtyunxi.yundt.center.item.dto.response.ItemOperatorInfoDto;
import com.dtyunxi.yundt.center.item.dto.response.ItemSkuDto;
import com.dtyunxi.yundt.center.item.eo.ItemDetailEo;
import com.dtyunxi.yundt.center.item.eo.ItemEo;
import com.dtyunxi.yundt.center.item.eo.ItemSkuUnitEo;
import com.dtyunxi.yundt.center.item.eo.MeasureUnitEo;
import com.dtyunxi.yundt.center.item.eo.ProductSkuEo;
import com.dtyunxi.yundt.center.item.eo.ProductSkuUnitEo;
import com.dtyunxi.yundt.center.item.eo.RItemPropEo;
import com.dtyunxi.yundt.center.item.eo.RProductPropEo;
import com.dtyunxi.yundt.center.promotion.core.api.query.IPromotionQueryApi;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityDetailReqDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityItemReqDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.DeliveryPointReqDto;
import com.dtyunxi.yundt.center.promotion.core.dto.response.ActivityDetailRespDto;
import com.dtyunxi.yundt.center.promotion.core.dto.response.DeliveryPointRespDto;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityEo;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityGiftEo;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityItemDeliveryPointEo;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityItemEo;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityMemberEo;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityTypeEo;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityTypeRuleEo;
import com.dtyunxi.yundt.center.user.api.query.IOrgQueryApi;
import com.dtyunxi.yundt.center.user.eo.OrgEo;
import com.dtyunxi.yundt.cmpt.catalog.api.ICmptCatalogQueryApi;
import com.dtyunxi.yundt.cmpt.catalog.dto.response.CmptCatalogDto;
import com.dtyunxi.yundt.cmpt.catalog.eo.CmptCatalogEo;
import com.dtyunxi.yundt.cmpt.media.eo.CmptMediaEo;
import com.dtyunxi.yundt.commons.exception.CommonBusinessRuntimeException;
import com.dtyunxi.yundt.commons.mq.service.ICommonsMqService;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.valderex.app.trade.dto.customer.CustomerDetailRespDto;
import com.valderex.app.trade.dto.item.ItemAddReqDto;
import com.valderex.app.trade.dto.item.ItemBaseResDto;
import com.valderex.app.trade.dto.item.ItemDetailBaseDto;
import com.valderex.app.trade.dto.item.ItemDetailModifyReqDto;
import com.valderex.app.trade.dto.item.ItemDetailResDto;
import com.valderex.app.trade.dto.item.ItemInitReqDto;
import com.valderex.app.trade.dto.item.ItemInitResDto;
import com.valderex.app.trade.dto.item.ItemMediaBaseDto;
import com.valderex.app.trade.dto.item.ItemMediaModifyReqDto;
import com.valderex.app.trade.dto.item.ItemMediaResDto;
import com.valderex.app.trade.dto.item.ItemModifyReqDto;
import com.valderex.app.trade.dto.item.ItemModifyStatusReqDto;
import com.valderex.app.trade.dto.item.ItemPageQueryReqDto;
import com.valderex.app.trade.dto.item.ItemPropBaseDto;
import com.valderex.app.trade.dto.item.ItemPropModifyReqDto;
import com.valderex.app.trade.dto.item.ItemPropResDto;
import com.valderex.app.trade.dto.item.ItemQueryDetailReqDto;
import com.valderex.app.trade.dto.item.ItemSkuAddReqDto;
import com.valderex.app.trade.dto.item.ItemSkuBaseDto;
import com.valderex.app.trade.dto.item.ItemSkuModifyReqDto;
import com.valderex.app.trade.dto.item.ItemSkuPageQueryReqDto;
import com.valderex.app.trade.dto.item.ItemSkuPageQueryResDto;
import com.valderex.app.trade.dto.item.ItemSkuResDto;
import com.valderex.app.trade.dto.item.ProductQueryReqDto;
import com.valderex.app.trade.dto.item.ProductQueryResDto;
import com.valderex.app.trade.dto.item.operator.ItemActivityDetailDto;
import com.valderex.app.trade.dto.item.operator.ItemActivityDto;
import com.valderex.app.trade.dto.item.operator.ItemActivityGiftDto;
import com.valderex.app.trade.dto.item.operator.ItemActivityItemDeliveryPointDto;
import com.valderex.app.trade.dto.item.operator.ItemActivityMemberDto;
import com.valderex.app.trade.dto.item.operator.ItemActivityTypeDto;
import com.valderex.app.trade.dto.item.operator.ItemActivityTypeRuleDto;
import com.valderex.app.trade.dto.item.operator.ItemActivityWareHouseDto;
import com.valderex.app.trade.dto.item.operator.ItemGiftInfoDto;
import com.valderex.app.trade.dto.item.operator.ItemWithActivityQueryReqDto;
import com.valderex.app.trade.dto.item.operator.ItemWithActivityResDto;
import com.valderex.app.trade.dto.promotion.ActivityItemDeliveryPointDto;
import com.valderex.app.trade.enums.BusiType;
import com.valderex.app.trade.enums.ItemPropType;
import com.valderex.app.trade.enums.ProductPropType;
import com.valderex.app.trade.exception.TradeRuntimeException;
import com.valderex.app.trade.service.IItemService;
import com.valderex.center.customer.api.query.ICustomerPriceQueryApi;
import com.valderex.center.customer.api.query.ICustomerTradeQueryApi;
import com.valderex.center.customer.eo.CustomerPriceEo;
import com.valderex.center.item.api.query.IYzProductQueryApi;
import com.valderex.center.item.dto.product.YzProductQueryReqDto;
import com.valderex.center.item.dto.product.YzProductQueryResDto;
import com.valderex.center.marketing.api.query.IYzPriceQueryApi;
import com.valderex.datahub.api.IOrderEasSyncApi;
import com.valderex.datahub.dto.eas.ItemSyncEasDto;
import com.valderex.datahub.dto.eas.MaterialStockDto;
import com.valderex.dto.BasePageResDto;
import com.valderex.enums.InputType;
import com.valderex.utils.YzCommonUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service(value = "itemService")
public class ItemServiceImpl implements IItemService {

	private static Logger logger = LoggerFactory.getLogger(ItemServiceImpl.class);

	@Resource
	private IItemApi itemApi;
	@Resource
	private IItemQueryApi itemQueryApi;
	@Resource
	private IProductQueryApi productQueryApi;
	/**
	 * Used by getPageList and importItem; uploadItems looks orgs up through iOrgQueryApi, a second
	 * injection of the same interface.
	 */
	@Resource
	private IOrgQueryApi orgQueryApiImpl;
	@Resource
	private IYzProductQueryApi yzProductQueryApi;
	@Autowired
	private ICustomerPriceQueryApi customerPriceQueryApi;
	@Autowired
	private ICustomerTradeQueryApi customerTradeQueryApi;
	@Autowired
	private IPromotionQueryApi promotionQueryApi;
	@Autowired
	private IYzPriceQueryApi yzPriceQueryApi;
	@Autowired
	private IOrgQueryApi iOrgQueryApi;
	@Autowired
	private ICmptCatalogQueryApi cmptCatalogQueryApi;

	/**
	 * get(path) hands back the stored object as an OutputStream; uploadItems casts it to
	 * ByteArrayOutputStream to read the bytes.
	 */
	@Autowired
	private IObjectStorageService iObjectStorageService;
	/**
	 * Used by getInventory to fetch material stock by third-party id, delivery point and
	 * warehouse.
	 */
	@Autowired
	private IOrderEasSyncApi orderEasSyncApi;
	/**
	 * Carries the sync messages: the customer id on CID_ITEM_SYNC, the item on CID_EAS_ITEM_ADD,
	 * and ItemSyncEasDto wrappers on CID_EAS_ITEM_EDIT.
	 */
	@Autowired
	private ICommonsMqService commonsMqService;

	/**
	 * Turns the numeric unit ids held in a sku's comma-separated unitStrs into unit names, one
	 * remote call per id.
	 */
	@Autowired
	private IMeasureUnitQueryApi measureUnitQueryApi;

	private static final String SINGLE_WORD = "'";

	/**
	 * Pages skus for activity selection: the query is copied into ItemSkuForActivityDto, each
	 * returned sku is mapped to a result row, and the remote page's number, count, size and total
	 * are passed through unchanged.
	 */
	@Override
	public BasePageResDto getSkuPageList(ItemSkuPageQueryReqDto itemSkuPageQueryReqDto) {
		ItemSkuForActivityDto itemSkuForActivityDto = new ItemSkuForActivityDto();
		BeanUtils.copyProperties(itemSkuPageQueryReqDto, itemSkuForActivityDto);
		// Status is forced to 1 whatever the caller sent, so this listing only asks for skus with
		// status 1.
		itemSkuForActivityDto.setStatus(1);
		ResponseDto<PageInfo<ItemSkuForActivityDto>> responseDto = itemQueryApi.queryItemSkuForActivity(itemSkuForActivityDto);
		PageInfo<ItemSkuForActivityDto> pageInfo = responseDto.getData();
		List<ItemSkuForActivityDto> itemSkuForActivityDtos = pageInfo.getList();
		// Stays null when the page is empty, so callers receive a null list rather than an empty
		// one alongside the paging numbers.
		List<ItemSkuPageQueryResDto> itemSkuPageQueryResDtoList = null;
		if (CollectionUtils.isNotEmpty(itemSkuForActivityDtos)) {
			itemSkuPageQueryResDtoList = Lists.newArrayList();
			for (ItemSkuForActivityDto itemSku : itemSkuForActivityDtos) {
				ItemSkuPageQueryResDto itemSkuPageQueryResDto = new ItemSkuPageQueryResDto();
				BeanUtils.copyProperties(itemSku, itemSkuPageQueryResDto);
				// unitStrs arrives as a comma-separated id string and is replaced by unit names,
				// skipping the first id (see unitStrToList).
				itemSkuPageQueryResDto.setUnitStrs(unitStrToList(itemSku.getUnitStrs()));
				itemSkuPageQueryResDtoList.add(itemSkuPageQueryResDto);
				// The sku image is preferred; when the sku URL is null or empty the item image is
				// used instead.
				itemSkuPageQueryResDto.setItemPic(itemSku.getSkuFileUrl());
				if(StringUtils.isEmpty(itemSku.getSkuFileUrl())){
					itemSkuPageQueryResDto.setItemPic(itemSku.getFileUrl());
				}
			}
		}
		BasePageResDto basePageResDto = new BasePageResDto();
		basePageResDto.setPageNum(pageInfo.getPageNum());
		basePageResDto.setPages(pageInfo.getPages());
		basePageResDto.setPageSize(pageInfo.getPageSize());
		basePageResDto.setTotal(pageInfo.getTotal());
		basePageResDto.setList(itemSkuPageQueryResDtoList);
		return basePageResDto;
	}

	/**
	 * Resolves every unit id after the first in a comma-separated string to its unit name.
	 * Example: "10,20,30" drops 10, looks up 20 and 30, and returns their two names in that order.
	 * It returns null for blank input, for input without a comma, and when nothing follows the
	 * first comma, e.g. "10,". Ids whose lookup is not SUCCESS or has no data are left out, and a
	 * part that is not a number makes Long.valueOf throw NumberFormatException.
	 */
	private List<String> unitStrToList(String unitStr){
		if (!StringUtils.isBlank(unitStr) && unitStr.indexOf(",") != -1) {
			List<String> unitList = Lists.newLinkedList();
			String newStr = unitStr.substring(unitStr.indexOf(",") + 1);
			if(StringUtils.isBlank(newStr)){
				return null;
			}
			for (String s : newStr.split(",")) {
				ResponseDto<MeasureUnitEo> responseDto = measureUnitQueryApi.loadDetail(Long.valueOf(s));
				// A result of "SUCCESS" with non-null data is required; any other response drops
				// that id silently.
				if (responseDto.getResult().equals("SUCCESS") && null != responseDto.getData()) {
					unitList.add(responseDto.getData().getName());
				}
			}
			return unitList;
		}
		return null;
	}


	/**
	 * Lists the supplier's skus that a customer may buy, with prices and running activities. The
	 * steps are: the customer's type-1 price records, the ids still valid after
	 * removeInvalidPrice, the activity items of those ids (delivery type 2), and a sku page
	 * restricted to those skus and to the supplier's org. Each row is then enriched with unit
	 * names, conversion rate, catalog name, warehouses and matching activities. An empty page
	 * comes back when the customer has no valid price records; null comes back when no activity
	 * sku exists or the sku query fails.
	 */
	@Override
	public BasePageResDto<ItemWithActivityResDto> getSkuPageListByClientId(ItemWithActivityQueryReqDto itemWithActivityQueryReqDto) {
		// Maps sku id to the activity item price that becomes each row's sellPrice; when two
		// activity items share a sku, the later one's price wins.
		HashMap<Long, BigDecimal> map = new HashMap<>();
		// A supplier is required; without one the call fails before any remote lookup.
		if (itemWithActivityQueryReqDto.getSupplierId() == null) {
			throw new TradeRuntimeException("请先选择供应商");
		}
		Long customerId = itemWithActivityQueryReqDto.getCustomerId();
		List<ActivityItemEo> activityItemEoList = null;
		// Loads the customer's price records of type 1; their priceIds are the activity ids used
		// below.
		List<CustomerPriceEo> dataList = customerPriceQueryApi.getCustomerPriceByCustomerIdAndType(customerId, 1).getData();
		List<Long> priceIdList = null;
		List<Long> priceIds = Lists.newLinkedList();	//客户价格政策id
		List<Long> skuList = Lists.newLinkedList();
		//用户没有配置客户价格政策  直接返回空
		if (CollectionUtils.isEmpty(dataList)){
			// No price records yields an empty page with default paging fields, not null.
			return new BasePageResDto<>();
		}
		dataList.forEach(data ->{
			priceIds.add(data.getPriceId());
		});

		// The price service returns the subset of ids it still accepts; if none remain, an empty
		// page is returned.
		ResponseDto<List<Long>> priceResponseDto = yzPriceQueryApi.removeInvalidPrice(priceIds);
		priceIdList = priceResponseDto.getData();

		if (CollectionUtils.isEmpty(priceIdList)){
			return new BasePageResDto<>();
		}

		ActivityItemReqDto dto = new ActivityItemReqDto();
		// Ids are joined with commas, e.g. [5, 9] becomes "5,9".
		dto.setActivityIds(StringUtils.join(priceIdList,","));
		// Delivery type is fixed to 2 here; getPageListWithActivity takes it from the request's
		// logisticsType instead.
		dto.setDeliveryType(2);
		String deliveryPointId = itemWithActivityQueryReqDto.getDeliveryPointId();
		// Only a non-blank delivery point narrows the activity items; otherwise all delivery
		// points are included.
		if (StringUtils.isNotBlank(deliveryPointId)){
			dto.setDeliveryPointId(deliveryPointId!=null?deliveryPointId.toString():null);
		}
		ResponseDto<List<ActivityItemEo>> responseDto1 = promotionQueryApi.queryActivityItem(dto);
		activityItemEoList = responseDto1.getData();

		// Fills both skuList and the price map from the same activity items; a sku in several
		// activity items appears several times in skuList.
		if (CollectionUtils.isNotEmpty(activityItemEoList)) {
			activityItemEoList.forEach(activityItemEo -> {
				skuList.add(activityItemEo.getSkuId());
				map.put(activityItemEo.getSkuId(), activityItemEo.getItemPrice());
			});
		}

		// Returns null rather than an empty page when the valid prices cover no sku, so callers
		// must handle null.
		if (CollectionUtils.isEmpty(skuList)) {
			return null;
		}
		System.out.print("------------------------------------------------" + map);
		ItemSkuForActivityDto itemOperForOrderDto = new ItemSkuForActivityDto();
		BeanUtils.copyProperties(itemWithActivityQueryReqDto, itemOperForOrderDto);
		// The item name is sent as the code-or-name search text, the supplier becomes the org
		// filter, and the query is limited to the activity skus collected above.
		itemOperForOrderDto.setCodeOrName(itemWithActivityQueryReqDto.getItemName()); //查询值
		itemOperForOrderDto.setOrgId(itemWithActivityQueryReqDto.getSupplierId());
		itemOperForOrderDto.setSkuIds(skuList);

		System.out.println("===参数:{}"+ JSON.toJSONString(itemOperForOrderDto));

		ResponseDto<PageInfo<ItemSkuForActivityDto>> pageInfoResponseDto = itemQueryApi.queryItemSkuForActivity(itemOperForOrderDto);
		// Anything other than a SUCCESS result with data falls through to the final return of
		// null.
		if (pageInfoResponseDto.getResult().equals("SUCCESS") && null != pageInfoResponseDto.getData()) {
			List<ItemSkuForActivityDto> itemOperatorEoList = pageInfoResponseDto.getData().getList();
			// An empty page copies only the paging fields; its list keeps the BasePageResDto
			// default.
			if (CollectionUtils.isEmpty(itemOperatorEoList)) {
				BasePageResDto<ItemWithActivityResDto> basePageRes = new BasePageResDto<ItemWithActivityResDto>();
				PageInfo<ItemSkuForActivityDto> data = pageInfoResponseDto.getData();
				BeanUtils.copyProperties(data, basePageRes);
				return basePageRes;
			}

			List<Long> skus = Lists.newLinkedList();
			itemOperatorEoList.forEach(itemOperatorEo -> {
				skus.add(itemOperatorEo.getSkuId());
			});
			// Activity details are requested for this page's skus under the supplier org, narrowed
			// by member level and type only when the request carries them.
			ActivityDetailReqDto activityDetailReqDto = new ActivityDetailReqDto();
			if (itemWithActivityQueryReqDto.getMemberLevel() != null) {
				activityDetailReqDto.setMemberLevel(itemWithActivityQueryReqDto.getMemberLevel());
			}
			if (itemWithActivityQueryReqDto.getMemberType() != null) {
				activityDetailReqDto.setMemberType(itemWithActivityQueryReqDto.getMemberType());
			}
			activityDetailReqDto.setSkuIdStr(StringUtils.join(skus, ","));
			activityDetailReqDto.setOrgId(itemWithActivityQueryReqDto.getSupplierId());
			List<ActivityDetailRespDto> actList = new ArrayList<>();
			if(CollectionUtils.isNotEmpty(skus)){
				// Times the activity lookup and logs the elapsed milliseconds.
				Long start = System.currentTimeMillis();
				ResponseDto<List<ActivityDetailRespDto>> listResponseDto = promotionQueryApi.selectActivityDetail(activityDetailReqDto);
				Long end = System.currentTimeMillis();
				logger.info("查询活动所用时间:{}",end - start);
				actList = listResponseDto.getData();
			}
			List<Long> singleActivityIds = Lists.newLinkedList();   //单规格活动设置
			// The customer's type-3 price records give a second set of activity ids, loaded in
			// full through selectDetailActivity.
			ResponseDto<List<CustomerPriceEo>> responseDto = this.customerPriceQueryApi.getCustomerPriceByCustomerIdAndType(itemWithActivityQueryReqDto.getCustomerId(), 3);
			if (responseDto.getResult().equals("SUCCESS")) {
				List<CustomerPriceEo> customerPriceEos = responseDto.getData();
				if (CollectionUtils.isNotEmpty(customerPriceEos)) {
					customerPriceEos.forEach(customerPriceEo -> {
						singleActivityIds.add(customerPriceEo.getPriceId());
					});
				}
			}
			List<ActivityDetailRespDto> aviliableActivityDetailRespDtos = Lists.newLinkedList();

			if(CollectionUtils.isNotEmpty(singleActivityIds)) {
				// A response other than SUCCESS leaves the second list empty, so only the first
				// set of activities can apply.
				ResponseDto<List<ActivityDetailRespDto>> listResponseDto = promotionQueryApi.selectDetailActivity(singleActivityIds);
				if (listResponseDto.getResult().equals("SUCCESS")) {
					aviliableActivityDetailRespDtos = listResponseDto.getData();
				}
			}
			// One timestamp is shared by both filters, so every activity is judged against the
			// same instant.
			Date date = new Date();
			// An activity is kept only when its status, scopeType and isEffective are all 1 and
			// now lies strictly between its begin and end. Date.after and Date.before are strict,
			// so an activity whose begin equals now is dropped. For example, begin 10:00:00.000
			// with now also 10:00:00.000 fails after().
			actList = actList.stream().filter(act -> act.getActivityEo().getStatus().intValue() == 1 && act.getActivityEo().getScopeType().intValue() == 1 && act.getActivityEo().getIsEffective().intValue() == 1 && date.after(act.getActivityEo().getBeginDatetime()) && date.before(act.getActivityEo().getEndDatetime())).collect(Collectors.toList());
			aviliableActivityDetailRespDtos = aviliableActivityDetailRespDtos.stream().filter(aviliableActivityDetailRespDto -> aviliableActivityDetailRespDto.getActivityEo().getStatus().intValue() == 1 && aviliableActivityDetailRespDto.getActivityEo().getScopeType().intValue() == 1 && date.after(aviliableActivityDetailRespDto.getActivityEo().getBeginDatetime()) && date.before(aviliableActivityDetailRespDto.getActivityEo().getEndDatetime()) && aviliableActivityDetailRespDto.getActivityEo().getIsEffective().intValue() == 1).collect(Collectors.toList());
			// With no running activity of either kind, every row is mapped without activity
			// details but still gets its units, price, catalog name and warehouses.
			if (CollectionUtils.isEmpty(actList) && CollectionUtils.isEmpty(aviliableActivityDetailRespDtos)) {
				BasePageResDto<ItemWithActivityResDto> basePageRes = new BasePageResDto<ItemWithActivityResDto>();
				PageInfo<ItemSkuForActivityDto> data = pageInfoResponseDto.getData();
				BeanUtils.copyProperties(data, basePageRes);
				List<ItemWithActivityResDto> list = new ArrayList<>();
				List<ItemSkuForActivityDto> list2 = data.getList();
				for (ItemSkuForActivityDto itemOperatorInfoDto : list2) {
					ItemWithActivityResDto itemWithActivityResDto = new ItemWithActivityResDto();
					BeanUtils.copyProperties(itemOperatorInfoDto, itemWithActivityResDto);

					// imgUrl is set again further down to the sku image, so in this branch both
					// image fields end up with the sku URL.
					itemWithActivityResDto.setImgUrl(itemOperatorInfoDto.getFileUrl());
					itemWithActivityResDto.setSkuImgUrl(itemOperatorInfoDto.getSkuFileUrl());

					//调用计量单位接口
					//计量单位，核算单位
					if(StringUtils.isBlank(itemOperatorInfoDto.getUnitStrs())){
						// A blank unitStrs on any row throws CommonBusinessRuntimeException with
						// the item name, failing the whole page rather than skipping the row.
						throw new CommonBusinessRuntimeException("商品:"+itemOperatorInfoDto.getItemName()+"计量单位为空");
					}
					// The first id is the accounting unit and the second the business unit. For
					// example "3,7" gives accountUnit = name of unit 3 and busiUnit = name of unit
					// 7; with fewer than two ids neither name is set.
					String[] units = itemOperatorInfoDto.getUnitStrs().split(",");
					if (units.length >= 2) {
						ResponseDto<MeasureUnitEo> busiUnit = measureUnitQueryApi.loadDetail(Long.valueOf(units[1]));
						if ("SUCCESS".equals(busiUnit.getResult()) && null != busiUnit.getData()) {
							//单位名称
							itemWithActivityResDto.setBusiUnit(busiUnit.getData().getName());
						}
						ResponseDto<MeasureUnitEo> accountUnit = measureUnitQueryApi.loadDetail(Long.valueOf(units[0]));
						if ("SUCCESS".equals(accountUnit.getResult()) && null != accountUnit.getData()) {
							//单位名称
							itemWithActivityResDto.setAccountUnit(accountUnit.getData().getName());
						}
					}
					// The conversion rate is the second comma-separated value, e.g. "1,12" yields
					// 12. A non-numeric value makes the BigDecimal constructor throw
					// NumberFormatException.
					if(itemOperatorInfoDto.getConversionFactorStr()!=null && itemOperatorInfoDto.getConversionFactorStr().split(",").length>=2){
						itemWithActivityResDto.setConversionRate(new BigDecimal(itemOperatorInfoDto.getConversionFactorStr().split(",")[1]));
					}
					itemWithActivityResDto.setImgUrl(itemOperatorInfoDto.getSkuFileUrl());

					// The sell price comes from the activity price map built earlier, keyed by sku
					// id; a sku missing from the map gets null.
					itemWithActivityResDto.setSellPrice(map.get(itemOperatorInfoDto.getSkuId()));
					// Items without a catalog get the literal placeholder name; otherwise
					// getCatalogName makes one remote call and throws if it fails.
					if (itemOperatorInfoDto.getCatalogId() != null) {
						itemWithActivityResDto.setCatalogName(getCatalogName(itemOperatorInfoDto.getCatalogId()));
					}
					else {
						itemWithActivityResDto.setCatalogName("未分类");
					}

					// One remote delivery-point query per row, using the first activity item whose
					// sku matches this row.
					itemWithActivityResDto.setItemActivityWareHouseDtos(this.getWareHouseList(itemWithActivityQueryReqDto.getDeliveryPointId(), itemOperatorInfoDto.getThirdPartyBusiId(), itemOperatorInfoDto.getSkuId(), activityItemEoList));
					list.add(itemWithActivityResDto);
				}
				basePageRes.setList(list);
				return basePageRes;
			}
			// At least one activity is running: rows get the same enrichment plus the list of
			// activities that apply to their sku.
			List<ItemWithActivityResDto> itemWithActivityResDtoList = Lists.newArrayList();
			for (ItemSkuForActivityDto itemOperatorEo : itemOperatorEoList) {
				ItemWithActivityResDto itemWithActivityResDto = new ItemWithActivityResDto();
				BeanUtils.copyProperties(itemOperatorEo, itemWithActivityResDto);
				itemWithActivityResDto.setImgUrl(itemOperatorEo.getFileUrl());
				itemWithActivityResDto.setSkuImgUrl(itemOperatorEo.getSkuFileUrl());
				//计量单位，核算单位
				if(StringUtils.isBlank(itemOperatorEo.getUnitStrs())){
					throw new CommonBusinessRuntimeException("商品:"+itemOperatorEo.getItemName()+"计量单位为空");
				}
				String[] units = itemOperatorEo.getUnitStrs().split(",");
				if (units.length >= 2) {
					ResponseDto<MeasureUnitEo> busiUnit = measureUnitQueryApi.loadDetail(Long.valueOf(units[1]));
					if ("SUCCESS".equals(busiUnit.getResult()) && null != busiUnit.getData()) {
						//单位名称
						itemWithActivityResDto.setBusiUnit(busiUnit.getData().getName());
					}
					ResponseDto<MeasureUnitEo> accountUnit = measureUnitQueryApi.loadDetail(Long.valueOf(units[0]));
					if ("SUCCESS".equals(accountUnit.getResult()) && null != accountUnit.getData()) {
						//单位名称
						itemWithActivityResDto.setAccountUnit(accountUnit.getData().getName());
					}
				}

				if(itemOperatorEo.getConversionFactorStr()!=null && itemOperatorEo.getConversionFactorStr().split(",").length>=2){
					itemWithActivityResDto.setConversionRate(new BigDecimal(itemOperatorEo.getConversionFactorStr().split(",")[1]));
				}

				if (itemOperatorEo.getCatalogId() != null) {
					itemWithActivityResDto.setCatalogName(getCatalogName(itemOperatorEo.getCatalogId()));
				}
				else {
					itemWithActivityResDto.setCatalogName("未分类");
				}
				itemWithActivityResDto.setItemActivityWareHouseDtos(this.getWareHouseList(itemWithActivityQueryReqDto.getDeliveryPointId(), itemOperatorEo.getThirdPartyBusiId(), itemOperatorEo.getSkuId(), activityItemEoList));
				Long operatorEoSkuId = itemOperatorEo.getSkuId();
				List<ItemActivityDetailDto> itemActivityDetailDtos = new ArrayList<>();
				// An activity applies to the sku when one of its items has the same sku id, or
				// when its itemType is 2, whatever its items are.
				for (ActivityDetailRespDto activityDetailRespDto : actList) {
					List<ActivityItemEo> activityItemEos = activityDetailRespDto.getActivityItemEos();
					int num = 0;
					for (ActivityItemEo activityItemEo : activityItemEos) {
						if (operatorEoSkuId.equals(activityItemEo.getSkuId())) {
							num = 1;
							break;
						}
					}
					if (num == 1 || activityDetailRespDto.getActivityEo().getItemType().intValue() == 2) {
						ItemActivityDetailDto itemActivityDetailDto = new ItemActivityDetailDto();
						// The third argument is the filtered second activity list; the activity
						// header, delivery points, members, types, rules and gifts are copied from
						// activityDetailRespDto.
						this.copyActivityDto(itemActivityDetailDto, activityDetailRespDto, aviliableActivityDetailRespDtos);
						itemActivityDetailDtos.add(itemActivityDetailDto);
					}
				}
				// Activities from the type-3 price records are added after the regular ones, and
				// only for skus offered at the requested delivery point.
				this.copySinglePromotionActivity(aviliableActivityDetailRespDtos, operatorEoSkuId, itemActivityDetailDtos, itemWithActivityQueryReqDto.getDeliveryPointId());
				itemWithActivityResDto.setItemActivityDetailDtos(itemActivityDetailDtos);
				itemWithActivityResDto.setSellPrice(map.get(itemOperatorEo.getSkuId()));
				itemWithActivityResDtoList.add(itemWithActivityResDto);
			}
			// The paging numbers come from the remote sku page; the list is replaced with the
			// enriched rows.
			BasePageResDto<ItemWithActivityResDto> basePageRes = new BasePageResDto<ItemWithActivityResDto>();
			PageInfo<ItemSkuForActivityDto> data = pageInfoResponseDto.getData();
			BeanUtils.copyProperties(data, basePageRes);
			basePageRes.setList(itemWithActivityResDtoList);
			return basePageRes;
		}
		return null;
	}

	/**
	 * Looks up products matching the query with status forced to 1 and copies each into a
	 * ProductQueryResDto. When no product matches, the method returns null rather than an empty
	 * list.
	 */
	@Override
	public List<ProductQueryResDto> getProductListByParam(ProductQueryReqDto productQueryReqDto) {
		YzProductQueryReqDto yzProductQueryReqDto = new YzProductQueryReqDto();
		BeanUtils.copyProperties(productQueryReqDto, yzProductQueryReqDto);
		yzProductQueryReqDto.setStatus(1);
		List<ProductQueryResDto> productQueryResDtoList = null;
		ResponseDto<List<YzProductQueryResDto>> responseDto =
				yzProductQueryApi.getProductListByParam(yzProductQueryReqDto);
		List<YzProductQueryResDto> data = responseDto.getData();
		if (CollectionUtils.isNotEmpty(data)) {
			productQueryResDtoList = Lists.newArrayList();
			for (YzProductQueryResDto yzProductQueryResDto : data) {
				ProductQueryResDto productQueryResDto = new ProductQueryResDto();
				BeanUtils.copyProperties(yzProductQueryResDto, productQueryResDto);
				productQueryResDtoList.add(productQueryResDto);
			}
		}
		return productQueryResDtoList;
	}


	/**
	 * Builds the defaults for a new item from its product. The product's fields are copied,
	 * simpleName becomes the alias, the template props are filtered, and every product sku is
	 * offered unchosen. A null productId throws; an unknown product returns an empty
	 * ItemInitResDto.
	 */
	@Override
	public ItemInitResDto getInitInfo(ItemInitReqDto itemInitReqDto) {
		ItemInitResDto initResDto = new ItemInitResDto();
		if (null == itemInitReqDto.getProductId()) {
			throw new TradeRuntimeException("请先选择商品");
		}
		ResponseDto<ProductDto> responseDto = productQueryApi.loadDetailById(itemInitReqDto.getProductId());
		ProductDto productDto = responseDto.getData();
		if (null != productDto) {
			BeanUtils.copyProperties(productDto, initResDto);
			initResDto.setAlias(productDto.getSimpleName());
			List<RProductPropEo> productPropEoList = productDto.getProductPropEoList();
			List<ItemPropBaseDto> itemPropResDtoList = null;
			if (CollectionUtils.isNotEmpty(productPropEoList)) {
				itemPropResDtoList = Lists.newArrayList();
				for (RProductPropEo rProductPropEo : productPropEoList) {
					// Only template-type product props are kept. Of those, select-type inputs are
					// kept only when isChoose is 1, while other input types are always kept; every
					// kept prop is tagged with the PRODUCT item prop type.
					if (ProductPropType.TEMPLATE.getType().equals(rProductPropEo.getType())) {
						if (InputType.SELECT.getType().equals(rProductPropEo.getIsUserDefined())) {
							if (rProductPropEo.getIsChoose().equals(1)) {
								itemPropResDtoList.add(this.copyProductPropEoToDto(rProductPropEo, ItemPropType.PRODUCT.getType()));
							}
						} else {
							itemPropResDtoList.add(this.copyProductPropEoToDto(rProductPropEo, ItemPropType.PRODUCT.getType()));
						}
					}
				}
			}
			initResDto.setTempPropList(itemPropResDtoList);
			List<ProductSkuEo> productSkuEoList = productDto.getProductSkuEoList();
			List<ItemSkuBaseDto> skuList = null;
			if (CollectionUtils.isNotEmpty(productSkuEoList)) {
				skuList = Lists.newArrayList();
				for (ProductSkuEo productSkuEo : productSkuEoList) {
					ItemSkuBaseDto itemSkuBaseDto = new ItemSkuBaseDto();
					itemSkuBaseDto.setCode(productSkuEo.getCode());
					// Every sku starts unchosen; add and modifyItem later reject a request in
					// which no sku has isChoose 1.
					itemSkuBaseDto.setIsChoose(0);
					itemSkuBaseDto.setName(productSkuEo.getName());
					itemSkuBaseDto.setProductSkuId(productSkuEo.getId());
					skuList.add(itemSkuBaseDto);
				}
			}
			initResDto.setSkuList(skuList);
		}
		return initResDto;
	}


	/**
	 * Copies same-named properties, then sets the item prop type and takes inputType from
	 * isUserDefined, the field getInitInfo compares with InputType values.
	 */
	private ItemPropBaseDto copyProductPropEoToDto(RProductPropEo rProductPropEo, Integer type) {
		ItemPropBaseDto itemPropBaseDto = new ItemPropBaseDto();
		BeanUtils.copyProperties(rProductPropEo, itemPropBaseDto);
		itemPropBaseDto.setType(type);
		itemPropBaseDto.setInputType(rProductPropEo.getIsUserDefined());
		return itemPropBaseDto;
	}


	/**
	 * Saves a new item and returns the id given back by itemApi. Props, skus and media are
	 * validated and converted first, and each sku gets its third-party id and units from the
	 * product loaded by productId. After the save, a product sync message with type "1" is
	 * published. uploadItems calls this method once per imported item.
	 */
	@Override
	public Long add(ItemAddReqDto itemAddReqDto) {
		ItemDto itemDto = new ItemDto();
		BeanUtils.copyProperties(itemAddReqDto, itemDto);
		List<ItemPropBaseDto> tempItemPropList = itemAddReqDto.getTempPropList();
		// Template props are converted first with a null list, so a fresh list is created; extend
		// props are then appended to that same list.
		List<RItemPropEo> rItemPropEos = this.convertAddPropByType(null, tempItemPropList, ItemPropType.PRODUCT.getType());
		List<ItemPropBaseDto> extendItemPropList = itemAddReqDto.getExtendPropList();
		// extendPropList must be non-null because size() is called on it; uploadItems passes an
		// empty list. More than ten extend props are rejected before any duplicate-name check.
		if (extendItemPropList.size() > 10) {
			throw new TradeRuntimeException("商品扩展属性不能超过10组");
		}
		rItemPropEos = this.convertAddPropByType(rItemPropEos, extendItemPropList, ItemPropType.EXTEND.getType());
		itemDto.setItemPropList(rItemPropEos);

		List<ItemSkuAddReqDto> itemSkuList = itemAddReqDto.getSkuList();
		// An empty or missing sku list is rejected before the product is loaded.
		if (CollectionUtils.isEmpty(itemSkuList)) {
			throw new TradeRuntimeException("sku 属性不能为空");
		}

		List<ItemSkuDto> skuList = Lists.newArrayList();
		int skuNum = 0;

		/*第三方业务主键id 从产品信息中获取*/
		logger.info("---->获取租户产品参数:{}", itemAddReqDto.getProductId());
		if (StringUtils.isBlank(String.valueOf(itemAddReqDto.getProductId()))) {
			throw new TradeRuntimeException("请先选择商品");
		}
		// The product supplies each sku's third-party business id and the unit rows that are
		// copied to the item skus.
		ResponseDto<ProductDto> productResponseDto = productQueryApi.loadDetailById(itemAddReqDto.getProductId());

		logger.info("-----productResponseDto:{}",JSON.toJSONString(productResponseDto));

		ProductDto productDto = productResponseDto.getData();
		logger.info("------根据租户商品id查询的商品信息:{}",JSON.toJSONString(productDto));
		if (null == productDto) {
			throw new TradeRuntimeException("根据productId获取对象为空");
		}
		List<ProductSkuUnitEo> productSkuUnitEos = productDto.getProductSkuUnitEoList();
		List<ProductSkuEo> productSkuEos = productDto.getProductSkuEoList();
		System.out.println("---->:{}"+JSON.toJSONString(productSkuEos));
		// A null product sku list is rejected, but an empty one passes and leaves every sku's
		// thirdPartyBusiId unset.
		if (null == productSkuEos) {
			throw new TradeRuntimeException("产品productSkuDtos为空");
		}

		for (ItemSkuAddReqDto itemSkuAddDto : itemSkuList) {
			ItemSkuDto itemSkuDto = new ItemSkuDto();
			// Counts chosen skus; isChoose must be non-null or equals throws NullPointerException.
			if (itemSkuAddDto.getIsChoose().equals(1)) {
				skuNum++;
			}
			BeanUtils.copyProperties(itemSkuAddDto, itemSkuDto);
			// Matches on productSkuId; if several product skus match, the last one's third-party
			// id is used, and if none match it stays unset.
			for (ProductSkuEo p : productSkuEos) {
				if (itemSkuAddDto.getProductSkuId().equals(p.getId())) {
					itemSkuDto.setThirdPartyBusiId(p.getThirdPartyBusiId());
				}
			}

			// Sku images are tagged PIC_SKU, which getDetailById uses to tell them apart from item
			// images.
			if (null != itemSkuAddDto.getSkuMedia()) {
				CmptMediaEo cmptMediaEo = this.copyMedia(itemSkuAddDto.getSkuMedia(), BusiType.PIC_SKU.getType());
				itemSkuDto.setMediaEo(cmptMediaEo);
			}
			// Unit rows whose productSkuId matches this sku are copied to the item sku; when the
			// product has no unit rows at all, the item sku's unit list stays unset.
			if (CollectionUtils.isNotEmpty(productSkuUnitEos)) {
				List<ItemSkuUnitEo> itemSkuUnitEos = Lists.newArrayList();
				for (ProductSkuUnitEo productSkuUnitEo : productSkuUnitEos) {
					if (productSkuUnitEo.getProductSkuId().equals(itemSkuAddDto.getProductSkuId())) {
						ItemSkuUnitEo itemSkuUnitEo = new ItemSkuUnitEo();
						BeanUtils.copyProperties(productSkuUnitEo, itemSkuUnitEo);
						itemSkuUnitEos.add(itemSkuUnitEo);
					}
				}
				itemSkuDto.setItemSkuUnitEos(itemSkuUnitEos);
			}
			skuList.add(itemSkuDto);
		}
		// Checked after every sku is converted, so a request with no chosen sku still costs the
		// product lookup before it fails.
		if (skuNum < 1) {
			throw new TradeRuntimeException("请至少选择1个sku规格");
		}
		itemDto.setSkuList(skuList);

		List<ItemMediaBaseDto> itemMediaList = itemAddReqDto.getMediaList();
		// Item images must number one to five with exactly one main image; a null or empty list
		// passes and leaves the media list null.
		List<CmptMediaEo> cmptMediaEoList = this.convertItemMedia(itemMediaList, BusiType.PIC_ITEM.getType());
		itemDto.setMediaList(cmptMediaEoList);
		ItemDetailBaseDto itemDetailBaseDto = itemAddReqDto.getItemDetail();
		if (null != itemDetailBaseDto) {
			ItemDetailEo itemDetailEo = new ItemDetailEo();
			BeanUtils.copyProperties(itemDetailBaseDto, itemDetailEo);
			itemDto.setItemDetailEo(itemDetailEo);
		}

		ResponseDto<Long> responseDto = this.itemApi.addItem(itemDto);
		Long id = responseDto.getData();
		// Runs after the item is saved, so if the product can no longer be loaded or publishing
		// fails, the saved item stays in place and the exception still reaches the caller.
		this.synModifyProductEASStatus(itemAddReqDto.getProductId());

		return id;
	}


	/**
	 * Applies the same prop, sku and media rules as add, then sends the whole item to updateItem.
	 * Unlike add, it does not load the product, so sku third-party ids and units come only from
	 * the request, and no sync message is published.
	 */
	@Override
	public void modifyItem(ItemModifyReqDto itemModifyReqDto) {
		ItemDto itemDto = new ItemDto();
		BeanUtils.copyProperties(itemModifyReqDto, itemDto);
		List<ItemPropModifyReqDto> tempPropList = itemModifyReqDto.getTempPropList();
		List<RItemPropEo> rItemPropEos = this.convertModifyPropByType(null, tempPropList, ItemPropType.PRODUCT.getType());
		List<ItemPropModifyReqDto> extendItemPropList = itemModifyReqDto.getExtendPropList();
		if (extendItemPropList.size() > 10) {
			throw new TradeRuntimeException("商品扩展属性不能超过10组");
		}
		rItemPropEos = this.convertModifyPropByType(rItemPropEos, extendItemPropList, ItemPropType.EXTEND.getType());
		itemDto.setItemPropList(rItemPropEos);

		List<ItemSkuModifyReqDto> itemSkuList = itemModifyReqDto.getSkuList();
		if (CollectionUtils.isEmpty(itemSkuList)) {
			throw new TradeRuntimeException("sku 属性不能为空");
		}

		List<ItemSkuDto> skuList = Lists.newArrayList();
		int skuNum = 0;
		for (ItemSkuModifyReqDto itemSkuModifyDto : itemSkuList) {
			ItemSkuDto itemSkuDto = new ItemSkuDto();
			BeanUtils.copyProperties(itemSkuModifyDto, itemSkuDto);
			if (itemSkuModifyDto.getIsChoose().equals(1)) {
				skuNum++;
			}
			if (null != itemSkuModifyDto.getSkuMedia()) {
				CmptMediaEo cmptMediaEo = this.copyMedia(itemSkuModifyDto.getSkuMedia(), BusiType.PIC_SKU.getType());
				itemSkuDto.setMediaEo(cmptMediaEo);
			}
			skuList.add(itemSkuDto);
		}
		if (skuNum < 1) {
			throw new TradeRuntimeException("请至少选择1个sku规格");
		}
		itemDto.setSkuList(skuList);

		List<ItemMediaModifyReqDto> itemMediaList = itemModifyReqDto.getMediaList();
		List<CmptMediaEo> cmptMediaEoList = this.convertItemMedia(itemMediaList, BusiType.PIC_ITEM.getType());
		itemDto.setMediaList(cmptMediaEoList);
		ItemDetailModifyReqDto itemDetail = itemModifyReqDto.getItemDetail();
		if (null != itemDetail) {
			ItemDetailEo itemDetailEo = new ItemDetailEo();
			BeanUtils.copyProperties(itemDetail, itemDetailEo);
			itemDto.setItemDetailEo(itemDetailEo);
		}
		this.itemApi.updateItem(itemDto);
	}

	/**
	 * Loads an item and splits its data for display: props by type into template and extend lists,
	 * media into item images and per-sku images, plus the detail text. An item that cannot be
	 * found yields an empty ItemDetailResDto.
	 */
	@Override
	public ItemDetailResDto getDetailById(ItemQueryDetailReqDto itemQueryDetailReqDto) {
		ItemDetailResDto itemDetail = new ItemDetailResDto();
		Long id = itemQueryDetailReqDto.getId();
		ResponseDto<ItemDto> responseDto = itemQueryApi.loadDetailById(id);
		ItemDto itemDto = responseDto.getData();
		if (null != itemDto) {

			BeanUtils.copyProperties(itemDto, itemDetail);

			//扩展属性和模板属性
			List<RItemPropEo> rItemPropEos = itemDto.getItemPropList();
			List<ItemPropResDto> tempPropList = null;
			List<ItemPropResDto> extendPropList = null;
			// Both prop lists stay null when the item has no props, but become empty lists when
			// props exist and none is of that type.
			if (CollectionUtils.isNotEmpty(rItemPropEos)) {
				tempPropList = Lists.newArrayList();
				extendPropList = Lists.newArrayList();
				for (RItemPropEo itemPropEo : rItemPropEos) {
					ItemPropResDto itemPropResDto = new ItemPropResDto();
					BeanUtils.copyProperties(itemPropEo, itemPropResDto);
					if (ItemPropType.EXTEND.getType().equals(itemPropEo.getType())) {
						extendPropList.add(itemPropResDto);
					}
					if (ItemPropType.PRODUCT.getType().equals(itemPropEo.getType())) {
						tempPropList.add(itemPropResDto);
					}
				}
			}
			itemDetail.setTempPropList(tempPropList);
			itemDetail.setExtendPropList(extendPropList);

			//媒体资源
			List<CmptMediaEo> cmptMediaEoList = itemDto.getMediaList();
			List<CmptMediaEo> skuMedia = Lists.newArrayList();
			List<ItemMediaResDto> mediaList = null;
			// Media rows of type PIC_ITEM become the item's image list; PIC_SKU rows are set aside
			// and matched to skus below.
			if (CollectionUtils.isNotEmpty(cmptMediaEoList)) {
				mediaList = Lists.newArrayList();
				for (CmptMediaEo cmptMediaEo : cmptMediaEoList) {
					if (BusiType.PIC_ITEM.getType().equals(cmptMediaEo.getBusiType())) {
						ItemMediaResDto itemMediaResDto = new ItemMediaResDto();
						BeanUtils.copyProperties(cmptMediaEo, itemMediaResDto);
						mediaList.add(itemMediaResDto);
					}
					if (BusiType.PIC_SKU.getType().equals(cmptMediaEo.getBusiType())) {
						skuMedia.add(cmptMediaEo);
					}
				}
			}
			itemDetail.setMediaList(mediaList);

			//sku list
			List<ItemSkuDto> itemSkuDtoList = itemDto.getSkuList();
			List<ItemSkuResDto> skuList = null;
			if (CollectionUtils.isNotEmpty(itemSkuDtoList)) {
				skuList = Lists.newArrayList();
				for (ItemSkuDto itemSkuDto : itemSkuDtoList) {
					ItemSkuResDto itemSkuResDto = new ItemSkuResDto();
					BeanUtils.copyProperties(itemSkuDto, itemSkuResDto);
					itemSkuResDto.setSellPrice(itemSkuResDto.getSellPrice());
					itemSkuResDto.setMarketPrice(itemSkuResDto.getMarketPrice());
					itemSkuResDto.setThirdPartyBusiId(itemSkuDto.getThirdPartyBusiId());
					// A sku image is the first PIC_SKU media whose mainId equals the sku id; a sku
					// with no such media keeps a null skuMedia.
					if (CollectionUtils.isNotEmpty(skuMedia)) {
						for (CmptMediaEo cmptMediaEo : skuMedia) {
							if (cmptMediaEo.getMainId().equals(itemSkuDto.getId())) {
								ItemMediaResDto itemMediaResDto = new ItemMediaResDto();
								BeanUtils.copyProperties(cmptMediaEo, itemMediaResDto);
								itemSkuResDto.setSkuMedia(itemMediaResDto);
								break;
							}
						}
					}
					skuList.add(itemSkuResDto);
				}
			}
			itemDetail.setSkuList(skuList);

			//item detail
			ItemDetailEo itemDetailEo = itemDto.getItemDetailEo();
			// itemDetailEo may be null; the item detail then stays empty.
			ItemDetailBaseDto itemDetailBaseDto = new ItemDetailBaseDto();
			if (null != itemDetailEo) {
				BeanUtils.copyProperties(itemDetailEo, itemDetailBaseDto);
			}
			itemDetail.setItemDetail(itemDetailBaseDto);
		}
		return itemDetail;
	}

	/**
	 * Pages items by org ids. Each row gets its org's full name and a quote flag that is 1 when
	 * the promotion service lists the item's id, else 0. An empty orgIds list returns a zero-total
	 * page without any remote call.
	 */
	@Override
	public BasePageResDto<ItemBaseResDto> getPageList(ItemPageQueryReqDto itemPageQueryReqDto) {
		BasePageResDto<ItemBaseResDto> basePageRes = new BasePageResDto<>();
		if (null != itemPageQueryReqDto && CollectionUtils.isEmpty(itemPageQueryReqDto.getOrgIds())) {
			basePageRes.setTotal(Long.valueOf(0));
			basePageRes.setList(null);
			basePageRes.setPageNum(itemPageQueryReqDto.getPageNum());
			basePageRes.setPages(0);
			basePageRes.setPageSize(itemPageQueryReqDto.getPageSize());
			return basePageRes;
		}

		ItemQueryPageDto itemEo = new ItemQueryPageDto();
		BeanUtils.copyProperties(itemPageQueryReqDto, itemEo);
		// Org ids are joined with commas, e.g. [3, 8] becomes "3,8".
		itemEo.setOrgIdStr(StringUtils.join(itemPageQueryReqDto.getOrgIds(), ","));

		ResponseDto<PageInfo<ItemDto>> responseDto = itemQueryApi.queryItem(itemEo);
		PageInfo<ItemDto> pageInfo = responseDto.getData();
		BeanUtils.copyProperties(pageInfo, basePageRes);
		List<ItemDto> itemDtoList = pageInfo.getList();
		List<ItemBaseResDto> itemList = null;
		List<Long> orgIds = null;
		if (CollectionUtils.isNotEmpty(itemDtoList)) {
			itemList = Lists.newArrayList();
			List<Long> ids = Lists.newLinkedList();
			orgIds = Lists.newArrayList();
			for (ItemDto itemDto : itemDtoList) {
				orgIds.add(itemDto.getOrgId());
			}
			// All org ids on the page, duplicates included, go in one batch query, and rows are
			// matched to orgs in memory.
			ResponseDto<List<OrgEo>> listResponseDto = this.orgQueryApiImpl.queryListByIdS(orgIds);
			List<OrgEo> orgEoList = listResponseDto.getData();
			itemDtoList.forEach(itemDto -> {
				ids.add(itemDto.getId());
			});
			// One batch call with all item ids on the page; items whose id is returned are marked
			// with quote 1.
			ResponseDto<List<Long>> responseDto1 = promotionQueryApi.judgePolicyActivityItem(ids);
			List<Long> longs = responseDto1.getData();
			for (ItemDto itemDto : itemDtoList) {
				ItemBaseResDto itemResDto = new ItemBaseResDto();
				BeanUtils.copyProperties(itemDto, itemResDto);
				itemResDto.setQuote(0);
				itemResDto.setPicUrl(itemDto.getFileUrl());
				// Linear search per row; a row whose org is missing from the result keeps a null
				// orgName.
				for (OrgEo orgEo : orgEoList) {
					if (orgEo.getId().equals(itemDto.getOrgId())) {
						itemResDto.setOrgName(orgEo.getFullName());
						break;
					}
				}
				for (Long id : longs) {
					if (itemDto.getId().equals(id)) {
						itemResDto.setQuote(1);
						break;
					}
				}
				itemList.add(itemResDto);
			}
		}
		basePageRes.setList(itemList);
		return basePageRes;
	}

	/**
	 * Passes id and status straight to itemApi; the matching sync message is sent separately
	 * through synModifyItemEASStatus.
	 */
	@Override
	public void modifyItemStatus(ItemModifyStatusReqDto itemModifyStatusReqDto) {
		Long id = itemModifyStatusReqDto.getId();
		Integer status = itemModifyStatusReqDto.getStatus();
		this.itemApi.updateItemStatus(id, status);
	}

	/**
	 * Converts add-request props into RItemPropEo rows of the given type and appends them to
	 * itemPropEoList. A new list is created when the given one is null or empty; with no dtos the
	 * given list is returned unchanged, possibly null. Duplicate names are checked only within one
	 * call and only for EXTEND, so "color" twice among extend props throws, while a template prop
	 * and an extend prop may share a name.
	 */
	private List<RItemPropEo> convertAddPropByType(List<RItemPropEo> itemPropEoList,
												   List<ItemPropBaseDto> itemPropBaseDtos, Integer type) {
		if (CollectionUtils.isNotEmpty(itemPropBaseDtos)) {
			if (CollectionUtils.isEmpty(itemPropEoList)) {
				itemPropEoList = Lists.newArrayList();
			}
			Map<String, Object> checkMap = Maps.newHashMap();
			for (ItemPropBaseDto itemPropDto : itemPropBaseDtos) {
				this.checkExtendProp(itemPropDto, checkMap, type);
				this.copyItemProp(itemPropDto, itemPropEoList, type);
			}
			checkMap.clear();
		}

		return itemPropEoList;
	}

	/**
	 * Copies same-named properties from the request object into a new RItemPropEo, stamps the type
	 * and appends it to the caller's list.
	 */
	private void copyItemProp(Object source, List<RItemPropEo> itemPropEoList, Integer type) {
		RItemPropEo rItemPropEo = new RItemPropEo();
		BeanUtils.copyProperties(source, rItemPropEo);
		rItemPropEo.setType(type);
		itemPropEoList.add(rItemPropEo);
	}

	/**
	 * Copies same-named properties into a new CmptMediaEo and stamps the busi type; both item and
	 * sku images go through here.
	 */
	private CmptMediaEo copyMedia(Object source, Integer type) {
		CmptMediaEo cmptMediaEo = new CmptMediaEo();
		BeanUtils.copyProperties(source, cmptMediaEo);
		cmptMediaEo.setBusiType(type);
		return cmptMediaEo;
	}

	/**
	 * Converts request images to CmptMediaEo. Each element is cast to ItemMediaBaseDto to read its
	 * sort, so both request media types must be castable to it. A sort of 0 marks the main image:
	 * sorts [0, 1, 2] pass, [1, 2] fail as too few, and [0, 0] fail as too many. A null or empty
	 * list returns null with no main-image rule applied.
	 */
	private <T> List<CmptMediaEo> convertItemMedia(List<T> itemMediaList, Integer type) {
		List<CmptMediaEo> cmptMediaEoList = null;
		if (CollectionUtils.isNotEmpty(itemMediaList)) {
			cmptMediaEoList = Lists.newArrayList();

			// The five-image limit is checked before any conversion.
			if (itemMediaList.size() > 5) {
				throw new TradeRuntimeException("商品最多允许上传5张图片");
			}
			int mainPicNum = 0;
			ItemMediaBaseDto mediaBaseDto = null;
			for (Object itemMedia : itemMediaList) {
				mediaBaseDto = (ItemMediaBaseDto) itemMedia;
				if (mediaBaseDto.getSort().equals(0)) {
					mainPicNum++;
				}
				cmptMediaEoList.add(this.copyMedia(itemMedia, type));
			}
			// Main-image counts are checked after the loop, so every image has already been
			// converted when either exception is thrown.
			if (mainPicNum > 1) {
				throw new TradeRuntimeException("商品主图数量不能超过1张");
			}
			if (mainPicNum < 1) {
				throw new TradeRuntimeException("商品主图数量不能少于1张");
			}
		}
		return cmptMediaEoList;
	}

	/**
	 * Same as convertAddPropByType for modify-request props; checkExtendProp casts each element to
	 * ItemPropBaseDto, so ItemPropModifyReqDto must be castable to it.
	 */
	private List<RItemPropEo> convertModifyPropByType(List<RItemPropEo> itemPropEoList,
													  List<ItemPropModifyReqDto> itemPropModifyReqDtos, Integer type) {

		if (CollectionUtils.isNotEmpty(itemPropModifyReqDtos)) {
			if (CollectionUtils.isEmpty(itemPropEoList)) {
				itemPropEoList = Lists.newArrayList();
			}
			Map<String, Object> checkMap = Maps.newHashMap();
			for (ItemPropModifyReqDto itemPropModifyReqDto : itemPropModifyReqDtos) {
				this.checkExtendProp(itemPropModifyReqDto, checkMap, type);
				this.copyItemProp(itemPropModifyReqDto, itemPropEoList, type);
			}
			checkMap.clear();
		}
		return itemPropEoList;
	}

	/**
	 * Records every prop name in checkMap but throws only for EXTEND props whose name is already
	 * there. HashMap accepts a null key, so two EXTEND props with null names also count as
	 * duplicates. A null object is skipped.
	 */
	private void checkExtendProp(Object object, Map<String, Object> checkMap, Integer type) {

		if (null != object) {
			ItemPropBaseDto itemPropBaseDto = (ItemPropBaseDto) object;
			String propName = itemPropBaseDto.getPropName();
			if (ItemPropType.EXTEND.getType().equals(type) && checkMap.containsKey(propName)) {
				throw new TradeRuntimeException("扩展属性名重复");
			}
			checkMap.put(propName, propName);
		}
	}

	/**
	 * Sends the import template from a fixed /tmp path as an attachment, copying it in 1 KB
	 * chunks. reset() clears any headers or buffered output set earlier. The file name in
	 * Content-disposition is URL-encoded as UTF-8 for the non-ASCII characters.
	 */
	@Override
	public void downLoadFile(HttpServletResponse response) {
		FileInputStream inputStream = null;
		try{
			String path = "/tmp/商品导入模板.xlsx";
			response.reset();
			response.setHeader("Content-disposition", "attachment; filename=" + URLEncoder.encode("商品导入模板.xlsx", "utf-8"));
			response.setContentType("application/octet-stream;charset=utf-8");
			response.setCharacterEncoding("UTF-8");
			inputStream = new FileInputStream(path);
			OutputStream out = response.getOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			while ((len = inputStream.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			inputStream.close();
			out.close();
			out.flush();
		} catch (IOException e) {
			throw new TradeRuntimeException(e.toString());
		} finally {
			// Closes the input again on every path; closing an already closed FileInputStream has
			// no effect.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					logger.error("商品导入模板下载失败", e);
				}
			}
		}
	}

	/**
	 * Imports items from a stored spreadsheet. PoiReadExcelUtil reads the workbook, and the first
	 * two entries of its result are treated as item rows and sku rows. Item rows are filled by
	 * column index, sku rows are grouped under their item by item code, and add is called once per
	 * item. Items are saved one at a time, so a failure part way through leaves the earlier items
	 * saved.
	 */
	@Override
	public void uploadItems(String filePath, Long tenantId) {
		logger.info("租户id............................." + tenantId);
		logger.info("文件对象路径为............................." + filePath);
		OutputStream outputStream = iObjectStorageService.get(filePath);
		ByteArrayInputStream byteArrayInputStream = null;
		if (outputStream != null) {
			// The stored object must be a ByteArrayOutputStream; any other stream type makes this
			// cast throw ClassCastException.
			ByteArrayOutputStream baos = (ByteArrayOutputStream) outputStream;
			byteArrayInputStream = new ByteArrayInputStream(baos.toByteArray());
			// The result's second entry is read below, so it must hold at least two entries.
			List<LinkedList[]> linkedLists = PoiReadExcelUtil.readExcelData(byteArrayInputStream, 2);
			if (CollectionUtils.isNotEmpty(linkedLists)) {
				LinkedList[] goodsBaseInfos = linkedLists.get(0);
				LinkedList[] goodsInfos = linkedLists.get(1);
				List<ItemAddReqDto> itemAddReqDtos = new ArrayList<>();
				for (int i = 0; i < goodsBaseInfos.length; i++) {
					List objects = goodsBaseInfos[i];
					ItemAddReqDto itemAddReqDto = new ItemAddReqDto();
					for (int j = 0; j < objects.size(); j++) {
						// Column 2 holds the org code; the first org returned by queryPageOrg
						// supplies the id, and no match throws.
						if (j == 2 && objects.get(j) != null) {
							String orgCode = (String) objects.get(j);
							// Only reached for non-null cells, so this check catches an empty
							// string.
							if(StringUtils.isEmpty(orgCode)){
								throw new TradeRuntimeException("第"+i+""+1+"行，商品组织机构编码为空");
							}
							OrgEo orgEo = new OrgEo();
							orgEo.setOrgCode(orgCode);
							ResponseDto<PageInfo<OrgEo>> responseDto = iOrgQueryApi.queryPageOrg(5,1,orgEo);
							if(CollectionUtils.isEmpty(responseDto.getData().getList())){
								throw new TradeRuntimeException("第"+i+""+1+"行，通过商品组织机构编码找不到组织机构信息");
							}
							itemAddReqDto.setOrgId(responseDto.getData().getList().get(0).getId());
						}
						// Column 3 holds the catalog code, resolved through queryTopCatalogs; the
						// first match's id is used.
						if (j == 3 && objects.get(j) != null) {
							String catCode = (String) objects.get(j);
							if(StringUtils.isEmpty(catCode)){
								throw new TradeRuntimeException("第"+i+""+1+"行，商品类目编码为空");
							}
							CmptCatalogEo cmptCatalogEo = new CmptCatalogEo();
							cmptCatalogEo.setCode(catCode);
							ResponseDto<List<CmptCatalogEo>> responseDto = cmptCatalogQueryApi.queryTopCatalogs(cmptCatalogEo);
							if(CollectionUtils.isEmpty(responseDto.getData())){
								throw new TradeRuntimeException("第"+i+""+1+"行，无法通过商品类目编码找到商品类目信息");
							}
							itemAddReqDto.setCatalogId(responseDto.getData().get(0).getId());
						}
						// Column 5 holds the item code. An existing item with that code in the
						// tenant supplies productId, and the code is kept so sku rows can be
						// matched to this item later.
						if (j == 5 && objects.get(j) != null) {
							String goodsCode = (String) objects.get(j);
							if(StringUtils.isEmpty(goodsCode)){
								throw new TradeRuntimeException("第"+i+""+1+"行，商品编码为空");
							}
							ItemReqDto itemEo = new ItemReqDto();
							itemEo.setItemCode(goodsCode);
							itemEo.setTenantId(tenantId);
							ResponseDto<List<ItemEo>> itemEos = itemQueryApi.selectItem(itemEo);
							if(CollectionUtils.isEmpty(itemEos.getData())){
								throw new TradeRuntimeException("第"+i+""+1+"行，无法通过商品编码找到租户商品信息");
							}
							itemAddReqDto.setProductId(itemEos.getData().get(0).getProductId());
							itemAddReqDto.setCode(goodsCode);
						}
						if (j == 6 && objects.get(j) != null) {
							String goodsName = (String) objects.get(j);
							if(StringUtils.isEmpty(goodsName)){
								throw new TradeRuntimeException("第"+i+""+1+"行，商品名称为空");
							}
							itemAddReqDto.setName(goodsName);
						}
						// Column 7 (alias) is optional and copied as is; columns 0, 1 and 4 are
						// not read.
						if (j == 7 && objects.get(j) != null) {
							String goodsAlis = (String) objects.get(j);
							itemAddReqDto.setAlias(goodsAlis);
						}
						// Columns 8 to 10 take the two Chinese yes/no words and map them to 1 and
						// 0; any other text leaves the field unset.
						if (j == 8 && objects.get(j) != null) {
							String isVirtual = (String) objects.get(j);
							if (isVirtual != null && "是".equals(isVirtual)) {
								itemAddReqDto.setIsVirtual(1);
							} else if (isVirtual != null && "否".equals(isVirtual)) {
								itemAddReqDto.setIsVirtual(0);
							}
						}
						if (j == 9 && objects.get(j) != null) {
							String isReturn = (String) objects.get(j);
							if (isReturn != null && "是".equals(isReturn)) {
								itemAddReqDto.setIsReturn(1);
							} else if (isReturn != null && "否".equals(isReturn)) {
								itemAddReqDto.setIsReturn(0);
							}
						}
						if (j == 10 && objects.get(j) != null) {
							String isExchange = (String) objects.get(j);
							if (isExchange != null && "是".equals(isExchange)) {
								itemAddReqDto.setIsExchange(1);
							} else if (isExchange != null && "否".equals(isExchange)) {
								itemAddReqDto.setIsExchange(0);
							}
						}
						// Column 11 maps the enabled word to status 1 and the disabled word to 0;
						// any other text leaves status unset.
						if (j == 11 && objects.get(j) != null) {
							String status = (String) objects.get(j);
							if (status != null && "启用".equals(status)) {
								itemAddReqDto.setStatus(1);
							} else if (status != null && "禁用".equals(status)) {
								itemAddReqDto.setStatus(0);
							}
						}
					}
					// Every row becomes an item, even one whose required cells are null, since
					// those checks run only on non-null cells.
					itemAddReqDtos.add(itemAddReqDto);
				}

				List<ItemSkuAddReqDto> itemSkuAddReqDtos = new ArrayList<>();
				for (int i = 0; i < goodsInfos.length; i++) {
					List objects = goodsInfos[i];
					ItemSkuAddReqDto itemSkuAddReqDto = new ItemSkuAddReqDto();
					for (int j = 0; j < objects.size(); j++) {
						// Sku columns: 1 name, 2 product sku id, 3 item code, 4 sell price, 5
						// market price. Column 0 holds the row number PoiReadExcelUtil puts
						// there. Every imported sku is marked as chosen.
						if (j == 3) {
							itemSkuAddReqDto.setCode((String) objects.get(j));
						}
						if (j == 1) {
							itemSkuAddReqDto.setName((String) objects.get(j));
						}
						if (j == 2) {
							// Long.decode also accepts a sign and hex or octal prefixes, e.g.
							// "0x10" becomes 16 and "010" becomes 8.
							itemSkuAddReqDto.setProductSkuId(Long.decode((String) objects.get(j)));
						}
						if (j == 4) {
							// The price is parsed as a double and converted with
							// BigDecimal.valueOf, which uses the double's shortest text, so "12.5"
							// gives 12.5 and "0.1" gives 0.1.
							Double salePrice = Double.valueOf((String) objects.get(j));
							itemSkuAddReqDto.setSellPrice(BigDecimal.valueOf(salePrice));
						}
						if (j == 5) {
							Double marketPrice = Double.valueOf((String) objects.get(j));
							itemSkuAddReqDto.setMarketPrice(BigDecimal.valueOf(marketPrice));
						}
					}
					itemSkuAddReqDto.setIsChoose(1);
					itemSkuAddReqDtos.add(itemSkuAddReqDto);
				}
				for (ItemAddReqDto itemAddReqDto : itemAddReqDtos) {
					List<ItemSkuAddReqDto> itemSkuAddReqDtos1 = new ArrayList<>();
					for (ItemSkuAddReqDto itemSkuAddReqDto : itemSkuAddReqDtos) {
						// A sku row's code must be non-null. An item whose code matches no sku row
						// gets an empty list, and add then rejects it; sku rows matching no item
						// are ignored.
						if (itemSkuAddReqDto.getCode().equals(itemAddReqDto.getCode())) {
							itemSkuAddReqDtos1.add(itemSkuAddReqDto);
						}
					}
					itemAddReqDto.setSkuList(itemSkuAddReqDtos1);
					List<ItemPropBaseDto> extendPropList = new ArrayList<>();
					// add calls size() on the extend list, so an empty list is supplied here.
					itemAddReqDto.setExtendPropList(extendPropList);
					this.add(itemAddReqDto);
				}
			}
		} else {
			throw new TradeRuntimeException("商品导入文件不能为空");
		}
	}

	/**
	 * Follows the same chain as getSkuPageListByClientId, with these differences: the delivery
	 * type comes from logisticsType, the sku page comes from queryItemOperForOrder with a
	 * comma-joined id string, the activity filters do not check scopeType, and no unit or
	 * conversion lookups are made. Instead, each row loads its item to fill itemCode. The
	 * empty-page and null return cases are the same.
	 */
	@Override
	public BasePageResDto<ItemWithActivityResDto> getPageListWithActivity(ItemWithActivityQueryReqDto itemWithActivityQueryReqDto) {
		HashMap<Long, BigDecimal> map = new HashMap<>();
		if (itemWithActivityQueryReqDto.getSupplierId() == null) {
			throw new TradeRuntimeException("请先选择供应商");
		}
		Long customerId = itemWithActivityQueryReqDto.getCustomerId();
		List<ActivityItemEo> activityItemEoList = null;
		List<CustomerPriceEo> dataList = customerPriceQueryApi.getCustomerPriceByCustomerIdAndType(customerId, 1).getData();
		List<Long> priceIdList = null;
		List<Long> priceIds = Lists.newLinkedList();	//客户价格政策id
		List<Long> itemSkuIds = Lists.newArrayList();
		//用户没有配置客户价格政策  直接返回空
		if (CollectionUtils.isEmpty(dataList)){
			return new BasePageResDto<>();
		}
		dataList.forEach(data ->{
			priceIds.add(data.getPriceId());
		});
		ResponseDto<List<Long>> priceResponseDto = yzPriceQueryApi.removeInvalidPrice(priceIds);
		priceIdList = priceResponseDto.getData();
		if (CollectionUtils.isEmpty(priceIdList)){
			return new BasePageResDto<>();
		}
		ActivityItemReqDto dto = new ActivityItemReqDto();
		dto.setActivityIds(StringUtils.join(priceIdList,","));
		dto.setDeliveryType(itemWithActivityQueryReqDto.getLogisticsType());
		String deliveryPointId = itemWithActivityQueryReqDto.getDeliveryPointId();
		// Blank is tested by trimming, giving the same result as StringUtils.isNotBlank for
		// ordinary whitespace.
		if (deliveryPointId != null && !deliveryPointId.trim().equals("")){
			dto.setDeliveryPointId(deliveryPointId!=null?deliveryPointId.toString():null);
		}
		ResponseDto<List<ActivityItemEo>> responseDto1 = promotionQueryApi.queryActivityItem(dto);
		activityItemEoList = responseDto1.getData();
		if (CollectionUtils.isNotEmpty(activityItemEoList)) {
			activityItemEoList.forEach(activityItemEo -> {
				itemSkuIds.add(activityItemEo.getSkuId());
				map.put(activityItemEo.getSkuId(), activityItemEo.getItemPrice());
			});
		}
		if (CollectionUtils.isEmpty(itemSkuIds)) {
			return null;
		}
		System.out.print("------------------------------------------------" + map);
		ItemOperForOrderDto itemOperForOrderDto = new ItemOperForOrderDto();
		BeanUtils.copyProperties(itemWithActivityQueryReqDto, itemOperForOrderDto);
		// Sku ids are joined into one string, e.g. [11, 12] becomes "11,12".
		itemOperForOrderDto.setSkuIdstr(StringUtils.join(itemSkuIds, ","));
		ResponseDto<PageInfo<ItemOperatorInfoDto>> pageInfoResponseDto = itemQueryApi.queryItemOperForOrder(itemOperForOrderDto);
		if (pageInfoResponseDto.getResult().equals("SUCCESS") && null != pageInfoResponseDto.getData()) {
			List<ItemOperatorInfoDto> itemOperatorEoList = pageInfoResponseDto.getData().getList();
			if (CollectionUtils.isEmpty(itemOperatorEoList)) {
				BasePageResDto<ItemWithActivityResDto> basePageRes = new BasePageResDto<ItemWithActivityResDto>();
				PageInfo<ItemOperatorInfoDto> data = pageInfoResponseDto.getData();
				BeanUtils.copyProperties(data, basePageRes);
				return basePageRes;
			}

			List<Long> skus = Lists.newLinkedList();
			itemOperatorEoList.forEach(itemOperatorInfoDto -> {
				skus.add(itemOperatorInfoDto.getSkuId());
			});
			ActivityDetailReqDto activityDetailReqDto = new ActivityDetailReqDto();
			if (itemWithActivityQueryReqDto.getMemberLevel() != null) {
				activityDetailReqDto.setMemberLevel(itemWithActivityQueryReqDto.getMemberLevel());
			}
			if (itemWithActivityQueryReqDto.getMemberType() != null) {
				activityDetailReqDto.setMemberType(itemWithActivityQueryReqDto.getMemberType());
			}
			activityDetailReqDto.setSkuIdStr(StringUtils.join(skus, ","));
			activityDetailReqDto.setOrgId(itemWithActivityQueryReqDto.getSupplierId());
			List<ActivityDetailRespDto> actList = new ArrayList<>();
			if(CollectionUtils.isNotEmpty(skus)){
				ResponseDto<List<ActivityDetailRespDto>> listResponseDto = promotionQueryApi.selectActivityDetail(activityDetailReqDto);
				actList = listResponseDto.getData();
			}
			List<Long> singleActivityIds = Lists.newLinkedList();   //单规格活动设置
			ResponseDto<List<CustomerPriceEo>> responseDto = this.customerPriceQueryApi.getCustomerPriceByCustomerIdAndType(itemWithActivityQueryReqDto.getCustomerId(), 3);
			if (responseDto.getResult().equals("SUCCESS")) {
				List<CustomerPriceEo> customerPriceEos = responseDto.getData();
				if (CollectionUtils.isNotEmpty(customerPriceEos)) {
					customerPriceEos.forEach(customerPriceEo -> {
						singleActivityIds.add(customerPriceEo.getPriceId());
					});
				}
			}
			List<ActivityDetailRespDto> aviliableActivityDetailRespDtos = Lists.newLinkedList();

			if(CollectionUtils.isNotEmpty(singleActivityIds)) {
				ResponseDto<List<ActivityDetailRespDto>> listResponseDto = promotionQueryApi.selectDetailActivity(singleActivityIds);
				if (listResponseDto.getResult().equals("SUCCESS")) {
					aviliableActivityDetailRespDtos = listResponseDto.getData();
				}
			}
			Date date = new Date();
			// Unlike the other listing, scopeType is not tested here, so running activities of any
			// scope are kept.
			actList = actList.stream().filter(act -> act.getActivityEo().getStatus().intValue() == 1 && act.getActivityEo().getIsEffective().intValue() == 1 && date.after(act.getActivityEo().getBeginDatetime()) && date.before(act.getActivityEo().getEndDatetime())).collect(Collectors.toList());
			aviliableActivityDetailRespDtos = aviliableActivityDetailRespDtos.stream().filter(aviliableActivityDetailRespDto -> aviliableActivityDetailRespDto.getActivityEo().getStatus().intValue() == 1 && date.after(aviliableActivityDetailRespDto.getActivityEo().getBeginDatetime()) && date.before(aviliableActivityDetailRespDto.getActivityEo().getEndDatetime()) && aviliableActivityDetailRespDto.getActivityEo().getIsEffective().intValue() == 1).collect(Collectors.toList());
			if (CollectionUtils.isEmpty(actList) && CollectionUtils.isEmpty(aviliableActivityDetailRespDtos)) {
				BasePageResDto<ItemWithActivityResDto> basePageRes = new BasePageResDto<ItemWithActivityResDto>();
				PageInfo<ItemOperatorInfoDto> data = pageInfoResponseDto.getData();
				BeanUtils.copyProperties(data, basePageRes);
				List<ItemWithActivityResDto> list = new ArrayList<>();
				List<ItemOperatorInfoDto> list2 = data.getList();
				for (ItemOperatorInfoDto itemOperatorInfoDto : list2) {
					ItemWithActivityResDto itemWithActivityResDto = new ItemWithActivityResDto();
					BeanUtils.copyProperties(itemOperatorInfoDto, itemWithActivityResDto);
					itemWithActivityResDto.setSellPrice(map.get(itemOperatorInfoDto.getSkuId()));
					// One remote item load per row to fill itemCode; a null response leaves
					// itemCode unset.
					ResponseDto<ItemDto> itemDtoResponseDto = itemQueryApi.loadDetailById(itemOperatorInfoDto.getItemId());
					if (itemDtoResponseDto != null) {
						itemWithActivityResDto.setItemCode(itemDtoResponseDto.getData().getCode());
					}
					if (itemOperatorInfoDto.getCatalogId() != null) {
						itemWithActivityResDto.setCatalogName(getCatalogName(itemOperatorInfoDto.getCatalogId()));
					}
					else {
						itemWithActivityResDto.setCatalogName("未分类");
					}

					itemWithActivityResDto.setItemActivityWareHouseDtos(this.getWareHouseList(itemWithActivityQueryReqDto.getDeliveryPointId(), itemOperatorInfoDto.getThirdPartyBusiId(), itemOperatorInfoDto.getSkuId(), activityItemEoList));
					list.add(itemWithActivityResDto);
				}
				basePageRes.setList(list);
				return basePageRes;
			}
			List<ItemWithActivityResDto> itemWithActivityResDtoList = Lists.newArrayList();
			for (ItemOperatorInfoDto itemOperatorEo : itemOperatorEoList) {
				ItemWithActivityResDto itemWithActivityResDto = new ItemWithActivityResDto();
				// itemCode is set before the copy below, and BeanUtils.copyProperties copies every
				// matching readable property, null values included, so the order of these two
				// steps matters.
				ResponseDto<ItemDto> itemDtoResponseDto = itemQueryApi.loadDetailById(itemOperatorEo.getItemId());
				if (itemDtoResponseDto != null) {
					itemWithActivityResDto.setItemCode(itemDtoResponseDto.getData().getCode());
				}
				BeanUtils.copyProperties(itemOperatorEo, itemWithActivityResDto);
				if (itemOperatorEo.getCatalogId() != null) {
					itemWithActivityResDto.setCatalogName(getCatalogName(itemOperatorEo.getCatalogId()));
				}
				else {
					itemWithActivityResDto.setCatalogName("未分类");
				}
				itemWithActivityResDto.setItemActivityWareHouseDtos(this.getWareHouseList(itemWithActivityQueryReqDto.getDeliveryPointId(), itemOperatorEo.getThirdPartyBusiId(), itemOperatorEo.getSkuId(), activityItemEoList));
				Long operatorEoSkuId = itemOperatorEo.getSkuId();
				List<ItemActivityDetailDto> itemActivityDetailDtos = new ArrayList<>();
				for (ActivityDetailRespDto activityDetailRespDto : actList) {
					List<ActivityItemEo> activityItemEos = activityDetailRespDto.getActivityItemEos();
					int num = 0;
					for (ActivityItemEo activityItemEo : activityItemEos) {
						if (operatorEoSkuId.equals(activityItemEo.getSkuId())) {
							num = 1;
							break;
						}
					}
					if (num == 1 || activityDetailRespDto.getActivityEo().getItemType().intValue() == 2) {
						ItemActivityDetailDto itemActivityDetailDto = new ItemActivityDetailDto();
						this.copyActivityDto(itemActivityDetailDto, activityDetailRespDto, aviliableActivityDetailRespDtos);
						itemActivityDetailDtos.add(itemActivityDetailDto);
					}
				}
				this.copySinglePromotionActivity(aviliableActivityDetailRespDtos, operatorEoSkuId, itemActivityDetailDtos, itemWithActivityQueryReqDto.getDeliveryPointId());
				itemWithActivityResDto.setItemActivityDetailDtos(itemActivityDetailDtos);
				itemWithActivityResDto.setSellPrice(map.get(itemOperatorEo.getSkuId()));
				itemWithActivityResDtoList.add(itemWithActivityResDto);
			}
			BasePageResDto<ItemWithActivityResDto> basePageRes = new BasePageResDto<ItemWithActivityResDto>();
			PageInfo<ItemOperatorInfoDto> data = pageInfoResponseDto.getData();
			BeanUtils.copyProperties(data, basePageRes);
			basePageRes.setList(itemWithActivityResDtoList);
			return basePageRes;
		}
		return null;
	}

	/**
	 * Fills one activity entry from an activity detail: the activity header, delivery points,
	 * members, types without activityType 7, rules, and gifts with their item info. Each list is
	 * empty, not null, when the source has none. Gift item info comes from one batch query for all
	 * gift skus.
	 */
	private void copyActivityDto(ItemActivityDetailDto itemActivityDetailDto, ActivityDetailRespDto activityDetailRespDto, List<ActivityDetailRespDto> aviliableActivityDetailRespDtos) {
		ItemActivityDto itemActivityDto = new ItemActivityDto();
		BeanUtils.copyProperties(activityDetailRespDto.getActivityEo(), itemActivityDto);
		itemActivityDetailDto.setItemActivityDto(itemActivityDto);


		//可配送网点
		List<ItemActivityItemDeliveryPointDto> itemActivityItemDeliveryPointDtos = new ArrayList<>();
		List<ActivityItemDeliveryPointEo> activityItemDeliveryPointEos = activityDetailRespDto.getActivityItemDeliveryPointEos();
		if (CollectionUtils.isNotEmpty(activityItemDeliveryPointEos)) {
			itemActivityItemDeliveryPointDtos = Lists.newArrayList();
			for (ActivityItemDeliveryPointEo eo : activityItemDeliveryPointEos) {
				ItemActivityItemDeliveryPointDto dto = new ItemActivityItemDeliveryPointDto();
				BeanUtils.copyProperties(eo, dto);
				itemActivityItemDeliveryPointDtos.add(dto);
			}
		}
		itemActivityDetailDto.setItemActivityItemDeliveryPointDtos(itemActivityItemDeliveryPointDtos);


		List<ItemActivityMemberDto> itemActivityMemberDtos = new ArrayList<>();
		List<ActivityMemberEo> activityMemberEos = activityDetailRespDto.getActivityMemberEos();
		if (CollectionUtils.isNotEmpty(activityMemberEos)) {
			itemActivityMemberDtos = Lists.newArrayList();
			for (ActivityMemberEo eo : activityMemberEos) {
				ItemActivityMemberDto dto = new ItemActivityMemberDto();
				BeanUtils.copyProperties(eo, dto);
				itemActivityMemberDtos.add(dto);
			}
		}
		itemActivityDetailDto.setItemActivityMemberDtos(itemActivityMemberDtos);
		List<ItemActivityTypeDto> itemActivityTypeDtos = new ArrayList<>();
		List<ActivityTypeEo> activityTypeEos = activityDetailRespDto.getActivityTypeEos();
		if (CollectionUtils.isNotEmpty(activityTypeEos)) {
			itemActivityTypeDtos = Lists.newArrayList();
			for (ActivityTypeEo eo : activityTypeEos) {
				// Entries with activityType 7 are left out of the copied type list.
				if(eo.getActivityType()==7){
					continue;
				}
				ItemActivityTypeDto dto = new ItemActivityTypeDto();
				BeanUtils.copyProperties(eo, dto);
				itemActivityTypeDtos.add(dto);
			}
		}
		itemActivityDetailDto.setItemActivityTypeDtos(itemActivityTypeDtos);
		List<ItemActivityTypeRuleDto> itemActivityTypeRuleDtos = new ArrayList<>();
		List<ActivityTypeRuleEo> activityTypeRuleEos = activityDetailRespDto.getActivityTypeRuleEos();
		if (CollectionUtils.isNotEmpty(activityTypeRuleEos)) {
			itemActivityTypeRuleDtos = Lists.newArrayList();
			for (ActivityTypeRuleEo eo : activityTypeRuleEos) {
				ItemActivityTypeRuleDto dto = new ItemActivityTypeRuleDto();
				BeanUtils.copyProperties(eo, dto);
				itemActivityTypeRuleDtos.add(dto);
			}
		}
		itemActivityDetailDto.setItemActivityTypeRuleDtos(itemActivityTypeRuleDtos);
		List<ItemActivityGiftDto> itemActivityGiftDtos = new ArrayList<>();
		List<ActivityGiftEo> activityGiftEos = activityDetailRespDto.getActivityGiftEos();
		if (CollectionUtils.isNotEmpty(activityGiftEos)) {
			itemActivityGiftDtos = Lists.newArrayList();
			for (ActivityGiftEo eo : activityGiftEos) {
				ItemActivityGiftDto dto = new ItemActivityGiftDto();
				BeanUtils.copyProperties(eo, dto);
				itemActivityGiftDtos.add(dto);
			}
			List<Long> giftSkus = Lists.newLinkedList();
			activityGiftEos.forEach(activityGiftEo -> {
				giftSkus.add(activityGiftEo.getSkuId());
			});
			ItemInfoReqDto itemInfoReqDto = new ItemInfoReqDto();
			// Gift sku ids are joined without quotes, e.g. "21,22"; getSyncItemInfo quotes each id
			// instead.
			itemInfoReqDto.setSkuIdStrs(StringUtils.join(giftSkus, ","));
			List<ItemInfoRespDto> giftItemList = itemQueryApi.queryItemInfo(itemInfoReqDto).getData();
			// Each gift takes the info of the first item whose sku id matches; a gift with no
			// match keeps a null giftInfo.
			for (ItemActivityGiftDto itemActivityGiftDto : itemActivityGiftDtos) {
				Long skuId = itemActivityGiftDto.getSkuId();
				ItemGiftInfoDto itemGiftInfoDto = new ItemGiftInfoDto();
				for (ItemInfoRespDto itemInfoRespDto : giftItemList) {
					if (itemInfoRespDto.getSkuId().equals(skuId)) {
						BeanUtils.copyProperties(itemInfoRespDto, itemGiftInfoDto);
						itemActivityGiftDto.setItemGiftInfoDto(itemGiftInfoDto);
						break;
					}
				}
			}
		}
		itemActivityDetailDto.setItemActivityGiftDtos(itemActivityGiftDtos);
	}

	/**
	 * Adds a single-spec activity entry for this sku only when one of its delivery points matches
	 * deliveryPointId. A null deliveryPointId matches no delivery point.
	 */
	private void copySinglePromotionActivity(List<ActivityDetailRespDto> aviliableActivityDetailRespDtos, Long operatorEoSkuId, List<ItemActivityDetailDto> itemActivityDetailDtos, String deliveryPointId) {
		if (CollectionUtils.isNotEmpty(aviliableActivityDetailRespDtos)) {
			for (ActivityDetailRespDto activityDetailRespDto : aviliableActivityDetailRespDtos) {
				// One entry is added per activity item with this sku that has a delivery point at
				// the requested id, so a sku listed twice in the same activity yields two entries.
				for (ActivityItemEo activityItemEo : activityDetailRespDto.getActivityItemEos()) {
					if (operatorEoSkuId.equals(activityItemEo.getSkuId())) {
						ItemActivityDetailDto itemActivityDetailDto = new ItemActivityDetailDto();
						List<ActivityItemDeliveryPointDto> activityItemDeliveryPointDtos = Lists.newLinkedList();
						for (ActivityItemDeliveryPointEo activityItemDeliveryPointEo : activityDetailRespDto.getActivityItemDeliveryPointEos()) {
							// A delivery point counts only when it belongs to this activity item
							// and its id equals the requested one.
							if (activityItemEo.getId().equals(activityItemDeliveryPointEo.getActivityItemId()) && deliveryPointId != null && deliveryPointId.equals(activityItemDeliveryPointEo.getDeliveryPointId())) {
								ActivityItemDeliveryPointDto activityItemDeliveryPointDto = new ActivityItemDeliveryPointDto();
								BeanUtils.copyProperties(activityItemDeliveryPointEo, activityItemDeliveryPointDto);
								activityItemDeliveryPointDtos.add(activityItemDeliveryPointDto);
							}
						}
						if (CollectionUtils.isNotEmpty(activityItemDeliveryPointDtos)) {
							itemActivityDetailDto.setActivityItemDeliveryPointDtos(activityItemDeliveryPointDtos);
							// The header comes from the available activity whose id equals the
							// item's activityId; if several match, the last is used.
							for (ActivityDetailRespDto activityDetailRespDto1 : aviliableActivityDetailRespDtos) {
								if (activityItemEo.getActivityId().equals(activityDetailRespDto1.getActivityEo().getId())) {
									ItemActivityDto itemActivityDto = new ItemActivityDto();
									BeanUtils.copyProperties(activityDetailRespDto1.getActivityEo(), itemActivityDto);
									itemActivityDetailDto.setItemActivityDto(itemActivityDto);
								}
							}
							List<ItemActivityTypeDto> itemActivityTypeDtos = Lists.newArrayList();
							// Types are collected from every available activity, keeping those
							// whose activityId equals this item's activity.
							for (ActivityDetailRespDto activityDetailRespDto2 : aviliableActivityDetailRespDtos) {
								for (ActivityTypeEo activityTypeEo : activityDetailRespDto2.getActivityTypeEos()) {
									if (activityItemEo.getActivityId().equals(activityTypeEo.getActivityId())) {
										ItemActivityTypeDto itemActivityTypeDto = new ItemActivityTypeDto();
										BeanUtils.copyProperties(activityTypeEo, itemActivityTypeDto);
										itemActivityTypeDtos.add(itemActivityTypeDto);
									}
								}
							}
							itemActivityDetailDto.setItemActivityTypeDtos(itemActivityTypeDtos);
							itemActivityDetailDtos.add(itemActivityDetailDto);
						}
					}
				}
			}
		}
	}

	/**
	 * Builds one sync record per price id for a customer. Each price id is loaded as an activity,
	 * the info for its skus within the customer's org is queried, and each item becomes an
	 * ItemOperInfoSynDto. isBuy is 1 only when the activity's status and isEffective are both 1
	 * and the customer's status is not 0. Delivery-type-1 activities also set stockPrice from
	 * their item prices. An empty priceIds returns null; an unknown activity or one without items
	 * throws.
	 */
	@Override
	public List<ItemOperatorSynDto> getSyncItemInfo(List<Long> priceIds, Long tenantId, CustomerDetailRespDto customerDetailRespDto) {
		Long OrgId = customerDetailRespDto.getOrgId();
		Long customerId = customerDetailRespDto.getId();
		boolean flag = true;
		// A customer status of 0 makes every entry non-buyable, whatever the activity's state.
		if (customerDetailRespDto.getStatus() == 0) {
			flag = false;
		}
		List<ItemOperatorSynDto> itemOperatorSynDtos = new ArrayList<>();
		if (CollectionUtils.isEmpty(priceIds)) {
			return null;
		}
		ActivityDetailRespDto data = null;
		List<ActivityItemEo> eoList = null;
		ItemInfoReqDto itemQueryDto = null;
		List<ItemInfoRespDto> itemInfoRespDtoList = null;
		ItemOperInfoSynDto itemOperInfoSynDto = null;
		ActivityItemEo activityItemEo = null;
		ActivityEo activityEo = null;
		// Shared across all price ids in the call. Each delivery-type-1 activity writes its own
		// skus before its items are read, so a lookup sees the current activity's price even if an
		// earlier id wrote the same sku.
		Map<Long, BigDecimal> skuPriceMap = new HashMap<>();
		for (Long priceId : priceIds) {
			ItemOperatorSynDto itemOperatorSynDto = new ItemOperatorSynDto();
			List<ItemOperInfoSynDto> operInfoSynDtoList = new ArrayList<>();
			itemOperatorSynDto.setPolicyActivityId(priceId);
			itemOperatorSynDto.setOrgId(OrgId);
			itemOperatorSynDto.setTenantId(tenantId);
			data = promotionQueryApi.loadDetailActivity(priceId).getData();
			if (null == data) {
				throw new CommonBusinessRuntimeException(String.valueOf(500), "不存在该价格策略");
			}
			activityEo = data.getActivityEo();
			eoList = data.getActivityItemEos();

			StringBuilder skuIdStrs = new StringBuilder();
			if (CollectionUtils.isNotEmpty(eoList)) {
				for (int i=0;i<eoList.size();i++) {
					if (i!=0) {
						skuIdStrs.append(",");
					}
					// Each sku id is quoted and comma-joined, e.g. skus 11 and 12 give
					// "'11','12'".
					skuIdStrs.append("'").append(eoList.get(i).getSkuId()).append("'");
					if (activityEo.getDeliveryType() == 1) {
						activityItemEo = eoList.get(i);
						skuPriceMap.put(activityItemEo.getSkuId(), activityItemEo.getItemPrice());
					}
				}
				itemQueryDto = new ItemInfoReqDto();
				itemQueryDto.setSkuIdStrs(skuIdStrs.toString());
				itemQueryDto.setOrgId(OrgId);
				itemInfoRespDtoList = itemQueryApi.queryItemInfo(itemQueryDto).getData();
				if (CollectionUtils.isNotEmpty(itemInfoRespDtoList)) {
					for (ItemInfoRespDto itemInfoRespDto : itemInfoRespDtoList) {
						itemOperInfoSynDto = new ItemOperInfoSynDto();
						BeanUtils.copyProperties(itemInfoRespDto, itemOperInfoSynDto);
						itemOperInfoSynDto.setBusiUnit(itemInfoRespDto.getUnitStrs());
						itemOperInfoSynDto.setOrgId(OrgId);
						itemOperInfoSynDto.setTenantId(tenantId);
						itemOperInfoSynDto.setCustomerId(customerId);
						itemOperInfoSynDto.setPolicyActivityId(priceId);
						// The activity's status and isEffective are unboxed here, so null values
						// would throw NullPointerException.
						if (activityEo.getStatus() == 1
								&& activityEo.getIsEffective() == 1
								&& flag) {
							itemOperInfoSynDto.setIsBuy(1);
						} else {
							itemOperInfoSynDto.setIsBuy(0);
						}
						itemOperInfoSynDto.setSkuCode(YzCommonUtils.autoGenerateCode(5));
						if (activityEo.getDeliveryType() == 1) {
							itemOperInfoSynDto.setStockPrice(skuPriceMap.get(itemInfoRespDto.getSkuId()));
						}
						operInfoSynDtoList.add(itemOperInfoSynDto);
					}
				}
				itemOperatorSynDto.setInfoSynDtos(operInfoSynDtoList);
			} else {
				throw new CommonBusinessRuntimeException(String.valueOf(500), "价格政策必须绑定商品规格");
			}
			itemOperatorSynDtos.add(itemOperatorSynDto);
		}
		skuPriceMap.clear();
		return itemOperatorSynDtos;
	}

	/**
	 * Publishes only the customer id; the records themselves are not built here.
	 */
	@Override
	public void pushSyncItemToQueue(Long customerId) {
		commonsMqService.publishMessage("CID_ITEM_SYNC", customerId);
	}

	/**
	 * Reads an uploaded .xls workbook. A null or empty file, a workbook that cannot be created and
	 * a missing first sheet each throw. From row 1 on, each non-null row gets a new ItemDto filled
	 * with the org (looked up by the name in column 1) and the code, name and alias from columns 5
	 * to 7. A workbook with a single sheet makes getSheetAt(1) throw.
	 */
	@Override
	public void importItem(MultipartFile file) throws IOException {
		if (null == file || file.isEmpty()) {
			throw new TradeRuntimeException("上传文件为空");
		}
		InputStream in = file.getInputStream();
		String excelFileName = file.getOriginalFilename();
		Workbook workbook = this.createWorkbook(in, excelFileName);

		if (null == workbook) {
			throw new TradeRuntimeException("创建Excel工作簿为空");
		}
		Sheet sheet1 = workbook.getSheetAt(0);
		if (sheet1 == null) {
			throw new TradeRuntimeException("表单一不存在");
		}
		Row titleRow = sheet1.getRow(0);
		Sheet sheet2 = workbook.getSheetAt(1);
		Row row = null;
		Cell cell = null;
		List<RItemPropEo> itemPropEos = null;
		List<ItemSkuDto> skuList = null;
		ItemDto itemDto = null;
		for (int i = 1; i < sheet1.getLastRowNum(); i++) {
			row = sheet1.getRow(i);
			if (row != null) {
				itemDto = new ItemDto();
				// A missing or blank org name in column 1 stops the import with an exception.
				if(row.getCell(1) == null || row.getCell(1).toString().trim().equals("")){
					throw new TradeRuntimeException("组织名称为空");
				}
				// The first org with that name is used; no match leaves orgId null instead of
				// failing.
				List<OrgEo> list = orgQueryApiImpl.selectByOrgName(row.getCell(1).toString()).getData();
				itemDto.setOrgId(list.size() == 0 ? null : list.get(0).getId());
				// Cells are read through toString, so a numeric cell such as 123 comes through as
				// "123.0".
				itemDto.setCode(row.getCell(5).toString());
				itemDto.setName(row.getCell(6).toString());
				itemDto.setAlias(row.getCell(7).toString());
			}
		}
		ItemAddReqDto itemAddReqDto = null;
	}

	/**
	 * Loads the item and publishes the whole ItemDto on the add topic.
	 */
	@Override
	public void pushSyncItemEASToQueue(Long id) {
		ResponseDto<ItemDto> responseDto = itemQueryApi.loadDetailById(id);
		ItemDto itemDto = responseDto.getData();
		commonsMqService.publishMessage("CID_EAS_ITEM_ADD",itemDto);
	}

	@Override
	public void syncModifyItemEASToQueue(Long id) {
		ItemDto itemDto = itemQueryApi.loadDetailById(id).getData();
		ItemSyncEasDto itemSyncEasDto = new ItemSyncEasDto();
		itemSyncEasDto.setObject(itemDto);
		//1：改为有效，2：改为无效，3：信息有修改
		itemSyncEasDto.setType("3");
		commonsMqService.publishMessage("CID_EAS_ITEM_EDIT",itemSyncEasDto);
	}

	/**
	 * Publishes the item's product, not the item, on the edit topic: type "1" when the new status
	 * is 1 and "2" for any other value, e.g. 0. A null status makes the comparison throw
	 * NullPointerException.
	 */
	@Override
	public void synModifyItemEASStatus(ItemModifyStatusReqDto itemModifyStatusReqDto) {
		ItemDto itemDto = itemQueryApi.loadDetailById(itemModifyStatusReqDto.getId()).getData();
		ProductDto productDto = productQueryApi.loadDetailById(itemDto.getProductId()).getData();
		ItemSyncEasDto itemSyncEasDto = new ItemSyncEasDto();
		itemSyncEasDto.setObject(productDto);
		if(itemModifyStatusReqDto.getStatus()==1){
			itemSyncEasDto.setType("1");
		}else{
			itemSyncEasDto.setType("2");
		}
		commonsMqService.publishMessage("CID_EAS_ITEM_EDIT",itemSyncEasDto);
	}

	/**
	 * Called by add after the item is saved; publishes the product with type "1" and throws
	 * through isNull if the product cannot be loaded.
	 */
	private void synModifyProductEASStatus(Long productId) {
		ProductDto productDto = productQueryApi.loadDetailById(productId).getData();
		this.isNull(productDto);
		ItemSyncEasDto itemSyncEasDto = new ItemSyncEasDto();
		itemSyncEasDto.setObject(productDto);
		itemSyncEasDto.setType("1");
		commonsMqService.publishMessage("CID_EAS_ITEM_EDIT",itemSyncEasDto);
	}

	/**
	 * Only a file name ending in ".xls" produces a workbook (HSSFWorkbook); any other name returns
	 * null, which importItem turns into an exception.
	 */
	private Workbook createWorkbook(InputStream is, String excelFileName) throws IOException {
		if (excelFileName.endsWith(".xls")) {
			return new HSSFWorkbook(is);
		} else if (excelFileName.endsWith(".xlsx")) {
		}
		return null;
	}


	//处理活动的可配送网点
	private List<ItemActivityWareHouseDto> getWareHouseList(String deliveryPointId, String thirdPartyBusiId, Long skuId, List<ActivityItemEo> activityItemEos) {
		List<ItemActivityWareHouseDto> itemActivityWareHouseDtos = Lists.newLinkedList();
		DeliveryPointReqDto deliveryPointReqDto = new DeliveryPointReqDto();
		deliveryPointReqDto.setSkuId(skuId);
		for (ActivityItemEo activityItemEo : activityItemEos) {
			if (activityItemEo.getSkuId().equals(skuId)) {
				deliveryPointReqDto.setActivityId(activityItemEo.getActivityId());
				break;
			}
		}
		if(StringUtils.isNotBlank(deliveryPointId)){
			deliveryPointReqDto.setDeliveryPointId(deliveryPointId);
		}
		List<DeliveryPointRespDto> deliveryPointRespDtos = promotionQueryApi.selectDeliveryPoint(deliveryPointReqDto).getData();
		deliveryPointRespDtos.forEach(deliveryPointRespDto -> {
			ItemActivityWareHouseDto itemActivityWareHouseDto = new ItemActivityWareHouseDto();
			BeanUtils.copyProperties(deliveryPointRespDto, itemActivityWareHouseDto);
			logger.info("-------->开始时间：{}", System.currentTimeMillis());
			Long startTime = System.currentTimeMillis();
			Long endTime = System.currentTimeMillis();
			logger.info("-------->结束时间：{}", System.currentTimeMillis());
			logger.info("----->运行时间：{}", endTime - startTime);
			itemActivityWareHouseDtos.add(itemActivityWareHouseDto);
		});
		return itemActivityWareHouseDtos;
	}


	/**
	 * Returns a stock figure as text. A blank warehouse id or third-party id throws. Otherwise the
	 * fuseqty value is cut at its first dot when that dot is at index 2 or later, so "125.000"
	 * gives "125"; every other case, including a null result or text without a dot, gives "0".
	 */
	private String getInventory(String thirdPartyBusiId, String deliveryPointId, String wareHouseId) {
		if (StringUtils.isBlank(wareHouseId)) {
			throw new CommonBusinessRuntimeException(String.valueOf(500), "该商品未绑定EAS仓库id");
		}
		if (StringUtils.isNotBlank(thirdPartyBusiId)) {
			try {
				logger.info("------>调用查库存开始时间:{}",System.currentTimeMillis());
				Long start = System.currentTimeMillis();
				logger.info("-->ThirdPartyBusiId:{},---->deliveryPointId:{},---->wareHouseId:{}",thirdPartyBusiId,deliveryPointId,wareHouseId);
				MaterialStockDto m = orderEasSyncApi.getMaterialStock(thirdPartyBusiId,deliveryPointId,wareHouseId).getData();
				logger.info("------>调用查库存结束时间:{}",System.currentTimeMillis());
				logger.info("------返回库存对象:{}",JSON.toJSONString(m));
				Long end = System.currentTimeMillis();
				logger.info("------>调用查库存EAS所用时间:{}",end - start);
				if (null != m) {
					if (StringUtils.isNotBlank(m.getFuseqty())) {
						if (m.getFuseqty().indexOf(".") > 1) {
							logger.info("--->EAS返回库存数量是：{}，------>返回截取库存数量是:{}",m.getFuseqty(),m.getFuseqty().substring(0, m.getFuseqty().indexOf(".")));
							return m.getFuseqty().substring(0, m.getFuseqty().indexOf("."));
						}
					}
				}
				return "0";
			} catch (Exception e) {
				logger.error("通过EAS接口查询卖家商品的库存时:{}",e);
				e.printStackTrace();
				return "0";
			}
		} else {
			throw new CommonBusinessRuntimeException(String.valueOf(500), "该商品未绑定第三方业务主键id");
		}
	}

	/**
	 * Throws CommonBusinessRuntimeException when the product is null and does nothing otherwise.
	 */
	private void isNull(ProductDto productDto) {
		if (null == productDto) {
			throw new CommonBusinessRuntimeException("根据产品id获取产品对象为空");
		}
	}

	/**
	 * Makes one remote call per lookup and throws on any failed or empty result, so one missing
	 * catalog fails the whole page being built.
	 */
	private String getCatalogName(Long catalogId){
		ResponseDto<CmptCatalogDto> responseDto = cmptCatalogQueryApi.queryCatalogById(catalogId);
		if(responseDto.getResult().equals("SUCCESS") && null != responseDto.getData()){
			return responseDto.getData().getName();
		}else{
			throw new CommonBusinessRuntimeException("查询商品所属类目名称失败!");
		}
	}

}
