/*
 * Turns sale stock-out requests into stock documents (a StockOutOrInDto with item lines) and sends
 * them to the remote stock API. After a document is confirmed, it posts a delivery bill to the
 * billing API and grants or reverses activity rebate points through the point API. Reads go back
 * through the stock query API and are enriched with shop names, customer account balances,
 * reverse-audit chains and per-item activity points. The only shared state is the injected API
 * clients. The current user, fetched from ServiceContext on each call, supplies the business org
 * and tenant. Bills and points are posted only after the document is saved, because their bill
 * number can be loaded only by the document id.
 */
package com.valderex.app.trade.service.impl;

import com.dtyunxi.app.ServiceContext;
import com.dtyunxi.util.DateUtil;
import com.dtyunxi.yundt.center.item.api.query.IItemQueryApi;
import com.dtyunxi.yundt.center.item.dto.request.ItemOperatorDto;
import com.dtyunxi.yundt.center.promotion.core.api.query.IPromotionQueryApi;
import com.dtyunxi.yundt.center.promotion.core.dto.response.ActivityDetailRespDto;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityEo;
import com.dtyunxi.yundt.center.user.api.query.IUserQueryApi;
import com.dtyunxi.yundt.center.user.dto.UserDto;
import com.dtyunxi.yundt.center.user.eo.OrgEo;
import com.dtyunxi.yundt.center.user.eo.UserInfoEo;
import com.dtyunxi.yundt.center.user.eo.UserShopEo;
import com.dtyunxi.yundt.commons.constant.enums.DatePattern;
import com.dtyunxi.yundt.commons.exception.CommonBusinessRuntimeException;
import com.dtyunxi.yundt.commons.utils.DateUtils;
import com.github.pagehelper.PageInfo;
import com.valderex.app.trade.dto.saleStockOut.MobileSaleStockOutListRespDto;
import com.valderex.app.trade.dto.saleStockOut.ReverseAuditRecordDto;
import com.valderex.app.trade.dto.saleStockOut.SaleStockOutAddReqDto;
import com.valderex.app.trade.dto.saleStockOut.SaleStockOutCusAccountInfoRespDto;
import com.valderex.app.trade.dto.saleStockOut.SaleStockOutDetailRespDto;
import com.valderex.app.trade.dto.saleStockOut.SaleStockOutItemDto;
import com.valderex.app.trade.dto.saleStockOut.SaleStockOutListDto;
import com.valderex.app.trade.dto.saleStockOut.SaleStockOutListItemRespDto;
import com.valderex.app.trade.dto.saleStockOut.SaleStockOutListReqDto;
import com.valderex.app.trade.dto.saleStockOut.SaleStockOutListRespDto;
import com.valderex.app.trade.dto.saleStockOut.SaleStockOutReqDto;
import com.valderex.app.trade.dto.saleStockOut.SaleStockOutUpdateReqDto;
import com.valderex.app.trade.service.ISaleStockOutService;
import com.valderex.center.bill.api.IAccountApi;
import com.valderex.center.bill.api.IWaterBillApi;
import com.valderex.center.bill.api.IWaterPointApi;
import com.valderex.center.bill.api.query.IAccountQueryApi;
import com.valderex.center.bill.api.query.IWaterBillQueryApi;
import com.valderex.center.bill.dto.request.AddDeliveryBillDto;
import com.valderex.center.bill.dto.request.AddRebatePointDto;
import com.valderex.center.bill.dto.request.BaseAccountQueryDto;
import com.valderex.center.bill.dto.request.ModifyAccountDto;
import com.valderex.center.bill.enums.BillPayType;
import com.valderex.center.bill.enums.BillStatus;
import com.valderex.center.bill.eo.AccountEo;
import com.valderex.center.bill.eo.BillItemEo;
import com.valderex.center.bill.eo.WaterBillEo;
import com.valderex.center.management.api.IStockApi;
import com.valderex.center.management.api.query.IStockQueryApi;
import com.valderex.center.management.dto.StockOutOrInDto;
import com.valderex.center.management.dto.request.StockInfoQueryDto;
import com.valderex.center.management.dto.request.StockOutOrInQueryDto;
import com.valderex.center.management.dto.request.StockOutOrInSelectDto;
import com.valderex.center.management.eo.StockOutOrInEo;
import com.valderex.center.management.eo.StockOutOrInInfoEo;
import com.valderex.utils.ChineseToPinYinUtils;
import com.valderex.utils.DateTimeUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stateless Spring service. Every method works through remote query/command APIs, and each one
 * re-reads the current user where it needs org, tenant or company data.
 */
@Service
public class SaleStockOutServiceImpl implements ISaleStockOutService {

	/**
	 * Command side of the stock centre: add, update, reverse-audit, outbound, discard and delete
	 * of stock documents.
	 */
	@Autowired
	private IStockApi hsfIStockApi;

	/**
	 * Loads single stock documents with their lines, pages them, and selects the reverse-audit
	 * chain by backAuditId.
	 */
	@Autowired
	private IStockQueryApi hsfIStockQueryApi;

	/**
	 * Resolves the logged-in user's detail and looks up shops by id for shop names.
	 */
	@Autowired
	private IUserQueryApi userQueryApi;

	/**
	 * Receives the delivery bills built by addDeliveryBill.
	 */
	@Autowired
	private IWaterBillApi waterBillApi;
	
	/**
	 * Reads the bill for a document number so the detail view can show its opening and closing
	 * balances.
	 */
	@Autowired
	private IWaterBillQueryApi waterBillQueryApi;

	@Autowired
	private IAccountApi accountApi;

	/**
	 * Finds a customer's account by customer id plus the current business tenant and org.
	 */
	@Autowired
	private IAccountQueryApi accountQueryApi;

	/**
	 * Credits or reverses the rebate point entries computed by queryItemPoints.
	 */
	@Autowired
	private IWaterPointApi waterPointApi;

	/**
	 * Loads the item operator record, which says whether an item is linked to an enabled market
	 * activity.
	 */
	@Autowired
	private IItemQueryApi itemQueryApi;

	/**
	 * Loads market activity details: status, validity window, rebate type, per-unit rebate and
	 * cap.
	 */
	@Autowired
	private IPromotionQueryApi promotionQueryApi;
	@Autowired
	private MarketActivityServiceImpl marketActivityServiceImpl;

