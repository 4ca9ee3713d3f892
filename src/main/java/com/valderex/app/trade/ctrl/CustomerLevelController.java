/*
 * Exposes customer level maintenance as POST endpoints under one base path, each reading a JSON
 * body, delegating to the injected customer level service and wrapping the outcome in a
 * RestResponse. Create and update follow the same guarded sequence: reject a blank code or name,
 * ask the service for records clashing on code and then on name within the request's tenant and
 * organisation, and write only when both lookups come back empty. Detail, list,
 * list-by-organisation and status change pass straight through with no checks of their own.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.customer.CustomerLevelAddReqDto;
import com.valderex.app.trade.dto.customer.CustomerLevelCheckCodeReqDto;
import com.valderex.app.trade.dto.customer.CustomerLevelCheckNameReqDto;
import com.valderex.app.trade.dto.customer.CustomerLevelDetailReqDto;
import com.valderex.app.trade.dto.customer.CustomerLevelModifyReqDto;
import com.valderex.app.trade.dto.customer.CustomerLevelQueryByOrgIdReqDto;
import com.valderex.app.trade.dto.customer.CustomerLevelQueryReqDto;
import com.valderex.app.trade.dto.customer.CustomerLevelStatusReqDto;
import com.valderex.app.trade.service.ICustomerLevelService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "客户等级管理接口")
@RequestMapping(value = "/v1/yingzi/trade/customerLevel")
public class CustomerLevelController implements ICustomerLevelController{
	
	private Logger logger = LoggerFactory.getLogger(CustomerLevelController.class);
	
	@Autowired
	private ICustomerLevelService customerLevelService;
	
	/**
	 * Fixed id placed in the uniqueness-check requests built on create, because a new level has no
	 * id of its own yet; the check receives 1 here where update sends the record's real id.
	 */
	private final Long DEFAULT_ID = 1L;

	@Override
	@ResponseBody
	@ApiOperation(value = "新增客户等级")
	@RequestMapping(value = "/add", method = RequestMethod.POST)
	public RestResponse saveCustomerLevel(@RequestBody CustomerLevelAddReqDto customerLevelAddReqDto) {
		// Blank means null, empty or whitespace only, so a code of "  " is refused with code 201
		// before any service call; the name is checked only once the code has passed.
		if (StringUtils.isBlank(customerLevelAddReqDto.getLevelCode())) {
			return new RestResponse<>(201, "客户等级编码不能为空");
		}
		if (StringUtils.isBlank(customerLevelAddReqDto.getLevelName())) {
			return new RestResponse<>(201, "客户等级名称不能为空");
		}
		// Duplicate lookup by code: the service returns matching records, and any non-empty list
		// stops the add, replying with code 200 and a message naming the clash instead of an error
		// code.
		CustomerLevelCheckCodeReqDto customerLevelCheckCodeReqDto = new CustomerLevelCheckCodeReqDto();
		customerLevelCheckCodeReqDto.setId(DEFAULT_ID);
		customerLevelCheckCodeReqDto.setLevelCode(customerLevelAddReqDto.getLevelCode());
		customerLevelCheckCodeReqDto.setTenantId(customerLevelAddReqDto.getTenantId());
		customerLevelCheckCodeReqDto.setOrgId(customerLevelAddReqDto.getOrgId());
		if (customerLevelService.checkCustomerLevelCode(customerLevelCheckCodeReqDto).size() > 0) {
			return new RestResponse<>(200, "客户等级编码已存在");
		}
		// Runs only when the code is free, so a request whose code and name both clash reports
		// only the code clash.
		CustomerLevelCheckNameReqDto customerLevelCheckNameReqDto = new CustomerLevelCheckNameReqDto();
		customerLevelCheckNameReqDto.setId(DEFAULT_ID);
		customerLevelCheckNameReqDto.setLevelName(customerLevelAddReqDto.getLevelName());
		customerLevelCheckNameReqDto.setTenantId(customerLevelAddReqDto.getTenantId());
		customerLevelCheckNameReqDto.setOrgId(customerLevelAddReqDto.getOrgId());
		if (customerLevelService.checkCustomerLevelName(customerLevelCheckNameReqDto).size() > 0) {
			return new RestResponse<>(200, "客户等级名称已存在");
		}
		// Both lookups were empty; whatever the service returns from the insert becomes the
		// response data.
		return new RestResponse<>(customerLevelService.addCustomerLevel(customerLevelAddReqDto));
	}

	@Override
	@ResponseBody
	@ApiOperation(value = "修改客户等级")
	@RequestMapping(value = "/update", method = RequestMethod.POST)
	public RestResponse updateCustomerLevel(@RequestBody CustomerLevelModifyReqDto customerLevelModifyReqDto) {
		// Same blank checks as create, so an update can never clear the code or the name.
		if (StringUtils.isBlank(customerLevelModifyReqDto.getLevelCode())) {
			return new RestResponse<>(201, "客户等级编码不能为空");
		}
		if (StringUtils.isBlank(customerLevelModifyReqDto.getLevelName())) {
			return new RestResponse<>(201, "客户等级名称不能为空");
		}
		CustomerLevelCheckCodeReqDto customerLevelCheckCodeReqDto = new CustomerLevelCheckCodeReqDto();
		// Unlike create, the check carries the id of the record being changed alongside the new
		// code, tenant and org, so the caller must supply that id in the body.
		customerLevelCheckCodeReqDto.setId(customerLevelModifyReqDto.getId());
		customerLevelCheckCodeReqDto.setLevelCode(customerLevelModifyReqDto.getLevelCode());
		customerLevelCheckCodeReqDto.setTenantId(customerLevelModifyReqDto.getTenantId());
		customerLevelCheckCodeReqDto.setOrgId(customerLevelModifyReqDto.getOrgId());
		if (customerLevelService.checkCustomerLevelCode(customerLevelCheckCodeReqDto).size() > 0) {
			return new RestResponse<>(200, "客户等级编码已存在");
		}
		CustomerLevelCheckNameReqDto customerLevelCheckNameReqDto = new CustomerLevelCheckNameReqDto();
		customerLevelCheckNameReqDto.setId(customerLevelModifyReqDto.getId());
		customerLevelCheckNameReqDto.setLevelName(customerLevelModifyReqDto.getLevelName());
		customerLevelCheckNameReqDto.setTenantId(customerLevelModifyReqDto.getTenantId());
		customerLevelCheckNameReqDto.setOrgId(customerLevelModifyReqDto.getOrgId());
		if (customerLevelService.checkCustomerLevelName(customerLevelCheckNameReqDto).size() > 0) {
			return new RestResponse<>(200, "客户等级名称已存在");
		}
		// The service result is not used; the shared SUCCESS response is returned once the update
		// call completes without throwing.
		customerLevelService.updateCustomerLevel(customerLevelModifyReqDto);
		return RestResponse.SUCCESS;
	}

	@Override
	@ResponseBody
	@ApiOperation(value = "获取客户等级")
	@RequestMapping(value = "/get", method = RequestMethod.POST)
	public RestResponse queryCustomerLevelDetailDto(@RequestBody CustomerLevelDetailReqDto customerLevelDetailReqDto) {
		// No validation here; whatever the service returns for the request becomes the response
		// data.
		return new RestResponse<>(customerLevelService.queryCustomerLevelDetailDto(customerLevelDetailReqDto));
	}

	@Override
	@ResponseBody
	@ApiOperation(value = "获取客户等级列表")
	@RequestMapping(value = "/list", method = RequestMethod.POST)
	public RestResponse getCustomerLevelList(@RequestBody CustomerLevelQueryReqDto customerLevelQueryReqDto) {
		return new RestResponse<>(customerLevelService.getCustomerLevelList(customerLevelQueryReqDto));
	}

	@Override
	@ResponseBody
	@ApiOperation(value = "根据组织id查询所有客户等级")
	@RequestMapping(value = "/listByOrgId", method = RequestMethod.POST)
	public RestResponse getCustomerLevelListByOrgId(@RequestBody CustomerLevelQueryByOrgIdReqDto reqDto) {
		// Lookup scoped by the organisation id carried in the body; the service's result is
		// wrapped unchanged.
		return new RestResponse<>(customerLevelService.getCustomerLevelListByOrgId(reqDto));
	}

	@Override
	@ResponseBody
	@ApiOperation(value = "更新客户等级状态")
	@RequestMapping(value = "/updateStatus", method = RequestMethod.POST)
	public RestResponse updateStatus(@RequestBody CustomerLevelStatusReqDto customerLevelStatusReqDto) {
		// No checks on the id or status value here; SUCCESS is returned whenever the service call
		// returns normally.
		customerLevelService.updateStatus(customerLevelStatusReqDto);
		return RestResponse.SUCCESS;
	}

}
