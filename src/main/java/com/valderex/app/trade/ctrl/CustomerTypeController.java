/*
 * Exposes customer type (category) maintenance as POST endpoints under one base path, each reading
 * a JSON body, delegating to the injected customer type service and wrapping the outcome in a
 * RestResponse. Create and update share a guarded sequence: reject a blank code or name, then ask
 * the service for records clashing first on code and then on name within the request's tenant and
 * organisation, writing only when both lookups return nothing. Detail, list, list-by-organisation
 * and status change forward the request with no checks.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.customer.CustomerTypeAddReqDto;
import com.valderex.app.trade.dto.customer.CustomerTypeCheckCodeReqDto;
import com.valderex.app.trade.dto.customer.CustomerTypeCheckNameReqDto;
import com.valderex.app.trade.dto.customer.CustomerTypeDetailReqDto;
import com.valderex.app.trade.dto.customer.CustomerTypeModifyReqDto;
import com.valderex.app.trade.dto.customer.CustomerTypeQueryByOrgIdReqDto;
import com.valderex.app.trade.dto.customer.CustomerTypeQueryReqDto;
import com.valderex.app.trade.dto.customer.CustomerTypeStatusReqDto;
import com.valderex.app.trade.service.ICustomerTypeService;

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
@Api(tags = "客户分类管理接口")
@RequestMapping(value = "/v1/yingzi/trade/customerType")
public class CustomerTypeController implements ICustomerTypeController {
	
	private Logger logger = LoggerFactory.getLogger(CustomerTypeController.class);
	
	@Autowired
	private ICustomerTypeService customerTypeService;
	
	/**
	 * Fixed id placed in the uniqueness-check requests on create, where no record id exists yet;
	 * update sends the record's own id in the same field instead.
	 */
	private final Long DEFAULT_ID = 1L;

	@Override
	@ResponseBody
	@ApiOperation(value = "新增客户分类")
	@RequestMapping(value = "/add", method = RequestMethod.POST)
	public RestResponse saveCustomerType(@RequestBody CustomerTypeAddReqDto customerTypeAddReqDto) {
		// Blank covers null, empty and whitespace-only values, so " " fails with code 201 before
		// the service is touched; the name is tested only after the code passes.
		if (StringUtils.isBlank(customerTypeAddReqDto.getTypeCode())) {
			return new RestResponse<>(201, "客户分类编码不能为空");
		}
		if (StringUtils.isBlank(customerTypeAddReqDto.getTypeName())) {
			return new RestResponse<>(201, "客户分类名称不能为空");
		}
		CustomerTypeCheckCodeReqDto customerTypeCheckCodeReqDto = new CustomerTypeCheckCodeReqDto();
		customerTypeCheckCodeReqDto.setId(DEFAULT_ID);
		customerTypeCheckCodeReqDto.setTypeCode(customerTypeAddReqDto.getTypeCode());
		customerTypeCheckCodeReqDto.setTenantId(customerTypeAddReqDto.getTenantId());
		customerTypeCheckCodeReqDto.setOrgId(customerTypeAddReqDto.getOrgId());
		// Any non-empty list of matching records counts as a clash and ends the add with code 200
		// and an explanatory message rather than an error code.
		if (customerTypeService.checkCustomerTypeCode(customerTypeCheckCodeReqDto).size() > 0) {
			return new RestResponse<>(200, "客户分类编码已存在");
		}
		// Reached only when the code is unused, so when code and name both clash the caller sees
		// only the code message.
		CustomerTypeCheckNameReqDto customerTypeCheckNameReqDto = new CustomerTypeCheckNameReqDto();
		customerTypeCheckNameReqDto.setId(DEFAULT_ID);
		customerTypeCheckNameReqDto.setTypeName(customerTypeAddReqDto.getTypeName());
		customerTypeCheckNameReqDto.setTenantId(customerTypeAddReqDto.getTenantId());
		customerTypeCheckNameReqDto.setOrgId(customerTypeAddReqDto.getOrgId());
		if (customerTypeService.checkCustomerTypeName(customerTypeCheckNameReqDto).size() > 0) {
			return new RestResponse<>(200, "客户分类名称已存在");
		}
		// Both lookups were empty; the service's return value from the insert is sent back as
		// data.
		return new RestResponse<>(customerTypeService.addCustomerType(customerTypeAddReqDto));
	}

	@Override
	@ResponseBody
	@ApiOperation(value = "修改客户分类")
	@RequestMapping(value = "/update", method = RequestMethod.POST)
	public RestResponse updateCustomerType(@RequestBody CustomerTypeModifyReqDto customerTypeModifyReqDto) {
		// Update repeats the blank checks, so neither code nor name can be cleared through this
		// endpoint.
		if (StringUtils.isBlank(customerTypeModifyReqDto.getTypeCode())) {
			return new RestResponse<>(201, "客户分类编码不能为空");
		}
		if (StringUtils.isBlank(customerTypeModifyReqDto.getTypeName())) {
			return new RestResponse<>(201, "客户分类名称不能为空");
		}
		CustomerTypeCheckCodeReqDto customerTypeCheckCodeReqDto = new CustomerTypeCheckCodeReqDto();
		// The check is given the id of the type being edited together with the new code, tenant
		// and org; the request must therefore carry that id.
		customerTypeCheckCodeReqDto.setId(customerTypeModifyReqDto.getId());
		customerTypeCheckCodeReqDto.setTypeCode(customerTypeModifyReqDto.getTypeCode());
		customerTypeCheckCodeReqDto.setTenantId(customerTypeModifyReqDto.getTenantId());
		customerTypeCheckCodeReqDto.setOrgId(customerTypeModifyReqDto.getOrgId());
		if (customerTypeService.checkCustomerTypeCode(customerTypeCheckCodeReqDto).size() > 0) {
			return new RestResponse<>(200, "客户分类编码已存在");
		}
		CustomerTypeCheckNameReqDto customerTypeCheckNameReqDto = new CustomerTypeCheckNameReqDto();
		customerTypeCheckNameReqDto.setId(customerTypeModifyReqDto.getId());
		customerTypeCheckNameReqDto.setTypeName(customerTypeModifyReqDto.getTypeName());
		customerTypeCheckNameReqDto.setTenantId(customerTypeModifyReqDto.getTenantId());
		customerTypeCheckNameReqDto.setOrgId(customerTypeModifyReqDto.getOrgId());
		if (customerTypeService.checkCustomerTypeName(customerTypeCheckNameReqDto).size() > 0) {
			return new RestResponse<>(200, "客户分类名称已存在");
		}
		// Any value the service returns is dropped; the shared SUCCESS response follows once the
		// call returns without throwing.
		customerTypeService.updateCustomerType(customerTypeModifyReqDto);
		return RestResponse.SUCCESS;
	}

	@Override
	@ResponseBody
	@ApiOperation(value = "获取客户分类")
	@RequestMapping(value = "/get", method = RequestMethod.POST)
	public RestResponse queryCustomerTypeDetailDto(@RequestBody CustomerTypeDetailReqDto customerTypeDetailReqDto) {
		// Pure pass-through: the service's answer for the request becomes the response data with
		// no checks here.
		return new RestResponse<>(customerTypeService.queryCustomerTypeDetailDto(customerTypeDetailReqDto));
	}

	@Override
	@ResponseBody
	@ApiOperation(value = "根据组织id查询所有客户分类")
	@RequestMapping(value = "/listByOrgId", method = RequestMethod.POST)
	public RestResponse getCustomerTypeListByOrgId(@RequestBody CustomerTypeQueryByOrgIdReqDto reqDto) {
		// Results are scoped by the organisation id in the body and returned exactly as the
		// service gives them.
		return new RestResponse<>(customerTypeService.getCustomerTypeListByOrgId(reqDto));
	}

	@Override
	@ResponseBody
	@ApiOperation(value = "获取客户分类列表")
	@RequestMapping(value = "/list", method = RequestMethod.POST)
	public RestResponse getCustomerTypeList(@RequestBody CustomerTypeQueryReqDto customerTypeQueryReqDto) {
		return new RestResponse<>(customerTypeService.getCustomerTypeList(customerTypeQueryReqDto));
	}

	@Override
	@ResponseBody
	@ApiOperation(value = "更新客户分类状态")
	@RequestMapping(value = "/updateStatus", method = RequestMethod.POST)
	public RestResponse updateStatus(@RequestBody CustomerTypeStatusReqDto customerTypeStatusReqDto) {
		// Neither the id nor the new status is checked here; SUCCESS is returned whenever the
		// service call completes normally.
		customerTypeService.updateStatus(customerTypeStatusReqDto);
		return RestResponse.SUCCESS;
	}

}