	/**
	 * Maps the request to a stock document, saves it, then posts bill and points according to
	 * busiType. busiType 1 is a normal sale out: if status is 0, it gets a delivery bill and
	 * points are granted. busiType 5 is a reversal (type 2, isReturn 1): it always gets a negative
	 * bill and has its points reversed. Any other busiType keeps isOutOrIn and isReturn as copied
	 * from the request and posts nothing. busiType and status are unboxed, so both must be
	 * present.
	 */
	@Override
	public Long addSaleStockOut(SaleStockOutAddReqDto stockOutAddReqDto) {

		StockOutOrInDto stockOutOrInDto = new StockOutOrInDto();
		BeanUtils.copyProperties(stockOutAddReqDto, stockOutOrInDto);

		// 主单信息初始化
		stockOutOrInDto.setType(1);

		// The time string must match the DATETIME_PATTERN_HHMM pattern, or parsing fails before
		// anything is saved.
		stockOutOrInDto.setOutOrInTime(DateUtil.parse(stockOutAddReqDto.getOutOrInTime(), DatePattern.DATETIME_PATTERN_HHMM.getPattern()));

		// 销售出库，出库，非冲回
		if (stockOutAddReqDto.getBusiType() == 1) {
			stockOutOrInDto.setIsOutOrIn(1);
			stockOutOrInDto.setIsReturn(0);
		}
		// 销售出库，出库，冲回
		if (stockOutAddReqDto.getBusiType() == 5) {
			stockOutOrInDto.setIsOutOrIn(1);
			stockOutOrInDto.setIsReturn(1);
			stockOutOrInDto.setType(2);
		}

		// 经销商用户
		UserDto userDto = getUserInfoByContext();

		// The dealer's org is the first org bound to the current user. A user with no org is
		// rejected before the document is built.
		List<OrgEo> orgList = userDto.getOrgList();

		if (CollectionUtils.isEmpty(orgList)) {
			throw new CommonBusinessRuntimeException(String.valueOf(500), "\u7ecf\u9500\u5546\u7528\u6237\u672a\u7ed1\u5b9a\u7ec4\u7ec7");
		}
		stockOutOrInDto.setOrgId(orgList.get(0).getId());

		List<SaleStockOutItemDto> saleItemList = stockOutAddReqDto.getSaleItemList();

		if (CollectionUtils.isNotEmpty(saleItemList)) {

			List<StockOutOrInInfoEo> outOrInInfoEos = new ArrayList<>(saleItemList.size());

			StockOutOrInInfoEo stockOutOrInInfoEo = null;

			// Each request line becomes a document line. For non-reversal documents the out
			// quantity is forced to the ordered quantity, while reversals keep the quantity the
			// request sent.
			for (SaleStockOutItemDto stockOutItemDto : saleItemList) {
				stockOutOrInInfoEo = new StockOutOrInInfoEo();
				BeanUtils.copyProperties(stockOutItemDto, stockOutOrInInfoEo);
				
				//销售订单出库数量默认等于订货数量
				if(stockOutAddReqDto.getBusiType() != 5){
					stockOutOrInInfoEo.setOutOrInNum(stockOutItemDto.getItemNum());
				}
				
				// The accounting quantity is conversion rate × out quantity; for example, rate 12
				// and 3 units give 36. Both values must be non-null here.
				stockOutOrInInfoEo.setOutorinAccountNum(stockOutOrInInfoEo.getConversionRate().multiply(stockOutOrInInfoEo.getOutOrInNum()));

				outOrInInfoEos.add(stockOutOrInInfoEo);
			}
			stockOutOrInDto.setOutOrInInfoEos(outOrInInfoEos);
		}
		// The id is written back because addDeliveryBill and queryItemPoints reload the saved
		// document by id to get its generated number when none was sent.
		Long id = hsfIStockApi.addStockOutOrIn(stockOutOrInDto).getData();
		stockOutOrInDto.setId(id);

		// 销售出库 的出库单
		if (stockOutAddReqDto.getBusiType() == 1 && stockOutAddReqDto.getStatus() == 0) {
			addDeliveryBill(stockOutOrInDto);
			addExchangePointFromOrder(stockOutOrInDto);

		}
		if (stockOutAddReqDto.getBusiType() == 5) {
			addDeliveryBill(stockOutOrInDto);
			reBackExchangePoints(stockOutOrInDto);

		}
		return id;
	}

	/**
	 * Rebuilds the document from the request. Its type and direction are fixed to sale-out, and
	 * isReturn comes from the request. Unlike the add path, line out quantities are not reset to
	 * the ordered quantity. operatorStatus 2 resubmits a rejected document through backAudit; any
	 * other value, including null, performs a plain update. A resulting status of 0 then posts the
	 * delivery bill and grants points, as on add.
	 */
	@Override
	public void updateSaleStockOut(SaleStockOutUpdateReqDto stockOutUpdateReqDto) {
		StockOutOrInDto stockOutOrInDto = new StockOutOrInDto();
		BeanUtils.copyProperties(stockOutUpdateReqDto, stockOutOrInDto);

		// 主单信息初始化
		stockOutOrInDto.setType(1);
		stockOutOrInDto.setIsOutOrIn(1);

		stockOutOrInDto.setOutOrInTime(DateUtil.parse(stockOutUpdateReqDto.getOutOrInTime(), DatePattern.DATETIME_PATTERN_HHMM.getPattern()));

		List<SaleStockOutItemDto> saleItemList = stockOutUpdateReqDto.getSaleItemList();

		if (CollectionUtils.isNotEmpty(saleItemList)) {
			List<StockOutOrInInfoEo> outOrInInfoEos = new ArrayList<>(saleItemList.size());

			StockOutOrInInfoEo stockOutOrInInfoEo = null;

			for (SaleStockOutItemDto stockOutItemDto : saleItemList) {
				stockOutOrInInfoEo = new StockOutOrInInfoEo();
				BeanUtils.copyProperties(stockOutItemDto, stockOutOrInInfoEo);

				outOrInInfoEos.add(stockOutOrInInfoEo);
				// The line is already in the list, so setting its accounting quantity after adding
				// it still changes the element sent.
				stockOutOrInInfoEo.setOutorinAccountNum(stockOutOrInInfoEo.getConversionRate().multiply(stockOutOrInInfoEo.getOutOrInNum()));
			}
			stockOutOrInDto.setOutOrInInfoEos(outOrInInfoEos);
		}

		// 如果是驳回，调用驳回审核，否则直接修改
		if (stockOutUpdateReqDto.getOperatorStatus() != null && stockOutUpdateReqDto.getOperatorStatus() == 2) {
			hsfIStockApi.backAudit(stockOutOrInDto);
		} else {

			hsfIStockApi.updateStockOutOrIn(stockOutOrInDto);
		}

		// status is unboxed here, so the update request must carry it.
		if (stockOutUpdateReqDto.getStatus() == 0) {
			addDeliveryBill(stockOutOrInDto);
			addExchangePointFromOrder(stockOutOrInDto);
		}

	}

