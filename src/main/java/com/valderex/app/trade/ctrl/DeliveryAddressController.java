/*
 * Exposes delivery address create, update, delete, set-default, list and single-record lookup as
 * POST endpoints, each forwarding its JSON body unchanged to the injected address service. The
 * controller performs no validation: create, list and get wrap the service's return value as
 * response data, while update, delete and set-default return the shared SUCCESS response once the
 * service call completes without throwing.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.deliveryAddress.DeliveryAddressAddReqDto;
import com.valderex.app.trade.dto.deliveryAddress.DeliveryAddressDetailReqDto;
import com.valderex.app.trade.dto.deliveryAddress.DeliveryAddressListReqDto;
import com.valderex.app.trade.dto.deliveryAddress.DeliveryAddressModifyReqDto;
import com.valderex.app.trade.service.IDeliveryAddresService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "收货地址管理接口")
@RequestMapping(value = "/v1/valderex/trade/address")
public class DeliveryAddressController implements IDeliveryAddressController{
	
	private Logger logger = LoggerFactory.getLogger(DeliveryAddressController.class);
	
	@Autowired
	private IDeliveryAddresService deliveryAddresService;

	@Override
	@ResponseBody
	@ApiOperation(value = "新增收货地址")
	@RequestMapping(value = "/add", method = RequestMethod.POST)
	public RestResponse addDeliveryAddress(@RequestBody DeliveryAddressAddReqDto  reqDto){
		// The service's result from the insert is returned as data, whereas update returns no data
		// at all.
		return new RestResponse<>(deliveryAddresService.addDeliveryAddress(reqDto));
	}

	@Override
	@ResponseBody
	@ApiOperation(value = "修改收货地址")
	@RequestMapping(value = "/update", method = RequestMethod.POST)
	public RestResponse updateDeliveryAddress(@RequestBody DeliveryAddressModifyReqDto reqDto){
		deliveryAddresService.updateDeliveryAddress(reqDto);
		// SUCCESS is returned whenever the service call does not throw; the controller makes no
		// check of its own that the address exists.
		return RestResponse.SUCCESS;
	}

	@Override
	@ResponseBody
	@ApiOperation(value = "删除地址")
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	public RestResponse deleteDeliveryAddress(@RequestBody DeliveryAddressDetailReqDto dto){
		// Delete, set-default and get all take the same detail request type, so one body shape
		// identifies the address for each of them.
		deliveryAddresService.deleteDeliveryAddress(dto);
		return RestResponse.SUCCESS;
	}

	@Override
	@ResponseBody
	@ApiOperation(value = "设置默认地址")
	@RequestMapping(value = "/updateAddressStatus", method = RequestMethod.POST)
	public RestResponse updateAddressStatus(@RequestBody DeliveryAddressDetailReqDto dto){
		// Described as setting the default address; the controller only forwards the request, so
		// any change to the owner's other addresses is made, if at all, by the service.
		deliveryAddresService.updateAddressStatus(dto);
		return RestResponse.SUCCESS;
	}

	@Override
	@ResponseBody
	@ApiOperation(value = "获取收货地址列表")
	@RequestMapping(value = "/list", method = RequestMethod.POST)
	public RestResponse selectDeliveryAddress(@RequestBody DeliveryAddressListReqDto  addressListReqDto){
		// The list request is passed on untouched, and whatever collection or page the service
		// builds becomes the response data.
		return new RestResponse<>(deliveryAddresService.selectDeliveryAddress(addressListReqDto));
	}

	@Override
	@ResponseBody
	@ApiOperation(value = "获取收货地址")
	@RequestMapping(value = "/get", method = RequestMethod.POST)
	public RestResponse loadDeliveryAddress(@RequestBody DeliveryAddressDetailReqDto dto){
		return new RestResponse<>(deliveryAddresService.loadDeliveryAddress(dto));
	}

}
