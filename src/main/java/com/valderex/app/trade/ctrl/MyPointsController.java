/*
 * Serves the "my points" endpoints of the business assistant: a paged points list, a deprecated
 * detail lookup, and the per-supplier item list behind a points entry. Each handler logs its
 * incoming DTO, forwards it to the injected points service, and returns that service's result
 * inside a RestResponse.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.point.myPoint.MyPointItemReqDto;
import com.valderex.app.trade.dto.point.myPoint.PointDetailReqDto;
import com.valderex.app.trade.dto.point.myPoint.PointListReqDto;
import com.valderex.app.trade.service.IGuanMyPointService;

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
 * 功能描述: 经营管家---我的积分接口
 *
 */
@RestController
@Api(tags = "经营管家---我的积分接口")
@RequestMapping("/v1/yingzi/trade/guanPoint")
public class MyPointsController implements IMyPointsController {

    /**
     * Used only to record each handler's input before delegating.
     */
    private Logger logger = LoggerFactory.getLogger(MyPointsController.class);

    /**
     * Points service that every handler forwards its request DTO to.
     */
    @Autowired
    private IGuanMyPointService guanMyPointtService;

    /**
     * 获取我的积分分页列表
     */
    @Override
    @ResponseBody
    @ApiOperation(value = "我的积分分页查询")
    @RequestMapping(value = "/list", method = RequestMethod.POST)
    public RestResponse getPageList(@RequestBody PointListReqDto pointListReqDto) {
        // The DTO is concatenated into the message, so its toString output decides what is logged;
        // this runs at info level on every call.
        logger.info("MyPointsController.getPageList() 入参："+pointListReqDto);
        return new RestResponse<>(guanMyPointtService.queryGuanMyPointList(pointListReqDto));
    }

    /**
     * 获取积分详情
     */
    @Override
    @ResponseBody
    @ApiOperation(value = "根据id查询某个积分的详细信息")
    @RequestMapping(value = "/detail", method = RequestMethod.POST)
    @Deprecated
    public RestResponse loadDetailPoint(@RequestBody PointDetailReqDto pointDetailReqDto) {
        logger.info("MyPointsController.loadDetailPoint() 入参："+pointDetailReqDto);
        // Although the handler is marked deprecated, it is still mapped to /detail, so requests
        // keep being answered by the service's detail lookup.
        return new RestResponse<>(guanMyPointtService.loadDetailPoint(pointDetailReqDto));
    }

    /**
     * 我的积分对应供应商详情积分列表
     */
    @Override
    @ResponseBody
    @ApiOperation(value = "我的积分对应供应商详情积分列表")
    @RequestMapping(value = "/item/list", method = RequestMethod.POST)
    public RestResponse getMyPointItemList(@RequestBody MyPointItemReqDto myPointItemReqDto) {
        logger.info("MyPointsController.getMyPointItemList() 入参："+myPointItemReqDto);
        // Returns the service's supplier item list for the given request as the response data.
        return new RestResponse<>(guanMyPointtService.getMyPointItemList(myPointItemReqDto));
    }

}
