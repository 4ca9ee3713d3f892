/*
 * Implements the stock-in side of a stock service by turning front-end DTOs into the stock
 * center's StockOutOrIn records and back. Records built for writing, and the list queries, carry
 * type 2, and the listings restrict business types to 3 and 4, which are the two types printing
 * labels. Writes go through stockApi and reads through stockQueryApi. The requesting user is
 * resolved from ServiceContext through getUserDto, and the first organization in that user's org
 * list becomes the org id of the record or query. Line items are totalled here (quantity, amount,
 * account quantity, resulting stock) before sending, so the remote side receives precomputed
 * totals.
 */
package com.valderex.app.trade.service.impl;

import com.dtyunxi.app.ServiceContext;
import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.user.api.query.IOrgQueryApi;
import com.dtyunxi.yundt.center.user.api.query.IUserQueryApi;
import com.dtyunxi.yundt.center.user.dto.OrgDto;
import com.dtyunxi.yundt.center.user.dto.UserDto;
import com.dtyunxi.yundt.commons.exception.CommonBusinessRuntimeException;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;
import com.valderex.app.trade.dto.stockIn.BackAuditStockInDto;
import com.valderex.app.trade.dto.stockIn.DiscardStockInReqDto;
import com.valderex.app.trade.dto.stockIn.StockInBillPrintDto;
import com.valderex.app.trade.dto.stockIn.StockInBillPrintRespDto;
import com.valderex.app.trade.dto.stockIn.StockInDetailRespDto;
import com.valderex.app.trade.dto.stockIn.StockInIdReqDto;
import com.valderex.app.trade.dto.stockIn.StockInInfoDto;
import com.valderex.app.trade.dto.stockIn.StockInInfoReqDto;
import com.valderex.app.trade.dto.stockIn.StockInListDto;
import com.valderex.app.trade.dto.stockIn.StockInListReqDto;
import com.valderex.app.trade.dto.stockIn.StockInListRespDto;
import com.valderex.app.trade.dto.stockIn.StockInReqDto;
import com.valderex.app.trade.dto.stockIn.StockInUpdateItemDto;
import com.valderex.app.trade.dto.stockIn.StockInUpdateReqDto;
import com.valderex.app.trade.service.IStockInService;
import com.valderex.center.management.api.IStockApi;
import com.valderex.center.management.api.query.IStockQueryApi;
import com.valderex.center.management.dto.StockOutOrInDto;
import com.valderex.center.management.dto.request.StockInfoQueryDto;
import com.valderex.center.management.dto.request.StockOutOrInQueryDto;
import com.valderex.center.management.dto.request.StockOutOrInSelectDto;
import com.valderex.center.management.dto.request.StockReqDto;
import com.valderex.center.management.eo.StockEo;
import com.valderex.center.management.eo.StockOutOrInEo;
import com.valderex.center.management.eo.StockOutOrInInfoEo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.FastDateFormat;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StockInServiceImpl implements IStockInService {


	/**
	 * Used only to log page totals in the two listing methods.
	 */
	private static final Logger logger = LoggerFactory.getLogger(StockInServiceImpl.class);

	/**
	 * Write side: adding, updating, back-auditing, deleting and discarding stock-in records all go
	 * through this.
	 */
	@Resource
	private IStockApi stockApi;

	/**
	 * Read side: paged listings, loading one record, per-item stock levels, and records that share
	 * a back-audit id.
	 */
	@Resource
	private IStockQueryApi stockQueryApi;

	/**
	 * Resolves the requesting user's name and org list inside getUserDto.
	 */
	@Autowired
	private IUserQueryApi userQueryApi;

	/**
	 * Looks up seller organizations so their full name can fill the detail, print and H5 listing
	 * responses.
	 */
	@Autowired
	private IOrgQueryApi orgQueryApiImpl;

	/**
	 * Lists stock-in records for the current user's first organization. It returns null, not an
	 * empty response, when the remote page or its list is empty. Paging fields pass through from
	 * the request by copyProperties.
	 */
	@Override
	public StockInListRespDto getPageList(StockInListReqDto stockInListReqDto) {
		StockInListRespDto stockInListRespDto = new StockInListRespDto();
		StockOutOrInQueryDto stockOutOrInQueryDto = new StockOutOrInQueryDto();
		BeanUtils.copyProperties(stockInListReqDto, stockOutOrInQueryDto);
		FastDateFormat fdf = FastDateFormat.getInstance("yyyy-MM-dd");
		// Both bounds must be set, or neither is applied. The start is formatted to yyyy-MM-dd
		// plus 00:00:00 and the end plus 23:59:59, so a range whose start and end fall on the same
		// day covers that whole day.
		if(stockInListReqDto.getStartTime() != null  && !stockInListReqDto.getStartTime().toString().trim().equals("") && stockInListReqDto.getEndTime() != null && !stockInListReqDto.getEndTime().toString().trim().equals("")) {
			stockOutOrInQueryDto.setStartTime(fdf.format(stockInListReqDto.getStartTime()) + " 00:00:00");
			stockOutOrInQueryDto.setEndTime(fdf.format(stockInListReqDto.getEndTime()) + " 23:59:59");
		}
		// Type 2 with business types 3 and 4 limits the query to stock-in records; 3 and 4 are the
		// types printStockInBill labels.
		stockOutOrInQueryDto.setType(2);
		stockOutOrInQueryDto.setBusiTypeStr("3,4");
		Long userId = ServiceContext.getContext().getRequestUserId();
		UserDto data = getUserDto(userId);
		// getUserDto guarantees a non-empty org list, so get(0) cannot fail. Only the first org is
		// used, even if the user has several.
		stockOutOrInQueryDto.setOrgId(data.getOrgList().get(0).getId());

		//不按租户过滤，只按组织查询
		stockOutOrInQueryDto.setTenantId(null);
		PageInfo<StockOutOrInEo> pageInfo = stockQueryApi.queryStockOutOrIn(stockOutOrInQueryDto).getData();
		List<StockOutOrInEo> list = null;
		// Callers must handle null both for a missing page and for an empty one.
		if(null == pageInfo){
			return null;
		}
		list = pageInfo.getList();
		if(CollectionUtils.isEmpty(list)){
			return null;
		}
		List<StockInListDto> stockInListDtos = Lists.newArrayList();
		StockInListDto stockInListDto = null;
		// Each entity is shallow-copied by matching property names; fields whose names or types
		// differ stay unset.
		for(StockOutOrInEo s : list){
			stockInListDto = new StockInListDto();
			BeanUtils.copyProperties(s, stockInListDto);
			stockInListDtos.add(stockInListDto);
		}
		stockInListRespDto.setList(stockInListDtos);
		// Paging metadata comes from the remote PageInfo, not from the request.
		stockInListRespDto.setPageNum(pageInfo.getPageNum());
		stockInListRespDto.setPageSize(pageInfo.getPageSize());
		stockInListRespDto.setTotal(pageInfo.getTotal());
		stockInListRespDto.setPages(pageInfo.getPages());
		logger.info("--------->pc端总共条数:{}", pageInfo.getTotal());
		return stockInListRespDto;
	}

	/**
	 * Builds the full record, totals and creator included, in createStockInDto, then returns the
	 * id the stock API assigns. A validation failure there throws before any remote call.
	 */
	@Override
	public Long addStockIn(StockInReqDto stockInReqDto) {
		StockOutOrInDto stockOutOrInDto = createStockInDto(stockInReqDto);
		Long id = stockApi.addStockOutOrIn(stockOutOrInDto).getData();
		return id;
	}

	/**
	 * Rebuilds the line items and totals the same way createStockInDto does. It then either saves
	 * the edit or, for operation type 2, submits it as a back-audit.
	 */
	@Override
	public void updateStockIn(StockInUpdateReqDto stockInUpdateReqDto) {
		// Operation type 2 forces status 0 before anything reads status, so a back-audit never
		// takes the status -1 branches below.
		if(stockInUpdateReqDto.getOperationType() ==2){
			stockInUpdateReqDto.setStatus(0);
		}
		StockOutOrInDto stockOutOrInDto = new StockOutOrInDto();
		BeanUtils.copyProperties(stockInUpdateReqDto, stockOutOrInDto);
		stockOutOrInDto.setType(2);
		// Status -1 sets isOutOrIn to 0 and leaves stock levels unchanged; any other status sets 1
		// and adds the quantities.
		if(stockInUpdateReqDto.getStatus() == -1){
			stockOutOrInDto.setIsOutOrIn(0);
		}else{
			stockOutOrInDto.setIsOutOrIn(1);
		}
		List<StockInUpdateItemDto> stockInUpdateItemDtos = stockInUpdateReqDto.getStockInUpdateItemDtos();
		List<StockOutOrInInfoEo> stockOutOrInInfoEos = Lists.newArrayList();
		StockOutOrInInfoEo stockOutOrInInfoEo = null;
		// Both totals start at zero and accumulate per item; every item needs a non-null
		// outOrInNum or add throws.
		BigDecimal itemTotalNum = BigDecimal.ZERO;
		BigDecimal totalPrice = new BigDecimal(0.0);
		if(CollectionUtils.isNotEmpty(stockInUpdateItemDtos)){
			for(StockInUpdateItemDto s : stockInUpdateItemDtos){
				itemTotalNum = itemTotalNum.add(s.getOutOrInNum());
				stockOutOrInInfoEo = new StockOutOrInInfoEo();
				BeanUtils.copyProperties(s, stockOutOrInInfoEo);
				// A blank price string is stored as zero; a non-numeric one makes the BigDecimal
				// constructor throw NumberFormatException.
				stockOutOrInInfoEo.setItemPrice(StringUtils.isNotBlank(s.getItemPrice()) ? new BigDecimal(s.getItemPrice()) : BigDecimal.ZERO);
				if(stockInUpdateReqDto.getStatus() != -1){
					// Resulting stock is the starting stock (zero if absent) plus the quantity:
					// beginStock 10 and outOrInNum 5 give 15, and a null beginStock gives 5. Under
					// status -1 the starting stock is copied unchanged.
					stockOutOrInInfoEo.setEndStock((s.getBeginStock() != null ? s.getBeginStock() : BigDecimal.ZERO).add(s.getOutOrInNum()));
				}else{
					stockOutOrInInfoEo.setEndStock(s.getBeginStock());
				}
				// A blank conversion rate aborts the whole update, even after earlier items were
				// processed, because nothing is sent until the loop completes.
				if(StringUtils.isBlank(s.getConversionRate())){
					throw new CommonBusinessRuntimeException("商品换算率传值为空");
				}
				stockOutOrInInfoEo.setConversionRate(new BigDecimal(s.getConversionRate()));
				BigDecimal b = new BigDecimal(0);
				// Line amount is price times quantity: price 2.50 and quantity 4 give 10.00. With
				// no price the line amount is 0, which is still added to the total.
				if(s.getItemPrice() != null && ! s.getItemPrice().trim().equals("")){
					b = new BigDecimal(s.getItemPrice()).multiply(s.getOutOrInNum());
				}
				// Account quantity is the conversion rate times the quantity: rate 12 and quantity
				// 3 give 36.
				if(StringUtils.isNotBlank(s.getConversionRate())){
					stockOutOrInInfoEo.setOutorinAccountNum(new BigDecimal(s.getConversionRate()).multiply(s.getOutOrInNum()));
				}else{
					stockOutOrInInfoEo.setOutorinAccountNum(BigDecimal.ZERO);
				}

				stockOutOrInInfoEo.setItemTotalPrice(b);
				totalPrice = totalPrice.add(b);
				stockOutOrInInfoEos.add(stockOutOrInInfoEo);
			}
			stockOutOrInDto.setOutOrInInfoEos(stockOutOrInInfoEos);
			stockOutOrInDto.setItemTotalNum(itemTotalNum);
			stockOutOrInDto.setItemTotalAmount(totalPrice);
			// The org comes from the current user, not the request, so the edit is filed under the
			// editor's first organization.
			Long userId = ServiceContext.getContext().getRequestUserId();
			UserDto data = getUserDto(userId);
			stockOutOrInDto.setOrgId(data.getOrgList().get(0).getId());
			// For a back-audit the editor is recorded as creator, with the current time; a plain
			// update records them as updater instead.
			if(stockInUpdateReqDto.getOperationType() == 2){
				stockOutOrInDto.setCreatePerson(data.getUserName());
				stockOutOrInDto.setCreateTime(new Date());
				stockApi.backAudit(stockOutOrInDto);
			}else{
				stockOutOrInDto.setUpdatePerson(data.getUserName());
				stockOutOrInDto.setUpdateTime(new Date());
				stockApi.updateStockOutOrIn(stockOutOrInDto);
			}
		}else{
			// An update with no items is refused, with code 500 passed alongside the message.
			throw new CommonBusinessRuntimeException(String.valueOf(500), "请选择入库商品");
		}
	}

	/**
	 * Deletes by id alone; this method does no type or ownership check.
	 */
	@Override
	public void delStockIn(StockInIdReqDto stockInIdReqDto) {
		stockApi.delStockOutOrIn(stockInIdReqDto.getId());
	}

	/**
	 * Loads one record by id and throws if it is absent. It then adds the seller's organization
	 * name, each item's current stock and account quantity, and, when the record belongs to a
	 * back-audit chain, the list of related versions.
	 */
	@Override
	public StockInDetailRespDto getStockInDetail(StockInIdReqDto stockInIdReqDto) {
		StockOutOrInDto stockOutOrInDto = stockQueryApi.loadStockOutOrIn(stockInIdReqDto.getId()).getData();
		if(null == stockOutOrInDto){
			throw new CommonBusinessRuntimeException(String.valueOf(500), "入库单不存在");
		}
		StockInDetailRespDto stockInDetailRespDto = new StockInDetailRespDto();
		BeanUtils.copyProperties(stockOutOrInDto, stockInDetailRespDto);
		// A seller id with no organization found is an error, not a blank name.
		if(stockOutOrInDto.getSellerId() != null){
			OrgDto orgDto = orgQueryApiImpl.loadDetailsById(stockOutOrInDto.getSellerId()).getData();
			if(null == orgDto){
				throw new CommonBusinessRuntimeException(String.valueOf(500), "入库单:'"+stockOutOrInDto.getId()+"'查询不到所属组织");
			}
			stockInDetailRespDto.setSellerName(orgDto.getFullName());
		}


		List<StockInInfoDto> stockInInfoDtos = Lists.newArrayList();
		StockInInfoDto stockInInfoDto = null;
		// The user is resolved once before the loop; each item's stock is looked up in the user's
		// first organization, not the record's.
		Long userId = ServiceContext.getContext().getRequestUserId();
		UserDto data = getUserDto(userId);
		List<StockOutOrInInfoEo> list = stockOutOrInDto.getOutOrInInfoEos();
		if(CollectionUtils.isNotEmpty(list)){
			for(StockOutOrInInfoEo s : list){
				stockInInfoDto = new StockInInfoDto();
				BeanUtils.copyProperties(s, stockInInfoDto);
				stockInInfoDto.setBeginStock(s.getBeginStock() != null ? s.getBeginStock() : BigDecimal.ZERO);
				// Stock for one item is fetched by itemOperatorId; the first returned row's
				// itemNum becomes the item's endStock, or zero when no row comes back.
				StockReqDto stockReqDto = new StockReqDto();
				stockReqDto.setOrgId(data.getOrgList().get(0).getId());
				stockReqDto.setStockItemIdStr(s.getItemOperatorId());
				List<StockEo> stockEos =	stockQueryApi.selectStockList(stockReqDto).getData();
				if(CollectionUtils.isNotEmpty(stockEos)){
					stockInInfoDto.setEndStock(stockEos.get(0).getItemNum());
				}else{
					stockInInfoDto.setEndStock(BigDecimal.ZERO);
				}



				// The endStock that ends up in the response comes from this lookup, which also
				// requires a SUCCESS result; any other result gives zero.
				ResponseDto<List<StockEo>> responseDto = stockQueryApi.selectStockList(stockReqDto);
				if(responseDto.getResult().equals("SUCCESS")&& (null != responseDto.getData()) && CollectionUtils.isNotEmpty(responseDto.getData())){
					stockInInfoDto.setEndStock(responseDto.getData().get(0).getItemNum());
				}else{
					stockInInfoDto.setEndStock(BigDecimal.ZERO);
				}

				// Account quantity uses the stored entity's endStock, not the live stock fetched
				// above: rate 12 and a stored endStock of 5 give "60". If either is null, the
				// string "0" is used.
				if(!(s.getConversionRate() == null || s.getConversionRate().toString().trim().equals("")) && (!(s.getEndStock() == null || s.getEndStock().toString().trim().equals("")))) {
					stockInInfoDto.setAccountNum(String.valueOf(s.getConversionRate().multiply(s.getEndStock())));
				}else{
					stockInInfoDto.setAccountNum("0");
				}
				// Prices become strings for the response, and null stays null.
				stockInInfoDto.setItemPrice(s.getItemPrice() != null ? String.valueOf(s.getItemPrice()) : null);
				stockInInfoDtos.add(stockInInfoDto);
			}
		}
		stockInDetailRespDto.setStockInInfoDtos(stockInInfoDtos);

		// The back-audit history is built only when this record carries a back-audit id; otherwise
		// that field stays as copied.
		if(stockOutOrInDto.getBackAuditId() != null){
			List<BackAuditStockInDto> backAuditStockInDtos = Lists.newLinkedList();
			StockOutOrInSelectDto stockOutOrInSelectDto = new StockOutOrInSelectDto();
			stockOutOrInSelectDto.setBackAuditId(stockOutOrInDto.getBackAuditId());
			ResponseDto<List<StockOutOrInEo>>responseDto = stockQueryApi.selectStockOutOrIn(stockOutOrInSelectDto);
			if(responseDto.getResult().equals("SUCCESS")&& (null != responseDto.getData())){
				List<StockOutOrInEo> stockOutOrInEos = (List<StockOutOrInEo>)responseDto.getData();
				if(CollectionUtils.isNotEmpty(stockOutOrInEos)){
					// Records sharing the back-audit id are listed. Index 0 is skipped, and
					// indexes 1 onward become history entries: with three records, entries 1 and 2
					// are added.
					if(stockOutOrInEos.size() >= 2){
						for(int i = 1 ; i < stockOutOrInEos.size(); i++){
							BackAuditStockInDto backAuditStockInDto = new BackAuditStockInDto();
							backAuditStockInDto.setId(stockOutOrInEos.get(i).getId());
							backAuditStockInDto.setOldInNo(stockOutOrInEos.get(i).getOutOrInNo());
							backAuditStockInDto.setUpdateTime(stockOutOrInEos.get(i).getUpdateTime());
							backAuditStockInDto.setUpdatePerson(stockOutOrInEos.get(i).getUpdatePerson());
							backAuditStockInDtos.add(backAuditStockInDto);
						}
					}

					// The record named by the last listed entry's backAuditId is loaded and
					// appended at the end. With three records the result holds entries 1, 2 and
					// then that loaded record; with one record it holds only the loaded record.
					ResponseDto<StockOutOrInDto> responseDto1 = stockQueryApi.loadStockOutOrIn(stockOutOrInEos.get(stockOutOrInEos.size() -1 ).getBackAuditId());
					if(responseDto1.getResult().equals("SUCCESS")&& (null != responseDto1.getData())){
						StockOutOrInDto stockOutOrInDto1 = responseDto1.getData();
						BackAuditStockInDto firstBackAuditStockInDto = new BackAuditStockInDto();
						firstBackAuditStockInDto.setId(stockOutOrInDto1.getId());
						firstBackAuditStockInDto.setOldInNo(stockOutOrInDto1.getOutOrInNo());
						firstBackAuditStockInDto.setUpdateTime(stockOutOrInDto1.getUpdateTime());
						firstBackAuditStockInDto.setUpdatePerson(stockOutOrInDto1.getUpdatePerson());
						backAuditStockInDtos.add(firstBackAuditStockInDto);
					}

				}
			}
			// An empty list is set when the query fails or returns nothing.
			stockInDetailRespDto.setBackAuditStockInDtos(backAuditStockInDtos);
		}

		return stockInDetailRespDto;
	}

	/**
	 * Produces print data for one record: item prices and line totals as strings, the seller's
	 * full name, a label for business type 3 or 4, and the header totals. A missing record or a
	 * missing seller organization throws.
	 */
	@Override
	public StockInBillPrintRespDto printStockInBill(StockInIdReqDto stockInIdReqDto) {
		StockOutOrInDto stockOutOrInDto = stockQueryApi.loadStockOutOrIn(stockInIdReqDto.getId()).getData();
		if(null == stockOutOrInDto){
			throw new CommonBusinessRuntimeException(String.valueOf(500), "入库单不存在");
		}
		StockInBillPrintRespDto stockInBillPrintRespDto = new StockInBillPrintRespDto();
		BeanUtils.copyProperties(stockOutOrInDto, stockInBillPrintRespDto);


		List<StockInBillPrintDto> stockInBillPrintDtos = Lists.newArrayList();
		StockInBillPrintDto stockInBillPrintDto = null;
		if(CollectionUtils.isNotEmpty(stockOutOrInDto.getOutOrInInfoEos())){
			for(StockOutOrInInfoEo s : stockOutOrInDto.getOutOrInInfoEos()){
				stockInBillPrintDto = new StockInBillPrintDto();
				BeanUtils.copyProperties(s, stockInBillPrintDto);
				stockInBillPrintDto.setItemPrice(s.getItemPrice() != null ? String.valueOf(s.getItemPrice()) : null);
				stockInBillPrintDto.setItemTotalPrice(s.getItemTotalPrice() != null ? String.valueOf(s.getItemTotalPrice()) : null);
				stockInBillPrintDtos.add(stockInBillPrintDto);
			}
		}

		if(stockOutOrInDto.getSellerId() != null){
			OrgDto orgDto = getOrg(stockOutOrInDto.getSellerId());
			stockInBillPrintRespDto.setOrgName(orgDto.getFullName());
		}

		// Only business types 3 and 4 get a label here; any other value sets none.
		if(stockOutOrInDto.getBusiType() == 3){
			stockInBillPrintRespDto.setStatus("普通入库");
		} else if(stockOutOrInDto.getBusiType() == 4){
			stockInBillPrintRespDto.setStatus("采购入库");
		}
		stockInBillPrintRespDto.setStockInBillPrintDtos(stockInBillPrintDtos);
		stockInBillPrintRespDto.setTotalNumber(stockOutOrInDto.getItemTotalNum());
		stockInBillPrintRespDto.setTotalPrice(stockOutOrInDto.getItemTotalAmount() != null ? String.valueOf(stockOutOrInDto.getItemTotalAmount()) : null);
		return stockInBillPrintRespDto;
	}

	/**
	 * Paged listing for the H5 view that returns full detail objects with their items. Like
	 * getPageList, it returns null on an empty page. Unlike getPageList, it sets no org id or
	 * tenant here. It also passes the record number as a number-or-name filter, and narrows
	 * business types to 3 and 4 only when the request names none.
	 */
	@Override
	public StockInListRespDto getPageListWithItemPicture(StockInListReqDto stockInListReqDto) {
		StockInListRespDto stockInListRespDto = new StockInListRespDto();
		StockInfoQueryDto stockInfoQueryDto = new StockInfoQueryDto();
		BeanUtils.copyProperties(stockInListReqDto, stockInfoQueryDto);
		FastDateFormat fdf = FastDateFormat.getInstance("yyyy-MM-dd");
		stockInfoQueryDto.setNoOrName(stockInListReqDto.getOutOrInNo());
		if(stockInListReqDto.getStartTime() != null  && !stockInListReqDto.getStartTime().toString().trim().equals("") && stockInListReqDto.getEndTime() != null && !stockInListReqDto.getEndTime().toString().trim().equals("")) {
			String start = fdf.format(stockInListReqDto.getStartTime());
			String end = fdf.format(stockInListReqDto.getEndTime());
			stockInfoQueryDto.setStartTime(start + " 00:00:00");
			stockInfoQueryDto.setEndTime(end + " 23:59:59");
		}
		stockInfoQueryDto.setType(2);
		// A business type in the request passes through copyProperties; the default filter applies
		// only when it is absent or its string form is empty.
		if(stockInListReqDto.getBusiType() == null || stockInListReqDto.getBusiType().toString().equals("")) {
			stockInfoQueryDto.setBusiTypeStr("3,4");
		}
		PageInfo<StockOutOrInDto> pageInfo = stockQueryApi.queryStockOutOrIn(stockInfoQueryDto).getData();
		List<StockOutOrInDto> list = null;
		if(null == pageInfo){
			return null;
		}
		list = pageInfo.getList();
		if(CollectionUtils.isEmpty(list)){
			return null;
		}
		List<StockInDetailRespDto> stockInDetailRespDtos = Lists.newArrayList();
		StockInDetailRespDto stockInDetailRespDto = null;
		List<StockInInfoDto> stockInInfoDtos = null;
		StockInInfoDto stockInInfoDto = null;
		for(StockOutOrInDto s : list){
			stockInDetailRespDto = new StockInDetailRespDto();
			BeanUtils.copyProperties(s, stockInDetailRespDto);
			// Amounts become strings for the response, and null stays null.
			stockInDetailRespDto.setItemTotalAmount(s.getItemTotalAmount()!= null ? String.valueOf(s.getItemTotalAmount()) : null);
			if(s.getSellerId() != null){
				// Each seller costs a separate organization lookup, and one missing organization
				// fails the whole page.
				OrgDto orgDto = getOrg(s.getSellerId());
				stockInDetailRespDto.setSellerName(orgDto.getFullName());
			}
			// Reset for each record, so a record without items gets null items rather than the
			// previous record's list.
			stockInInfoDtos = null;
			if(CollectionUtils.isNotEmpty(s.getOutOrInInfoEos())){
				stockInInfoDtos = Lists.newArrayList();
				for(StockOutOrInInfoEo st : s.getOutOrInInfoEos()){
					stockInInfoDto = new StockInInfoDto();
					BeanUtils.copyProperties(st, stockInInfoDto);
					stockInInfoDto.setItemPrice(st.getItemPrice() != null ? String.valueOf(st.getItemPrice()) : null);
					stockInInfoDtos.add(stockInInfoDto);
				}
			}
			stockInDetailRespDto.setStockInInfoDtos(stockInInfoDtos);
			stockInDetailRespDtos.add(stockInDetailRespDto);
		}
		stockInListRespDto.setPageNum(pageInfo.getPageNum());
		stockInListRespDto.setPageSize(pageInfo.getPageSize());
		stockInListRespDto.setPages(pageInfo.getPages());
		stockInListRespDto.setTotal(pageInfo.getTotal());
		stockInListRespDto.setList(stockInDetailRespDtos);
		logger.info("--------->h5端总共条数:{}", pageInfo.getTotal());
		return stockInListRespDto;
	}

	/**
	 * Passes the id and the remark to the stock API to discard the record.
	 */
	@Override
	public void discardStockOutIn(DiscardStockInReqDto discardStockInReqDto) {
		stockApi.discardOutOrIn(discardStockInReqDto.getId(),discardStockInReqDto.getRemark());
	}

	/**
	 * Builds a new stock-in record from the request. It sets type 2 and isOutOrIn from status,
	 * then adds one entity per item with its resulting stock, line amount and account quantity. It
	 * finishes with the quantity and amount totals and the creating user's org, name and time.
	 * Unlike updateStockIn, item prices arrive already as BigDecimal.
	 */
	private StockOutOrInDto createStockInDto(StockInReqDto stockInReqDto){
		StockOutOrInDto stockOutOrInDto = new StockOutOrInDto();
		BeanUtils.copyProperties(stockInReqDto, stockOutOrInDto);
		stockOutOrInDto.setType(2);
		if(stockInReqDto.getStatus() == -1){
			stockOutOrInDto.setIsOutOrIn(0);
		}else{
			stockOutOrInDto.setIsOutOrIn(1);
		}
		List<StockInInfoReqDto> stockInInfoReqDtos = stockInReqDto.getStockInInfoReqDtos();
		List<StockOutOrInInfoEo> stockOutOrInInfoEos = Lists.newArrayList();
		StockOutOrInInfoEo stockOutOrInInfoEo = null;
		BigDecimal itemTotalNum = BigDecimal.ZERO;
		BigDecimal totalPrice = new BigDecimal(0.0);
		if(CollectionUtils.isNotEmpty(stockInInfoReqDtos)){
			for(StockInInfoReqDto s : stockInInfoReqDtos){
				itemTotalNum = itemTotalNum.add(s.getOutOrInNum());
				stockOutOrInInfoEo = new StockOutOrInInfoEo();
				BeanUtils.copyProperties(s, stockOutOrInInfoEo);
				// Here the rate check comes before the stock calculation; either way, one blank
				// rate fails the whole request.
				if(StringUtils.isNotBlank(s.getConversionRate())) {
					stockOutOrInInfoEo.setConversionRate(new BigDecimal(s.getConversionRate()));
				}else{
					throw new CommonBusinessRuntimeException("商品的换算率传值为空!");
				}
				if(stockInReqDto.getStatus() != -1){
					stockOutOrInInfoEo.setEndStock((s.getBeginStock() != null ? s.getBeginStock() : BigDecimal.ZERO).add(s.getOutOrInNum()));
				}else{
					stockOutOrInInfoEo.setEndStock(s.getBeginStock());
				}
				BigDecimal b = new BigDecimal(0);
				// The price is already numeric: price 2.50 times quantity 4 gives 10.00, added to
				// both the line and the running total.
				if(s.getItemPrice() != null && StringUtils.isNotBlank(s.getItemPrice().toString())){
					b= s.getItemPrice().multiply(s.getOutOrInNum());
				}
				if(StringUtils.isNotBlank(s.getConversionRate())){
					stockOutOrInInfoEo.setOutorinAccountNum(new BigDecimal(s.getConversionRate()).multiply(s.getOutOrInNum()));
				}else{
					stockOutOrInInfoEo.setOutorinAccountNum(BigDecimal.ZERO);
				}

				stockOutOrInInfoEo.setItemTotalPrice(b);
				totalPrice = totalPrice.add(b);
				stockOutOrInInfoEos.add(stockOutOrInInfoEo);
			}
			stockOutOrInDto.setOutOrInInfoEos(stockOutOrInInfoEos);
			stockOutOrInDto.setItemTotalNum(itemTotalNum);
			stockOutOrInDto.setItemTotalAmount(totalPrice);
			Long userId = ServiceContext.getContext().getRequestUserId();
			UserDto data = getUserDto(userId);
			stockOutOrInDto.setOrgId(data.getOrgList().get(0).getId());
			stockOutOrInDto.setCreatePerson(data.getUserName());
			stockOutOrInDto.setCreateTime(new Date());
		}else{
			// With no items no record is built; this throws before the caller reaches the stock
			// API.
			throw new CommonBusinessRuntimeException(String.valueOf(500), "请选择入库商品");
		}
		return stockOutOrInDto;
	}


	/**
	 * Used by every method that needs the current user. It throws code 100 when the context holds
	 * no user id, and code 500 when the user is unknown or has no organization, so callers can
	 * index the first org without a further check.
	 */
	private UserDto getUserDto(Long userId){
		if(null == userId){
			throw new CommonBusinessRuntimeException(String.valueOf(100), "获取用户信息失败，请检查是否已经登陆");
		}
		UserDto data = userQueryApi.loadUserDetailById(userId).getData();
		if(null == data){
			throw new CommonBusinessRuntimeException(String.valueOf(500), "用户查询出错");
		}
		if(CollectionUtils.isEmpty(data.getOrgList())){
			throw new CommonBusinessRuntimeException(String.valueOf(500), "经销商未绑定组织");
		}
		return data;
	}

	/**
	 * Loads an organization by id and throws instead of returning null; the error message embeds
	 * the organization id.
	 */
	private OrgDto getOrg(Long orgId){
		OrgDto orgDto = orgQueryApiImpl.loadDetailsById(orgId).getData();
		if(null == orgDto){
			throw new CommonBusinessRuntimeException(String.valueOf(500), "入库单:'"+orgId+"'查询不到所属组织");
		}
		return orgDto;
	}

}
