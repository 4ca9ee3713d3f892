/*
 * Exposes store management over POST under /v1/yingzi/trade/userShop: add, update, paged query and
 * single load, each passing its request DTO straight to the injected IUserShopService. Add, query
 * and load wrap the service result in a new RestResponse, and update returns RestResponse.SUCCESS.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.userShop.UserShopAddReqDto;
import com.valderex.app.trade.dto.userShop.UserShopDetailReqDto;
import com.valderex.app.trade.dto.userShop.UserShopModifyReqDto;
import com.valderex.app.trade.dto.userShop.UserShopQueryReqDto;
import com.valderex.app.trade.service.IUserShopService;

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

/**
 * 门店
 */
@RestController
@Api(tags = "门店管理接口")
@RequestMapping(value = "/v1/yingzi/trade/userShop")
public class UserShopController implements IUserShopController  {
    private Logger logger = LoggerFactory.getLogger(UserShopController.class);
    
    @Autowired
    private IUserShopService userShopService;
    
    @ResponseBody
    @ApiOperation(value = "新增门店")
    @RequestMapping(value = "/add", method = RequestMethod.POST)
    @Override
    public RestResponse addUserShop(@RequestBody UserShopAddReqDto dto) {
    	// The service result is passed straight into the RestResponse constructor with no local
    	// variable or null check, so whatever it returns, null included, becomes the payload.
    	return new RestResponse(userShopService.addUserShop(dto));
    }

    @ResponseBody
    @ApiOperation(value = "修改门店")
    @RequestMapping(value = "/update", method = RequestMethod.POST)
    @Override
    public RestResponse updateUserShop(@RequestBody UserShopModifyReqDto dto) {
    	userShopService.updateUserShop(dto);
    	// Nothing from the update is returned to the caller; SUCCESS only signals that the service
    	// returned without an exception.
    	return RestResponse.SUCCESS;
    }
    
    @ResponseBody
    @ApiOperation(value = "获取门店列表")
    @RequestMapping(value = "/list", method = RequestMethod.POST)
    @Override
    public RestResponse queryPageUserShop(@RequestBody UserShopQueryReqDto dto) {
    	// Any paging is applied by the service from UserShopQueryReqDto; this method adds none.
    	return new RestResponse(userShopService.queryPageUserShop(dto));
    }

    @ResponseBody
    @ApiOperation(value = "获取门店")
    @RequestMapping(value = "/get", method = RequestMethod.POST)
    @Override
    public RestResponse loadUserShop(@RequestBody UserShopDetailReqDto dto) {
    	// Loads one store from UserShopDetailReqDto, and its result is wrapped the same way as the
    	// add and query results.
    	return new RestResponse(userShopService.loadUserShop(dto));
    }
    
}