	/**
	 * Marks the document as shipped, then reloads it. The request carries only the id, while the
	 * bill and points need the lines, customer, amounts and number.
	 */
	@Override
	public void saleStockOut(SaleStockOutReqDto stockOutReqDto) {
		hsfIStockApi.outBound(stockOutReqDto.getId());
		
		StockOutOrInDto outOrInDto = hsfIStockQueryApi.loadStockOutOrIn(stockOutReqDto.getId()).getData();

		addDeliveryBill(outOrInDto);
		addExchangePointFromOrder(outOrInDto);
		
	}

	/**
	 * Builds the detail view. It assembles the reverse-audit chain, bill balances, customer
	 * account figures, shop name and item lines. Each line gets a gift-adjusted price and its
	 * activity points.
	 */
	@Override
	public SaleStockOutDetailRespDto getSaleStockOutDetail(SaleStockOutReqDto stockOutReqDto) {
		
		StockOutOrInDto outOrInDto = hsfIStockQueryApi.loadStockOutOrIn(stockOutReqDto.getId()).getData();

		SaleStockOutDetailRespDto detailRespDto = new SaleStockOutDetailRespDto();
		
		Map<Long, String> idAndNoMap = new HashMap<>(1);
		
		List<ReverseAuditRecordDto> auditRecordDtos = null;
		// 驳回记录
		// 判断是否首次驳回
		Long backAuditId = outOrInDto.getBackAuditId();
		// A rejected and resubmitted document points through backAuditId to the first document of
		// its chain. The chain is therefore always rooted at that first document, and the map is
		// seeded with the root's id and number so the first record can show what it replaced.
		if (backAuditId != null) {
			StockOutOrInDto oldOutOrInDto = hsfIStockQueryApi.loadStockOutOrIn(backAuditId).getData();
			
			idAndNoMap.put(oldOutOrInDto.getId(), oldOutOrInDto.getOutOrInNo());
			
			auditRecordDtos = aduitRecordPackage(backAuditId, idAndNoMap);

			detailRespDto.setAuditRecordDtos(auditRecordDtos);
		} else {

			idAndNoMap.put(outOrInDto.getId(), outOrInDto.getOutOrInNo());
			
			auditRecordDtos = aduitRecordPackage(outOrInDto.getId(), idAndNoMap);

			detailRespDto.setAuditRecordDtos(auditRecordDtos);
		}

		// Balances are taken from the bill that carries the same number as the document. If no
		// bill exists, both stay unset.
		WaterBillEo waterBillEo = waterBillQueryApi.getDetail(outOrInDto.getOutOrInNo()).getData();
		if(waterBillEo != null){			
			detailRespDto.setInitialBalance(waterBillEo.getInitialBalance() == null ? null : waterBillEo.getInitialBalance().toString());
			detailRespDto.setEndingBalance(waterBillEo.getEndingBalance() == null ? null : waterBillEo.getEndingBalance().toString());
		}
		
		
		SaleStockOutCusAccountInfoRespDto customerAccountInfo = getCustomerAccountInfo(outOrInDto.getCustomerId());
		if (customerAccountInfo != null) {
			// Account figures are copied first and the document second, so the document's value
			// wins where both have a property of the same name.
			BeanUtils.copyProperties(customerAccountInfo, detailRespDto);
		}
		BeanUtils.copyProperties(outOrInDto, detailRespDto);
		detailRespDto.setOutOrInTime(DateUtils.formatDate(DatePattern.DATETIME_PATTERN_HHMM, outOrInDto.getOutOrInTime()));
		
		UserShopEo data = userQueryApi.loadUserShop(outOrInDto.getShopId()).getData();
		if(data == null){
			throw new CommonBusinessRuntimeException(String.valueOf(500), "\u67e5\u8be2\u95e8\u5e97\u8be6\u60c5\u9519\u8bef\uff0c\u8be5\u95e8\u5e97\u4e0d\u5b58\u5728");
		}
		detailRespDto.setShopName(data.getName());
		
		List<StockOutOrInInfoEo> outOrInInfoEos = outOrInDto.getOutOrInInfoEos();
		
		// allItemPrice sums price × ordered quantity over every line, and nonGiftItemPrice sums
		// only lines whose isGifts is 0. These two totals give the proportion applied below.
		BigDecimal allItemPrice = new BigDecimal(0);
		BigDecimal nonGiftItemPrice = new BigDecimal(0);
		BigDecimal cusPoints = new BigDecimal(0);
		
		if (CollectionUtils.isNotEmpty(outOrInInfoEos)) {

			List<SaleStockOutItemDto> itemDtoList = new ArrayList<>(outOrInInfoEos.size());

			SaleStockOutItemDto saleStockOutItemDto = null;

			for (StockOutOrInInfoEo stockOutOrInInfoEo : outOrInInfoEos) {

				saleStockOutItemDto = new SaleStockOutItemDto();
				BeanUtils.copyProperties(stockOutOrInInfoEo, saleStockOutItemDto);
				itemDtoList.add(saleStockOutItemDto);
				
				allItemPrice = allItemPrice.add(stockOutOrInInfoEo.getItemPrice().multiply(stockOutOrInInfoEo.getItemNum()));	
				if(stockOutOrInInfoEo.getIsGifts() == 0){
					nonGiftItemPrice = nonGiftItemPrice.add(stockOutOrInInfoEo.getItemPrice().multiply(stockOutOrInInfoEo.getItemNum()));
				}

				//订货营销活动总积分
				ItemOperatorDto operatorDto = itemQueryApi.loadItemOperatorById(stockOutOrInInfoEo.getItemOperatorId()).getData();
				//判断是否参加了活动
				if(operatorDto.getEnableActivity() != null && operatorDto.getEnableActivity() == 1 && operatorDto.getMarketActivityId() != null){
					//查询到活动的信息
					ActivityDetailRespDto activeata = promotionQueryApi.loadDetailActivity(operatorDto.getMarketActivityId()).getData();
					ActivityEo activityEo = activeata.getActivityEo();
					//判断活动是否生效和活动是否开启
					if(activityEo.getIsEffective() == 1 && activityEo.getStatus() == 1){
						//判断当前时间是否在活动期限
						boolean hasActivity = MarketActivityServiceImpl.belongCalendar(new Date(), activityEo.getBeginDatetime(), activityEo.getEndDatetime());
						if(hasActivity){
							BigDecimal rebateNum = activityEo.getRebateNum();
							BigDecimal rebateNumMax = activityEo.getRebateNumMax();
							BigDecimal accountNum = new BigDecimal(0);
							//计算这个单体的积分
							 if(rebateNum != null){
								switch (activityEo.getRebateType()){
									case 1:
										accountNum = rebateNum;
										break;
									case 2:
										accountNum = rebateNum.multiply(operatorDto.getConversionRate());
										break;
									case 3:
										accountNum = rebateNum.multiply(operatorDto.getSellPrice());
										break;
								}
								saleStockOutItemDto.setActivityPoints(accountNum);
								saleStockOutItemDto.setActivityMaxPoints(rebateNumMax);
								// Only non-gift lines with a cap count towards the total, and each
								// contributes at most the cap. For example, 12 points per unit × 5
								// units = 60, capped at 50, adds 50.
								if(stockOutOrInInfoEo.getIsGifts() == 0 && rebateNumMax != null){
									BigDecimal countPoint = accountNum.multiply(stockOutOrInInfoEo.getOutOrInNum());
									cusPoints = cusPoints.add(countPoint.compareTo(rebateNumMax) < 0 ? countPoint : rebateNumMax);
								}
							 }
						}
					}
				}
			}
			
			// Gift value is spread over every line by scaling prices with nonGift/all at four
			// decimals, half-up. For example, a total of 100 with 20 of gifts gives 0.8000. With a
			// zero total the ratio becomes 1 to avoid dividing by zero.
			BigDecimal proportion = allItemPrice.signum() == 0 ? BigDecimal.ONE : nonGiftItemPrice.divide(allItemPrice, 4, BigDecimal.ROUND_HALF_UP);
			
			for(SaleStockOutItemDto itemDto : itemDtoList){
				// 减价订货单_重算价格
				itemDto.setRecountPrice(itemDto.getItemPrice().multiply(proportion).setScale(2, BigDecimal.ROUND_HALF_UP));
			}
			
			// Lines are shown in the reverse of the order the query returned them.
			Collections.reverse(itemDtoList);
			
			detailRespDto.setSaleItemList(itemDtoList);
			// The total is set only when the document has lines; otherwise it stays unset, not
			// "0".
			detailRespDto.setTotalExchangePoints(cusPoints.toString());
		}
		
		
		return detailRespDto;
	}
	
