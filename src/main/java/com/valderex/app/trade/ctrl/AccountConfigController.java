/*
 * Exposes the merchant account and discount configuration endpoints under
 * /v1/yingzi/trade/accountConfig. Each handler checks only its required inputs, throws
 * TradeRuntimeException("参数缺失") when one is null, and otherwise hands off to
 * IAccountConfigService. Save, default and delete calls return the shared RestResponse.SUCCESS.
 * Query calls wrap the service result in a new RestResponse. Id parameters without @RequestBody
 * are bound from request parameters, not from the body.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.accountConfig.AccountConfigPageQueryDto;
import com.valderex.app.trade.dto.accountConfig.SaveAccountConfigDto;
import com.valderex.app.trade.dto.accountConfig.SaveDiscountConfigDto;
import com.valderex.app.trade.exception.TradeRuntimeException;
import com.valderex.app.trade.service.IAccountConfigService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * @desc: 商户优惠
 */
@RestController
@Api(tags="商户优惠接口")
@RequestMapping(value = "/v1/yingzi/trade/accountConfig")
public class AccountConfigController implements IAccountConfigController{

	@Autowired
	private IAccountConfigService accountConfigService;

	/**
	 * 保存商户账户配置
	 * @param dto
	 * @return
	 */
	@ResponseBody
	@ApiOperation(value="保存商户账户配置")
	@RequestMapping(value= "/saveAccountConfig",method = RequestMethod.POST)
	public RestResponse saveAccountConfig(@RequestBody SaveAccountConfigDto dto) {
		// The body goes to the service with no check in this controller.
		accountConfigService.saveAccountConfig(dto);
		return RestResponse.SUCCESS;
	}

	/**
	 * 保存商户优惠配置
	 * @param dto
	 * @return
	 */
	@ResponseBody
	@ApiOperation(value="保存商户优惠配置")
	@RequestMapping(value= "/saveDiscountConfig",method = RequestMethod.POST)
	public RestResponse saveDiscountConfig(@RequestBody SaveDiscountConfigDto dto) {
		// Discount is the only field checked here; for example a body with no discount value is
		// rejected before the service is called.
		if (dto.getDiscount() == null) {
			throw new TradeRuntimeException("参数缺失");
		}
		accountConfigService.saveDiscountConfig(dto);
		return RestResponse.SUCCESS;
	}

	/**
	 * 设置商户账户配置默认
	 * @param id
	 * @return
	 */
	@ResponseBody
	@ApiOperation(value="设置商户账户配置默认")
	@RequestMapping(value= "/setDefaultAccountConfig",method = RequestMethod.POST)
	public RestResponse setDefaultAccountConfig(Long id) {
		// The id comes from a request parameter, so a call without it arrives as null and is
		// rejected here.
		if (id == null) {
			throw new TradeRuntimeException("参数缺失");
		}
		accountConfigService.setDefaultAccountConfig(id);
		return RestResponse.SUCCESS;
	}

	/**
	 * 删除商户账户配置
	 * @param id 商户账户配置id
	 * @return
	 */
	@ResponseBody
	@ApiOperation(value="删除商户账户配置")
	@RequestMapping(value= "/deleteAccountConfig",method = RequestMethod.POST)
	public RestResponse deleteAccountConfig(Long id) {
		// Same null guard as the default-setting endpoint; only the id is required.
		if (id == null) {
			throw new TradeRuntimeException("参数缺失");
		}
		accountConfigService.deleteAccountConfig(id);
		return RestResponse.SUCCESS;
	}

	/**
	 * 分页商户账户配置
	 * @param queryDto 账户配置参数
	 * @return
	 */
	@ResponseBody
	@ApiOperation(value="分页商户账户配置")
	@RequestMapping(value= "/findByPage",method = RequestMethod.POST)
	public RestResponse findByPage(@RequestBody AccountConfigPageQueryDto queryDto) {
		// The query body is passed on without any check in this controller.
		return new RestResponse(accountConfigService.findByPage(queryDto));
	}

	/**
	 * 查询商户优惠
	 * @param businessOrgId 经营组织id
	 * @param businessTenantId 商户id
	 * @return
	 */
	@ResponseBody
	@ApiOperation(value="查询商户优惠")
	@RequestMapping(value= "/findDiscountConfig",method = RequestMethod.POST)
	public RestResponse findDiscountConfig(Long businessOrgId, Long businessTenantId) {
		// Both the business organisation id and the business tenant id must be present; if either
		// is null the lookup is rejected.
		if (businessOrgId == null || businessTenantId == null) {
			throw new TradeRuntimeException("参数缺失");
		}
		return new RestResponse(accountConfigService.findDiscountConfig(businessOrgId,businessTenantId));
	}
}
