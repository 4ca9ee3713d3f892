/*
 * Exposes points-exchange endpoints under /v1/yingzi/pointExchanging, each a POST that takes a
 * JSON body and forwards it unchanged to IPointExchangingService. The single write endpoint
 * handles both create and update in one service call and answers with RestResponse.SUCCESS. The
 * page and detail queries wrap whatever the service returns in a RestResponse.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.point.exchange.request.AddOrUpdatePointExchangingReqDto;
import com.valderex.app.trade.dto.point.exchange.request.ListPointExchangingPageReqDto;
import com.valderex.app.trade.dto.point.exchange.request.PointExchangingDetailPageReqDto;
import com.valderex.app.trade.dto.point.exchange.response.ListPointExchangingPageRespDto;
import com.valderex.app.trade.dto.point.exchange.response.PointExchangingDetailRespDto;
import com.valderex.app.trade.service.IPointExchangingService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 积分兑换接口
 */
@Api(tags = "积分兑换接口")
@RestController
@RequestMapping(value = "/v1/yingzi/pointExchanging")
public class PointExchangingController implements IPointExchangingController {
    
    /**
     * This is the controller's only collaborator, and the controller keeps no state of its own, so
     * each request's outcome depends entirely on what the service does with the DTO.
     */
    @Autowired
    private IPointExchangingService pointExchangingService;
    
    @ResponseBody
    @ApiOperation(value = "新增/更新积分兑换", response = RestResponse.class, httpMethod = "POST")
    @RequestMapping(value = "/addOrUpdate", method = RequestMethod.POST)
    public RestResponse addOrUpdatePointExchanging(@RequestBody AddOrUpdatePointExchangingReqDto addOrUpdatePointExchangingReqDto) {
        
        // Add and update share one endpoint and one DTO, and the service decides which happens; if
        // it throws, the exception propagates and SUCCESS is not returned.
        pointExchangingService.addOrUpdatePointExchanging(addOrUpdatePointExchangingReqDto);
        return RestResponse.SUCCESS;
    }
    
    @ResponseBody
    @ApiOperation(value = "分页查询积分兑换", response = ListPointExchangingPageRespDto.class, httpMethod = "POST")
    @RequestMapping(value = "/page/get", method = RequestMethod.POST)
    public RestResponse getPointExchangingPage(@RequestBody ListPointExchangingPageReqDto listPointExchangingPageReqDto) {
        
        // The response class named in ApiOperation only documents the payload for Swagger, while
        // the actual payload is whatever the service returns.
        return new RestResponse(pointExchangingService.getPointExchangingPage(listPointExchangingPageReqDto));
        
    }
    
    @ResponseBody
    @ApiOperation(value = "积分兑换详情查询", response = PointExchangingDetailRespDto.class, httpMethod = "POST")
    @RequestMapping(value = "/detail/get", method = RequestMethod.POST)
    public RestResponse getPointExchangingDetail(@RequestBody PointExchangingDetailPageReqDto pointExchangingDetailPageReqDto) {
        
        // The request DTO passes through unchanged, and whatever the service returns, including
        // null, is wrapped as the payload.
        return new RestResponse(pointExchangingService.getPointExchangingDetail(pointExchangingDetailPageReqDto));
        
    }
    
}
