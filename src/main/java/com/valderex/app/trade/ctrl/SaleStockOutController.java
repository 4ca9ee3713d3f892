/*
 * Exposes the sale stock-out endpoints over HTTP POST under the /v1/yingzi/trade/stockOut prefix.
 * Each method binds the JSON body to a request DTO and passes it unchanged to the injected
 * ISaleStockOutService. No method here validates, transforms or catches anything, so business
 * rules and errors belong to the service. Calls that produce data wrap the result in a new
 * RestResponse, while update, sale and delete return the shared RestResponse.SUCCESS constant once
 * the service returns without throwing.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.saleStockOut.MobileSaleStockOutListRespDto;
import com.valderex.app.trade.dto.saleStockOut.SaleStockOutAddReqDto;
import com.valderex.app.trade.dto.saleStockOut.SaleStockOutCusAccountInfoReqDto;
import com.valderex.app.trade.dto.saleStockOut.SaleStockOutCusAccountInfoRespDto;
import com.valderex.app.trade.dto.saleStockOut.SaleStockOutDetailRespDto;
import com.valderex.app.trade.dto.saleStockOut.SaleStockOutListItemRespDto;
import com.valderex.app.trade.dto.saleStockOut.SaleStockOutListReqDto;
import com.valderex.app.trade.dto.saleStockOut.SaleStockOutListRespDto;
import com.valderex.app.trade.dto.saleStockOut.SaleStockOutReqDto;
import com.valderex.app.trade.dto.saleStockOut.SaleStockOutUpdateReqDto;
import com.valderex.app.trade.service.ISaleStockOutService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 销售出库单相关接口
 */
@RestController
@Api(tags = "销售出库单接口")
@RequestMapping(value = "/v1/yingzi/trade/stockOut")
public class SaleStockOutController implements ISaleStockOutController {
	/**
	 * Spring injects this by type, and every handler calls it, so the controller only works as a
	 * Spring bean and not through a plain constructor.
	 */
	@Autowired
    private ISaleStockOutService saleStockOutService;

	@ResponseBody
	@ApiOperation(value = "新增销售出库单/退货")
	@RequestMapping(value = "/add" ,method = RequestMethod.POST)
	@Override
	public RestResponse addSaleStockOut(@RequestBody SaleStockOutAddReqDto stockOutAddReqDto) {
		// Per its Swagger label, this one path covers both a new stock-out and a return. The Long
		// id the service returns becomes the response payload; for example, POST
		// /v1/yingzi/trade/stockOut/add answers with a RestResponse wrapping that id.
		Long id = saleStockOutService.addSaleStockOut(stockOutAddReqDto);
		return new RestResponse(id);
	}

	@ResponseBody
	@ApiOperation(value = "销售出库单草稿编辑")
	@RequestMapping(value = "/update" ,method = RequestMethod.POST)
	@Override
	public RestResponse updateSaleStockOut(@RequestBody SaleStockOutUpdateReqDto stockOutUpdateReqDto) {
		// SUCCESS is returned only if the service returns normally; a service exception is not
		// caught here, so this method then returns no response object.
		saleStockOutService.updateSaleStockOut(stockOutUpdateReqDto);
		return RestResponse.SUCCESS;
	}

	@ResponseBody
	@ApiOperation(value = "销售单出库")
	@RequestMapping(value = "/sale" ,method = RequestMethod.POST)
	@Override
	public RestResponse saleStockOut(@RequestBody SaleStockOutReqDto stockOutReqDto) {
		// The detail, item-list and delete endpoints take the same SaleStockOutReqDto type, so a
		// change to its fields affects all four.
		saleStockOutService.saleStockOut(stockOutReqDto);
		return RestResponse.SUCCESS;
	}

	@ResponseBody
	@ApiOperation(value = "销售出库单详情查询")
	@RequestMapping(value = "/detail/get" ,method = RequestMethod.POST)
	@Override
	public RestResponse getSaleStockOutDetail(@RequestBody SaleStockOutReqDto stockOutReqDto) {
		SaleStockOutDetailRespDto saleStockOutDetail = saleStockOutService.getSaleStockOutDetail(stockOutReqDto);
		return new RestResponse(saleStockOutDetail);
	}

	@ResponseBody
	@ApiOperation(value = "销售单分页查询")
	@RequestMapping(value = "/list/get" ,method = RequestMethod.POST)
	@Override
	public RestResponse getSaleStockOutList(@RequestBody SaleStockOutListReqDto stockOutListReqDto) {
		SaleStockOutListRespDto saleStockOutList = saleStockOutService.getSaleStockOutList(stockOutListReqDto);
		return new RestResponse(saleStockOutList);
	}


	@ResponseBody
	@ApiOperation(value = "销售单分页列表商品明细查询")
	@RequestMapping(value = "/itemList/get" ,method = RequestMethod.POST)
	@Override
	public RestResponse getSaleStockOutItemList(@RequestBody SaleStockOutReqDto stockOutReqDto) {
		// The list is wrapped as the service returns it; an empty list is still sent as a normal
		// response and is not turned into an error here.
		List<SaleStockOutListItemRespDto> saleStockOutItemList = saleStockOutService.getSaleStockOutItemList(stockOutReqDto);
		return new RestResponse(saleStockOutItemList);
	}

	@ResponseBody
	@ApiOperation(value = "H5端销售单分页列表查询")
	@RequestMapping(value = "/list/mobile/get" ,method = RequestMethod.POST)
	@Override
	public RestResponse getMobileSaleStockOutList(@RequestBody SaleStockOutListReqDto stockOutListReqDto) {
		// Takes the same request DTO as /list/get, but calls a separate service method that
		// returns its own mobile response type.
		MobileSaleStockOutListRespDto mobileSaleStockOutList = saleStockOutService.getMobileSaleStockOutList(stockOutListReqDto);
		return new RestResponse(mobileSaleStockOutList);
	}

	@ResponseBody
	@ApiOperation(value = "客户账务信息查询")
	@RequestMapping(value = "/customer/accountInfo/get" ,method = RequestMethod.POST)
	@Override
	public RestResponse getCustomerAccountInfo(@RequestBody SaleStockOutCusAccountInfoReqDto accountInfoReqDto) {
		// Only the customer id is read from the body, and the other fields of the request DTO are
		// ignored. By Spring's default, @RequestBody is required, so a missing body is rejected
		// before this line, but a null id is passed on unchanged.
		SaleStockOutCusAccountInfoRespDto customerAccountInfo = saleStockOutService.getCustomerAccountInfo(accountInfoReqDto.getCustomerId());
		return new RestResponse(customerAccountInfo);
	}

	@ResponseBody
	@ApiOperation(value = "销售单草稿删除、作废")
	@RequestMapping(value = "/delete" ,method = RequestMethod.POST)
	@Override
	public RestResponse deleteSaleStockOut(@RequestBody SaleStockOutReqDto stockOutReqDto) {
		saleStockOutService.deleteSaleStockOut(stockOutReqDto);
		return RestResponse.SUCCESS;
	}
}