	/**
	 * 组装驳回记录，每条记录关联其上一条单据
	 * 
	 * @param backAuditId
	 * @param idAndNoMap
	 * @return
	 */
	public List<ReverseAuditRecordDto> aduitRecordPackage(Long backAuditId, Map<Long, String> idAndNoMap) {
		
		ReverseAuditRecordDto auditRecordDto = null;
		StockOutOrInEo orInEo = null;
		List<ReverseAuditRecordDto> auditRecordDtos = new ArrayList<>();
		
		StockOutOrInSelectDto selectDto = new StockOutOrInSelectDto();
		selectDto.setBackAuditId(backAuditId);
		List<StockOutOrInEo> aduitRecordList = hsfIStockQueryApi.selectStockOutOrIn(selectDto).getData();
		if (CollectionUtils.isNotEmpty(aduitRecordList)) {

			for (int i = 0; i < aduitRecordList.size(); i++) {
				orInEo = aduitRecordList.get(i);
				auditRecordDto = new ReverseAuditRecordDto();
				BeanUtils.copyProperties(orInEo, auditRecordDto);
				auditRecordDto.setCreateTime(DateUtils.formatDate(DatePattern.DATETIME_PATTERN_HHMM, orInEo.getCreateTime()));
				
				if (i == 0) {
					auditRecordDto.setOldId(backAuditId);
					auditRecordDto.setOldOutOrInNo(idAndNoMap.get(backAuditId));
				} else if (i > 0) {
					auditRecordDto.setOldId(aduitRecordList.get(i-1).getId());
					auditRecordDto.setOldOutOrInNo(aduitRecordList.get(i-1).getOutOrInNo());
				}

				auditRecordDtos.add(auditRecordDto);
				
			}

		}
		
		return auditRecordDtos;
	}

