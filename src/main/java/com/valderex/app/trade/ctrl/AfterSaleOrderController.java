/*
 * Exposes after-sale order endpoints under /v1/yingzi/trade/afterSaleOrder that delegate to
 * IAfterSaleOrderService. The list, detail, update and item-count handlers validate their inputs
 * first and throw TradeRuntimeException on a bad input. The add, cancel, delete and audit handlers
 * pass their input straight through. Write operations return RestResponse.SUCCESS, and reads wrap
 * the service result in a new RestResponse.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.afterSaleOrder.AfterSaleOrderExamineReqDto;
import com.valderex.app.trade.dto.afterSaleOrder.AfterSaleOrderQueryReqDto;
import com.valderex.app.trade.dto.afterSaleOrder.AfterSaleOrderSaveReqDto;
import com.valderex.app.trade.exception.TradeRuntimeException;
import com.valderex.app.trade.service.IAfterSaleOrderService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * @desc: 售后单管理
 */
@RestController
@Api(tags="售后单管理接口")
@RequestMapping(value = "/v1/yingzi/trade/afterSaleOrder")
public class AfterSaleOrderController implements IAfterSaleOrderController{

	@Autowired
    private IAfterSaleOrderService afterSaleOrderService;

	/**
	 * 分页查询售后单
	 * @param requestDto
	 * @return
	 */
	@ResponseBody
	@ApiOperation(value="分页查询售后单")
	@RequestMapping(value= "/getPageList",method = RequestMethod.POST)
	public RestResponse getPageList(@RequestBody AfterSaleOrderQueryReqDto requestDto) {
		// A missing body or a missing tenantId both fall to the exception branch, so every page
		// query is scoped to a tenant.
		if(requestDto != null && requestDto.getTenantId() != null) {
			return new RestResponse(afterSaleOrderService.getPageList(requestDto));
		} else {
			throw new TradeRuntimeException("缺少参数，查询失败");
		}
	}

	/**
	 * 根据售后订单ID加载详情
	 * @param afterSaleOrderId 售后单Id
	 * @return
	 */
	@ResponseBody
	@ApiOperation(value="根据售后订单ID加载详情")
	@RequestMapping(value= "/loadDetailById",method = RequestMethod.POST)
	public RestResponse loadDetailById(Long afterSaleOrderId) {
		// Zero is treated the same as a missing id, e.g. afterSaleOrderId=0 is rejected before any
		// lookup.
		if (afterSaleOrderId == null || afterSaleOrderId == 0) {
			throw new TradeRuntimeException("缺少关键参数售后单号");
		}
		return new RestResponse(afterSaleOrderService.loadDetailById(afterSaleOrderId));
	}

	/**
	 * 添加售后订单信息
	 * @param dto
	 * @return
	 */
	@ResponseBody
	@ApiOperation(value="添加售后订单信息")
	@RequestMapping(value= "/addAfterSaleOrder",method = RequestMethod.POST)
	public RestResponse addAfterSaleOrder(@RequestBody AfterSaleOrderSaveReqDto dto) {
		// No validation here; the whole body is handed to the service.
		afterSaleOrderService.addAfterSaleOrder(dto);
		return RestResponse.SUCCESS;
	}

	/**
	 * 修改售后订单信息
	 * @param dto
	 * @return
	 */
	@ResponseBody
	@ApiOperation(value="修改售后订单信息")
	@RequestMapping(value= "/updateAfterSaleOrder",method = RequestMethod.POST)
	public RestResponse updateAfterSaleOrder(@RequestBody AfterSaleOrderSaveReqDto dto) {
		// An update goes through only when id and status are both present and status equals -1;
		// e.g. status 0, or a body with no id, takes the exception branch.
		if(null != dto && dto.getId() != null && dto.getStatus() != null && dto.getStatus()==-1) {
			afterSaleOrderService.updateAfterSaleOrder(dto);
			return RestResponse.SUCCESS;
		} else {
			throw new TradeRuntimeException("参数有误，修改订单失败");
		}
	}


	/**
	 * 取消售后订单
	 * @param afterSaleOrderId 售后单Id
	 * @return
	 */
	@ResponseBody
	@ApiOperation(value="取消售后订单")
	@RequestMapping(value= "/cancel",method = RequestMethod.POST)
	public RestResponse cancel(Long afterSaleOrderId) {
		// The id is passed unchecked, so a missing parameter reaches the service as null.
		afterSaleOrderService.cancel(afterSaleOrderId);
		return RestResponse.SUCCESS;
	}

	/**
	 * 删除草稿售后订单
	 * @param afterSaleOrderId 售后单Id
	 * @return
	 */
	@ResponseBody
	@ApiOperation(value="删除草稿售后订单")
	@RequestMapping(value= "/delAfterSaleOrder",method = RequestMethod.POST)
	public RestResponse delAfterSaleOrder(Long afterSaleOrderId) {
		// As with cancel, the id is not checked here, and a null id is passed through.
		afterSaleOrderService.delAfterSaleOrder(afterSaleOrderId);
		return RestResponse.SUCCESS;
	}

	/**
	 * 售后订单审核
	 * @param dto
	 * @return
	 */
	@ResponseBody
	@ApiOperation(value="售后订单审核")
	@RequestMapping(value= "/audit",method = RequestMethod.POST)
	public RestResponse audit(@RequestBody AfterSaleOrderExamineReqDto dto) {
		// The audit body is handed to the service without checks in this controller.
		afterSaleOrderService.audit(dto);
		return RestResponse.SUCCESS;
	}

	/**
	 * 查询订单已退货商品列表数量
	 * @param orderId 订单id
	 * @return
	 */
	@ResponseBody
	@ApiOperation(value="查询订单已退货商品列表数量")
	@RequestMapping(value= "/selectItemByOrderId",method = RequestMethod.POST)
	public RestResponse selectItemByOrderId(Long orderId) {
		// As with the detail endpoint, a null or zero order id is rejected before querying the
		// returned-item counts.
		if(orderId == null || orderId == 0) {
			throw new TradeRuntimeException("缺少关键参数订单id");
		}
		return new RestResponse(afterSaleOrderService.selectItemByOrderId(orderId));
	}

}
