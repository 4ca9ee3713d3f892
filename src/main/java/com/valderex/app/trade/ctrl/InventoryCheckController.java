/*
 * Exposes inventory check endpoints as POST routes under /v1/valderex/trade/inventory/check. Each
 * route logs its request body and passes it unchanged to the injected IInventoryCheckService. The
 * service result becomes the data of a raw RestResponse. No validation or defaulting happens in
 * this class, so any checks on the bodies rest with the service. The detail and detail list routes
 * take the same request type and differ only in the service method they call.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.inventory.InventoryCheckAddReqDto;
import com.valderex.app.trade.dto.inventory.InventoryCheckDetailReqDto;
import com.valderex.app.trade.dto.inventory.InventoryCheckQueryDetailReqDto;
import com.valderex.app.trade.dto.inventory.InventoryCheckQueryReqDto;
import com.valderex.app.trade.service.IInventoryCheckService;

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
 * @ClassName InventoryCheckController
 */
@RestController
@Api(tags = "经营管理--- 盘点库存")
@RequestMapping(value = "/v1/valderex/trade/inventory/check")
public class InventoryCheckController implements IInventoryCheckController {

    /**
     * Uses slf4j placeholders, so a request body's toString runs only when info logging is
     * enabled.
     */
    private Logger logger = LoggerFactory.getLogger(InventoryCheckController.class);

    /**
     * Field-injected by Spring; every handler here forwards to it.
     */
    @Autowired
    private IInventoryCheckService inventoryCheckService;

    /**
     * 盘点库存列表
     * @param inventoryCheckQueryReqDto
     * @return RestResponse
     */
    @ResponseBody
    @ApiOperation(value = "盘点库存列表")
    @RequestMapping(value = "/list",method = RequestMethod.POST)
    @Override
    public RestResponse queryInventoryCheckList(@RequestBody InventoryCheckQueryReqDto inventoryCheckQueryReqDto){
        logger.info("InventoryCheckController.queryInventoryCheckList入参={}",inventoryCheckQueryReqDto);
        // The service result is set as the response data without any change or null check.
        return new RestResponse(inventoryCheckService.queryInventoryCheckList(inventoryCheckQueryReqDto));
    }

    /**
     * 盘点库存详情
     * @param inventoryCheckDetailReqDto
     * @return RestResponse
     */
    @ResponseBody
    @ApiOperation(value = "盘点库存详情")
    @RequestMapping(value = "/detail",method = RequestMethod.POST)
    @Override
    public RestResponse queryInventoryCheckDetail(@RequestBody InventoryCheckDetailReqDto inventoryCheckDetailReqDto){
        logger.info("InventoryCheckController.queryInventoryCheckDetail入参={}",inventoryCheckDetailReqDto);
        return new RestResponse(inventoryCheckService.queryInventoryCheckDetail(inventoryCheckDetailReqDto));
    }

    /**
     * 新增盘点库存
     * @param inventoryCheckAddReqDto
     * @return RestResponse
     */
    @ResponseBody
    @ApiOperation(value = "新增盘点库存")
    @RequestMapping(value = "/add",method = RequestMethod.POST)
    @Override
    public RestResponse queryInventoryCheckAdd(@RequestBody InventoryCheckAddReqDto inventoryCheckAddReqDto){
        logger.info("InventoryCheckController.queryInventoryCheckAdd 入参={}",inventoryCheckAddReqDto);
            // Although the handler is named as a query, it creates a check record through
            // addInventoryCheck and returns that call's result.
            return new RestResponse(inventoryCheckService.addInventoryCheck(inventoryCheckAddReqDto));
    }

    /**
     * 盘点库存详情列表
     * @param inventoryCheckDetailReqDto
     * @return RestResponse
     */
    @ResponseBody
    @ApiOperation(value = "盘点库存详情")
    @RequestMapping(value = "/detail/list",method = RequestMethod.POST)
    @Override
    public RestResponse queryInventoryCheckDetailList(@RequestBody InventoryCheckDetailReqDto inventoryCheckDetailReqDto){
        logger.info("InventoryCheckController.queryInventoryCheckDetailList={}",inventoryCheckDetailReqDto);
        // Shares InventoryCheckDetailReqDto with /detail; the path alone decides whether the
        // single-detail or the list service method runs.
        return new RestResponse(inventoryCheckService.queryInventoryCheckDetailList(inventoryCheckDetailReqDto));
    }

    /**
     * 查询主表（盘点人相关信息）
     * @param inventoryCheckQueryDetailReqDto
     * @return RestResponse
     */
    @ResponseBody
    @ApiOperation(value = "查询主表（盘点人相关信息）")
    @RequestMapping(value = "/meunDetail",method = RequestMethod.POST)
    @Override
    public RestResponse queryInventoryCheckMenuDetail(@RequestBody InventoryCheckQueryDetailReqDto inventoryCheckQueryDetailReqDto){
        logger.info("InventoryCheckController.queryInventoryCheckList={}",inventoryCheckQueryDetailReqDto);
        // Served at /meunDetail exactly as spelled in the mapping, so clients must call that path.
        return new RestResponse(inventoryCheckService.queryInventoryCheckMenuDetail(inventoryCheckQueryDetailReqDto));
    }
}