	/**
	 * Pages sale documents (type 1) and maps each one to a list row with a formatted time and a
	 * shop name. It returns null when the stock API returns no page.
	 */
	@Override
	public SaleStockOutListRespDto getSaleStockOutList(SaleStockOutListReqDto stockOutListReqDto) {
		
		StockOutOrInQueryDto queryDto = new StockOutOrInQueryDto();
		BeanUtils.copyProperties(stockOutListReqDto, queryDto);
		queryDto.setType(1);
		
		// queryStatus 0 and 1 select confirmed documents (status 0) that are not reversals, with
		// isOutOrIn equal to that value. Value 2 selects confirmed reversals. Any other value is
		// used directly as the status filter, and null keeps the filters copied from the request.
		Integer queryStatus = stockOutListReqDto.getQueryStatus();
		if (queryStatus != null) {
			switch (queryStatus) {
			case 0:
				queryDto.setStatus(0);
				// 销售出库
				queryDto.setIsOutOrIn(queryStatus);
				queryDto.setIsReturn(0);
				break;
			case 1:
				queryDto.setStatus(0);
				// 销售订货
				queryDto.setIsOutOrIn(queryStatus);
				queryDto.setIsReturn(0);
				break;
			case 2:
				queryDto.setStatus(0);
				// 销售冲出
				queryDto.setIsReturn(1);
				break;
			default:
				queryDto.setStatus(queryStatus);
				break;
			}
		}
		PageInfo<StockOutOrInEo> pageInfo = hsfIStockQueryApi.queryStockOutOrIn(queryDto).getData();
		
		if(pageInfo == null){
			return null;
		}
		
		SaleStockOutListRespDto listRespDto = new SaleStockOutListRespDto();
		listRespDto.setPageNum(pageInfo.getPageNum());
		listRespDto.setPages(pageInfo.getPages());
		listRespDto.setPageSize(pageInfo.getPageSize());
		listRespDto.setTotal(pageInfo.getTotal());

		List<StockOutOrInEo> list = pageInfo.getList();

		if (CollectionUtils.isNotEmpty(list)) {

			List<SaleStockOutListDto> saleStockOutList = new ArrayList<>(list.size());

			SaleStockOutListDto listDto = null;
			for (StockOutOrInEo outOrInEo : list) {
				listDto = new SaleStockOutListDto();
				BeanUtils.copyProperties(outOrInEo, listDto);
				listDto.setOutOrInTime(DateUtils.formatDate(DatePattern.DATETIME_PATTERN_HHMM, outOrInEo.getOutOrInTime()));
				
				// Statuses -1, -2 and -3 are shown through isOutOrIn as 2, 3 and 4, so one field
				// carries the row's display state. Any other status keeps the stored direction.
				switch (outOrInEo.getStatus()) {
				case -1:
					listDto.setIsOutOrIn(2);
					break;
				case -2:
					listDto.setIsOutOrIn(3);
					break;
				case -3:
					listDto.setIsOutOrIn(4);
					break;
				default:
					break;
				}
				
				// One shop lookup per row. A single missing shop throws, and the whole page fails.
				UserShopEo data = userQueryApi.loadUserShop(outOrInEo.getShopId()).getData();
				if(data == null){
					throw new CommonBusinessRuntimeException(String.valueOf(500), "\u67e5\u8be2\u95e8\u5e97\u8be6\u60c5\u9519\u8bef\uff0c\u8be5\u95e8\u5e97\u4e0d\u5b58\u5728");
				}
				listDto.setShopName(data.getName());
				
				saleStockOutList.add(listDto);
			}
			listRespDto.setSaleStockOutList(saleStockOutList);
		}

		return listRespDto;
	}

	/**
	 * Returns the document's lines copied into list-item DTOs, or null (not an empty list) when
	 * the document has no lines.
	 */
	@Override
	public List<SaleStockOutListItemRespDto> getSaleStockOutItemList(SaleStockOutReqDto stockOutReqDto) {
		StockOutOrInDto outOrInDto = hsfIStockQueryApi.loadStockOutOrIn(stockOutReqDto.getId()).getData();

		List<StockOutOrInInfoEo> outOrInInfoEos = outOrInDto.getOutOrInInfoEos();
		if (CollectionUtils.isNotEmpty(outOrInInfoEos)) {

			List<SaleStockOutListItemRespDto> listItemRespDtos = new ArrayList<>(outOrInInfoEos.size());

			SaleStockOutListItemRespDto itemRespDto = null;

			for (StockOutOrInInfoEo outOrInInfoEo : outOrInInfoEos) {

				itemRespDto = new SaleStockOutListItemRespDto();
				BeanUtils.copyProperties(outOrInInfoEo, itemRespDto);
				listItemRespDtos.add(itemRespDto);
			}
			return listItemRespDtos;
		}
		return null;
	}

	/**
	 * Mobile variant of the list query. It uses the same queryStatus mapping, but each page row is
	 * a full document whose lines are copied into the row's item list.
	 */
	@Override
	public MobileSaleStockOutListRespDto getMobileSaleStockOutList(SaleStockOutListReqDto stockOutListReqDto) {
		
		
		MobileSaleStockOutListRespDto listRespDto = new MobileSaleStockOutListRespDto();
		
		StockInfoQueryDto queryDto = new StockInfoQueryDto();
		BeanUtils.copyProperties(stockOutListReqDto, queryDto);
		queryDto.setType(1);
		
		Integer queryStatus = stockOutListReqDto.getQueryStatus();
		if (queryStatus != null) {
			switch (queryStatus) {
			case 0:
				queryDto.setStatus(0);
				// 销售出库
				queryDto.setIsOutOrIn(queryStatus);
				queryDto.setIsReturn(0);
				break;
			case 1:
				queryDto.setStatus(0);
				// 销售订货
				queryDto.setIsOutOrIn(queryStatus);
				queryDto.setIsReturn(0);
				break;
			case 2:
				queryDto.setStatus(0);
				// 销售冲出
				queryDto.setIsReturn(1);
				break;
			default:
				queryDto.setStatus(queryStatus);
				break;
			}
		}
		
		// A non-blank end time is parsed and replaced by the value DateTimeUtils.getMidnightStr
		// derives from that date before querying.
		if (StringUtils.isNotBlank(stockOutListReqDto.getEndTime())) {
			queryDto.setEndTime(DateTimeUtils.getMidnightStr(DateUtil.parse(stockOutListReqDto.getEndTime())));
		}
		
		PageInfo<StockOutOrInDto> pageInfo = hsfIStockQueryApi.queryStockOutOrIn(queryDto).getData();
		
		if(pageInfo == null){
			return null;
		}
		
		List<StockOutOrInDto> list = pageInfo.getList();
		
		
		listRespDto.setPageNum(pageInfo.getPageNum());
		listRespDto.setPages(pageInfo.getPages());
		listRespDto.setPageSize(pageInfo.getPageSize());
		listRespDto.setTotal(pageInfo.getTotal());

		// Page counters are filled first, but an empty page still returns null, not a response
		// with zero rows.
		if(CollectionUtils.isNotEmpty(list)){
			
			List<SaleStockOutUpdateReqDto> saleStockOutList = new ArrayList<>(list.size());
			
			SaleStockOutUpdateReqDto stockOutUpdateReqDto = null;
			SaleStockOutItemDto saleStockOutItemDto = null;
			List<StockOutOrInInfoEo> outOrInInfoEos = null;
			List<SaleStockOutItemDto> itemDtoList = null;
			
			
			for(StockOutOrInDto outOrInDto : list){
				
				stockOutUpdateReqDto = new SaleStockOutUpdateReqDto();
				BeanUtils.copyProperties(outOrInDto, stockOutUpdateReqDto);
				stockOutUpdateReqDto.setOutOrInTime(DateUtils.formatDate(DatePattern.DATETIME_PATTERN_HHMM, outOrInDto.getOutOrInTime()));
				
				switch (outOrInDto.getStatus()) {
				case -1:
					stockOutUpdateReqDto.setIsOutOrIn(2);
					break;
				case -2:
					stockOutUpdateReqDto.setIsOutOrIn(3);
					break;
				case -3:
					stockOutUpdateReqDto.setIsOutOrIn(4);
					break;
				default:
					break;
				}
				
				outOrInInfoEos = outOrInDto.getOutOrInInfoEos();
				
				if(CollectionUtils.isNotEmpty(outOrInInfoEos)){
					
					itemDtoList = new ArrayList<>(outOrInInfoEos.size());
					
					for (StockOutOrInInfoEo stockOutOrInInfoEo : outOrInInfoEos) {
						saleStockOutItemDto = new SaleStockOutItemDto();
						BeanUtils.copyProperties(stockOutOrInInfoEo, saleStockOutItemDto);
						itemDtoList.add(saleStockOutItemDto);
					}
					stockOutUpdateReqDto.setSaleItemList(itemDtoList);
				}
				saleStockOutList.add(stockOutUpdateReqDto);
			}
			listRespDto.setSaleStockOutList(saleStockOutList);
			return listRespDto;
		}
		return null;
	}

	/**
	 * Looks up the customer's account under the current user's tenant and first org; the org is
	 * left out if the user has none. It returns null when no account exists. Balances are passed
	 * back as strings, and a missing value stays null.
	 */
	@Override
	public SaleStockOutCusAccountInfoRespDto getCustomerAccountInfo(Long customerId) {
		BaseAccountQueryDto queryDto = new BaseAccountQueryDto();
		queryDto.setCustomerId(customerId);
		UserDto userDto = getUserInfoByContext();
		queryDto.setBusinessTenantId(userDto.getTenantId());
		if (CollectionUtils.isNotEmpty(userDto.getOrgList())) {
			queryDto.setBusinessOrgId(userDto.getOrgList().get(0).getId());
		}
		AccountEo accountEo = accountQueryApi.findAccountByCustomerAndBusiness(queryDto).getData();
		if(accountEo == null){
			return null;
		}
		SaleStockOutCusAccountInfoRespDto accountInfoRespDto = new SaleStockOutCusAccountInfoRespDto();
		accountInfoRespDto.setLeftExchangePoints(accountEo.getLeftExchangePoints() != null ? accountEo.getLeftExchangePoints().toString()
				: null);
		accountInfoRespDto.setCreditLine(accountEo.getCreditLine() != null ? accountEo.getCreditLine().toString() : null);
		accountInfoRespDto.setMoneyBalance(accountEo.getMoneyBalance() != null ? accountEo.getMoneyBalance().toString() : null);
		return accountInfoRespDto;
	}

	/**
	 * Status 2 discards the document, keeping the remark. Any other or null status deletes it.
	 */
	@Override
	public void deleteSaleStockOut(SaleStockOutReqDto stockOutReqDto) {
		
		if(stockOutReqDto.getStatus() != null && stockOutReqDto.getStatus() == 2){
			hsfIStockApi.discardOutOrIn(stockOutReqDto.getId(), stockOutReqDto.getRemark());
			return;
		}
		
		hsfIStockApi.delStockOutOrIn(stockOutReqDto.getId());
	}

	/**
	 * 生成账务管理出库单
	 * 
	 * @param outOrInDto
	 */
	public void addDeliveryBill(StockOutOrInDto outOrInDto) {
		AddDeliveryBillDto dto = new AddDeliveryBillDto();
		
		dto.setBillPayType(BillPayType.CASH);
		dto.setStatus(BillStatus.COMPLETE);
		dto.setBusinessDate(new Date());
		dto.setRemark(outOrInDto.getRemark());
		dto.setShopId(outOrInDto.getShopId());
		UserDto userDto = getUserInfoByContext();
		UserShopEo userShopEo = userQueryApi.loadUserShop(userDto.getShopId()).getData();
		if(userShopEo == null){
			throw new CommonBusinessRuntimeException(String.valueOf(500), "\u65b0\u589e\u8d26\u52a1\u51fa\u5e93\u5355\u5931\u8d25\uff0c\u67e5\u8be2\u95e8\u5e97\u8be6\u60c5\u9519\u8bef\uff0c\u8be5\u95e8\u5e97\u4e0d\u5b58\u5728");
		}
		dto.setShopName(userShopEo.getName());
		
		// Documents passed straight from add or update may not yet carry the generated number, so
		// it is fetched by id.
		if (StringUtils.isBlank(outOrInDto.getOutOrInNo()) && outOrInDto.getId() != null) {
			StockOutOrInDto detailDto = hsfIStockQueryApi.loadStockOutOrIn(outOrInDto.getId()).getData();
			dto.setBillNo(detailDto.getOutOrInNo());
		} else {
			dto.setBillNo(outOrInDto.getOutOrInNo());
		}
		dto.setCustomerAcronym(ChineseToPinYinUtils.converterToFirstSpell(outOrInDto.getCustomerName()));
		UserInfoEo userInfoEo = userDto.getUserInfoEo();
		if (userInfoEo == null) {
			throw new CommonBusinessRuntimeException(String.valueOf(500), "\u65b0\u589e\u8d26\u52a1\u51fa\u5e93\u5355\u5931\u8d25\uff0c\u5f53\u524d\u7528\u6237\u4e0d\u5b58\u5728\u4f01\u4e1a\u4fe1\u606f");
		}
		dto.setBusinessAcronym(ChineseToPinYinUtils.converterToFirstSpell(userInfoEo.getCompName()));
		dto.setCustomerId(outOrInDto.getCustomerId());
		dto.setCustomerCode(outOrInDto.getCustomerCode());
		dto.setCustomerName(outOrInDto.getCustomerName());
		dto.setCustomerOrgId(outOrInDto.getCustomerId());
		dto.setCustomerTenantId(outOrInDto.getCustomerId());
		
		dto.setBusinessName(userInfoEo.getCompName());
		if (CollectionUtils.isEmpty(userDto.getOrgList())) {
			throw new CommonBusinessRuntimeException(String.valueOf(500), "\u65b0\u589e\u8d26\u52a1\u51fa\u5e93\u5355\u5931\u8d25\uff0c\u5f53\u524d\u7528\u6237\u672a\u7ed1\u5b9a\u7ec4\u7ec7");
		}
		dto.setBusinessOrgId(userDto.getOrgList().get(0).getId());
		dto.setBusinessTenantId(userDto.getTenantId());
		dto.setBusinessType(2);

		// A reversal (busiType 5) records no cash and a negated payable, so a total of 300 becomes
		// -300. Other documents record the cash amount, or 0 when absent, with the item total as
		// the payable.
		if (outOrInDto.getBusiType() == 5) {
			dto.setAmount(new BigDecimal(0));
			dto.setPayable(outOrInDto.getItemTotalAmount().multiply(new BigDecimal(-1)));
		} else {
			// 金额
			dto.setAmount(outOrInDto.getCashAmount() != null ? outOrInDto.getCashAmount() : new BigDecimal(0));

			// 应付款
			dto.setPayable(outOrInDto.getItemTotalAmount());
		}

		List<StockOutOrInInfoEo> outOrInInfoEos = outOrInDto.getOutOrInInfoEos();
		if (CollectionUtils.isNotEmpty(outOrInInfoEos)) {
			List<BillItemEo> billItemEoList = new ArrayList<>(outOrInInfoEos.size());
			BillItemEo billItemEo = null;
			for (StockOutOrInInfoEo inInfoEo : outOrInInfoEos) {
				
				
				// Gift lines are left off the bill. When every line is a gift, the bill gets an
				// empty item list.
				if(inInfoEo.getIsGifts() == 0){					
					billItemEo = new BillItemEo();
					BeanUtils.copyProperties(inInfoEo, billItemEo);
					billItemEo.setItemId(inInfoEo.getItemOperatorId());
					billItemEo.setSkuName(inInfoEo.getItemName());
					billItemEo.setSkuNum(inInfoEo.getItemNum());
					billItemEo.setSkuSinglePrice(inInfoEo.getItemPrice());
					billItemEo.setSkuTotalMoney(inInfoEo.getItemTotalPrice());
					billItemEo.setItemSkuImage(inInfoEo.getImgUrl());
					billItemEo.setSkuStock(inInfoEo.getBeginStock());
					
					billItemEo.setBusinessNum(inInfoEo.getItemNum());
					// 核算数量 业务数量 * 换算率
					billItemEo.setCheckNum(inInfoEo.getItemNum().multiply(inInfoEo.getConversionRate()));
					// 业务单位
					billItemEo.setBusinessUnit(inInfoEo.getBusiUnit());
					// 核算单位
					billItemEo.setCheckUnit(inInfoEo.getAccountUnit());
					
					
					billItemEoList.add(billItemEo);
				}
			}
			dto.setBillItemEoList(billItemEoList);
		}

		waterBillApi.addDeliveryBill(dto);

	}

	/**
	 * 恢复账户余额
	 * 
	 * @param stockOutOrInDto
	 */
	public void restoreAccountMoney(StockOutOrInDto stockOutOrInDto) {

		BaseAccountQueryDto queryDto = new BaseAccountQueryDto();
		queryDto.setCustomerId(stockOutOrInDto.getCustomerId());
		UserDto userDto = getUserInfoByContext();
		queryDto.setBusinessTenantId(userDto.getTenantId());
		if (CollectionUtils.isNotEmpty(userDto.getOrgList())) {
			queryDto.setBusinessOrgId(userDto.getOrgList().get(0).getId());
		}
		AccountEo accountEo = accountQueryApi.findAccountByCustomerAndBusiness(queryDto).getData();
		if (accountEo == null) {
			throw new CommonBusinessRuntimeException(String.valueOf(500), "\u8fd4\u8fd8\u5ba2\u6237\u4f59\u989d\u5931\u8d25\uff0c\u672a\u627e\u5230\u5ba2\u6237\u7684\u8d26\u52a1\u4fe1\u606f");
		}

		ModifyAccountDto dto = new ModifyAccountDto();
		dto.setId(accountEo.getId());

		accountApi.updateAccountInfo(dto);

	}

	/**
	 * Grants the activity points computed by queryItemPoints. The remote call is skipped when the
	 * list is null or empty.
	 */
	public void addExchangePointFromOrder(StockOutOrInDto outOrInDto) {

		List<AddRebatePointDto> addRebatePointDtos = queryItemPoints(outOrInDto);
		if (CollectionUtils.isNotEmpty(addRebatePointDtos)) {
			waterPointApi.addExchangePointFromOrder(addRebatePointDtos);
		}

	}

	/**
	 * Sends the same positive point entries to the reversal endpoint. It is used for busiType 5
	 * documents in addSaleStockOut.
	 */
	public void reBackExchangePoints(StockOutOrInDto outOrInDto) {
		List<AddRebatePointDto> addRebatePointDtos = queryItemPoints(outOrInDto);
		if (CollectionUtils.isNotEmpty(addRebatePointDtos)) {
			waterPointApi.reBackExchangePoints(addRebatePointDtos);
		}
	}

	/**
	 * Builds one point entry per non-gift line in a live activity, for the customer and current
	 * business, under the document's bill number. It returns null when the document has no lines.
	 * It can return an empty list when no line qualifies.
	 */
	public List<AddRebatePointDto> queryItemPoints(StockOutOrInDto outOrInDto) {
		
		//计算库单中各商品的活动积分
		List<StockOutOrInInfoEo> outOrInInfoEos = outOrInDto.getOutOrInInfoEos();
		if (CollectionUtils.isEmpty(outOrInInfoEos)) {
			return null;
		}
		String billNo = null;

		if (StringUtils.isBlank(outOrInDto.getOutOrInNo()) && outOrInDto.getId() != null) {
			StockOutOrInDto detailDto = hsfIStockQueryApi.loadStockOutOrIn(outOrInDto.getId()).getData();
			billNo = detailDto.getOutOrInNo();
		} else {
			billNo = outOrInDto.getOutOrInNo();
		}
		List<AddRebatePointDto> dtos = new ArrayList<>(outOrInInfoEos.size());
		// Lines are skipped for any of these reasons: the line is a gift, the item has no enabled
		// activity, the activity is not effective or not switched on, the current time is outside
		// its window, or the activity has no rebate or no cap.
		for (StockOutOrInInfoEo outOrInInfoEo : outOrInInfoEos) {
			//赠品不计积分
			if(outOrInInfoEo.getIsGifts() != 0){
				continue;
			}
			ItemOperatorDto operatorDto = itemQueryApi.loadItemOperatorById(outOrInInfoEo.getItemOperatorId()).getData();
			//判断是否加入了活动
			if(operatorDto.getEnableActivity() == null || operatorDto.getEnableActivity() != 1 || operatorDto.getMarketActivityId() == null){
				continue;
			}
			ActivityDetailRespDto data = promotionQueryApi.loadDetailActivity(operatorDto.getMarketActivityId()).getData();
			ActivityEo activityEo = data.getActivityEo();
			if(activityEo.getIsEffective() != 1 || activityEo.getStatus() != 1){
				continue;
			}
			//判断是否在活动期间
			boolean hasActivity = MarketActivityServiceImpl.belongCalendar(new Date(), activityEo.getBeginDatetime(), activityEo.getEndDatetime());
			if(!hasActivity){
				continue;
			}
			BigDecimal amount = new BigDecimal(0);
			BigDecimal rebateNum = activityEo.getRebateNum();
			BigDecimal rebateNumMax = activityEo.getRebateNumMax();
			BigDecimal accountNum = new BigDecimal(0);
			if(rebateNum == null || rebateNumMax == null){
				continue;
			}
			//根据积分类型算出该单的积分
			switch (activityEo.getRebateType()){
				case 1:
					accountNum = rebateNum.multiply(outOrInInfoEo.getOutOrInNum());
					break;
				case 2:
					accountNum = rebateNum.multiply(outOrInInfoEo.getOutOrInNum()).multiply(outOrInInfoEo.getConversionRate());
					break;
				case 3:
					accountNum = rebateNum.multiply(outOrInInfoEo.getOutOrInNum()).multiply(outOrInInfoEo.getItemPrice());
					break;
			}
			//判断是否超过最大值最终返回的值
			amount = (accountNum.compareTo(rebateNumMax) < 0 ) ? accountNum:rebateNumMax;

			AddRebatePointDto rebatePointDto = new AddRebatePointDto();
			rebatePointDto.setBillNo(billNo);

			rebatePointDto.setRebateId(activityEo.getId());
			rebatePointDto.setRebateCode(activityEo.getId().toString());
			rebatePointDto.setRebateName(activityEo.getName());
			rebatePointDto.setBusinessDate(new Date());
			rebatePointDto.setValidBeginDate(activityEo.getBeginDatetime());
			rebatePointDto.setValidEndDate(activityEo.getEndDatetime());

			rebatePointDto.setAmount(amount);

			rebatePointDto.setCustomerId(outOrInDto.getCustomerId());
			rebatePointDto.setCustomerCode(outOrInDto.getCustomerCode());
			rebatePointDto.setCustomerName(outOrInDto.getCustomerName());
			rebatePointDto.setCustomerOrgId(outOrInDto.getCustomerId());
			rebatePointDto.setCustomerTenantId(outOrInDto.getCustomerId());

			// The user is reloaded for every qualifying line. On the add path these checks run
			// after the stock document has already been saved, so a failure here reaches the
			// caller after the save.
			UserDto userDto = getUserInfoByContext();
			UserInfoEo userInfoEo = userDto.getUserInfoEo();
			if (userInfoEo == null) {
				throw new CommonBusinessRuntimeException(String.valueOf(500), "\u9500\u552e\u51fa\u5e93\u5355\u65b0\u589e\u6210\u529f\uff0c\u751f\u6210\u79ef\u5206\u6d41\u6c34\u53d1\u751f\u9519\u8bef\uff0c\u5f53\u524d\u7528\u6237\u4e0d\u5b58\u5728\u4f01\u4e1a\u4fe1\u606f");
			}
			rebatePointDto.setBusinessName(userInfoEo.getCompName());

			if (CollectionUtils.isEmpty(userDto.getOrgList())) {
				throw new CommonBusinessRuntimeException(String.valueOf(500), "\u9500\u552e\u51fa\u5e93\u5355\u65b0\u589e\u6210\u529f\uff0c\u751f\u6210\u79ef\u5206\u6d41\u6c34\u53d1\u751f\u9519\u8bef\uff0c\u5f53\u524d\u7528\u6237\u672a\u7ed1\u5b9a\u7ec4\u7ec7");
			}
			rebatePointDto.setBusinessOrgId(userDto.getOrgList().get(0).getId());
			rebatePointDto.setBusinessTenantId(userDto.getTenantId());
			rebatePointDto.setBusinessType(2);
			
			dtos.add(rebatePointDto);
		}

		return dtos;

	}

	/**
	 * 获取当前用户信息
	 * 
	 * @return 当前登录用户
	 */
	public UserDto getUserInfoByContext() {

		Long userId = ServiceContext.getContext().getRequestUserId();

		if (null == userId) {
			throw new CommonBusinessRuntimeException(String.valueOf(100), "\u83b7\u53d6\u7528\u6237\u4fe1\u606f\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u662f\u5426\u5df2\u7ecf\u767b\u9646");
		}

		// 用户信息
		UserDto data = userQueryApi.loadUserDetailById(userId).getData();
		if (null == data) {
			throw new CommonBusinessRuntimeException(String.valueOf(500), "\u7528\u6237\u4e0d\u5b58\u5728");
		}

		return data;
	}

}
