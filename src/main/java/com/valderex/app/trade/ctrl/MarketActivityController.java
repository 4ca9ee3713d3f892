/*
 * Exposes marketing activity endpoints as POST routes under /v1/valderex/trade/market. Each route
 * passes its JSON body to the injected IMarketActivityService, with no checks or logging of its
 * own. Read handlers (paged list, full list, detail, creator list) wrap the service result as
 * response data. Add returns the new Long id, and the status and update handlers return
 * RestResponse.SUCCESS once the service call completes. /edit/get returns the same
 * MarketActivityEditDto type that /edit/update accepts, so a client can load an activity, change
 * it and post it back.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.market.MarketActivityAddDto;
import com.valderex.app.trade.dto.market.MarketActivityAllReqDto;
import com.valderex.app.trade.dto.market.MarketActivityEditDto;
import com.valderex.app.trade.dto.market.MarketActivityEditReqDto;
import com.valderex.app.trade.dto.market.MarketActivityListReqDto;
import com.valderex.app.trade.dto.market.MarketActivityListRespDto;
import com.valderex.app.trade.dto.market.MarketActivityRespDto;
import com.valderex.app.trade.dto.market.MarketActivityStatusReqDto;
import com.valderex.app.trade.dto.market.MarketActivityUserQueryReqDto;
import com.valderex.app.trade.dto.market.MarketActivityUserRespDto;
import com.valderex.app.trade.service.IMarketActivityService;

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
 * @className MarketActivityController
 */
@RestController
@Api(tags = "营销活动接口")
@RequestMapping(value = "/v1/valderex/trade/market")
public class MarketActivityController implements IMarketActivityController {

    /**
     * Field-injected by Spring; it is the only collaborator this controller calls.
     */
    @Autowired
    private IMarketActivityService marketActivityService;


    /**
     * 营销活动分页查询方法
     *
     * @param marketActivityListReqDto
     * @return RestResponse
     */
    @ResponseBody
    @ApiOperation(value = "营销活动分页查询方法")
    @RequestMapping(value = "/list/get", method = RequestMethod.POST)
    public RestResponse getPageList(@RequestBody MarketActivityListReqDto marketActivityListReqDto) {
        // The page response is built wholly by the service; this handler only wraps it.
        MarketActivityListRespDto marketActivityListRespDto = marketActivityService.getPageList(marketActivityListReqDto);
        return new RestResponse<>(marketActivityListRespDto);
    }

    /**
     * 添加营销活动方法
     *
     * @param marketActivityAddDto
     * @return
     */
    @ResponseBody
    @ApiOperation(value = "添加营销活动方法")
    @RequestMapping(value = "/add/save", method = RequestMethod.POST)
    public RestResponse addMarketActivity(@RequestBody MarketActivityAddDto marketActivityAddDto) {
        Long index = marketActivityService.addMarketActivity(marketActivityAddDto);
        // The new id goes out as a Long number, whereas ItemController.addItem sends its id as a
        // string.
        return new RestResponse<Long>(index);
    }

    /**
     * 强制失效活动方法
     *
     * @param marketActivityStatusReqDto
     * @return
     */
    @ResponseBody
    @ApiOperation(value = "强制失效活动方法")
    @RequestMapping(value = "/status/modify", method = RequestMethod.POST)
    public RestResponse modifyEffectiveStatus(@RequestBody MarketActivityStatusReqDto marketActivityStatusReqDto) {
        // Success is reported whenever the service returns without throwing; the response holds no
        // data.
        marketActivityService.modifyEffectiveStatus(marketActivityStatusReqDto);
        return RestResponse.SUCCESS;
    }

    /**
     * 获取全部营销活动方法
     *
     * @param marketActivityAllReqDto
     * @return List<MarketActivityRespDto>
     */
    @ResponseBody
    @ApiOperation(value = "获取全部营销活动方法")
    @RequestMapping(value = "/all/list", method = RequestMethod.POST)
    public RestResponse getAllList(@RequestBody MarketActivityAllReqDto marketActivityAllReqDto) {
        // Returns a plain List rather than a paged DTO, unlike /list/get.
        List<MarketActivityRespDto> marketActivityRespDtos = marketActivityService.getAllList(marketActivityAllReqDto);
        return new RestResponse<>(marketActivityRespDtos);
    }

    /**
     * 获取营销活动详情方法
     *
     * @param marketActivityEditReqDto
     * @return MarketActivityEditDto
     */
    @ResponseBody
    @ApiOperation(value = "获取营销活动详情方法")
    @RequestMapping(value = "/edit/get", method = RequestMethod.POST)
    public RestResponse getMarketActivityById(@RequestBody MarketActivityEditReqDto marketActivityEditReqDto) {
        MarketActivityEditDto marketActivityEditDto = marketActivityService.getMarketActivityById(marketActivityEditReqDto);
        return new RestResponse<>(marketActivityEditDto);
    }

    /**
     * 更新营销活动详情方法
     *
     * @param marketActivityEditDto
     * @return RestResponse
     */
    @ResponseBody
    @ApiOperation(value = "更新营销活动详情方法")
    @RequestMapping(value = "/edit/update", method = RequestMethod.POST)
    public RestResponse updateMarketActivity(@RequestBody MarketActivityEditDto marketActivityEditDto) {
        // The whole edit DTO is handed to the service, and the reply carries no updated record.
        marketActivityService.updateMarketActivity(marketActivityEditDto);
        return RestResponse.SUCCESS;
    }

    /**
     * 获取创建用户列表方法
     *
     * @param marketActivityUserQueryReqDto
     * @return list<MarketActivityUserRespDto>
     */
    @ResponseBody
    @ApiOperation(value = "获取创建用户列表方法")
    @RequestMapping(value = "/user/get", method = RequestMethod.POST)
    public RestResponse getUserList(@RequestBody MarketActivityUserQueryReqDto marketActivityUserQueryReqDto) {
        // The creator list from the service is returned as a plain list of user DTOs.
        List<MarketActivityUserRespDto> list = marketActivityService.getUserList(marketActivityUserQueryReqDto);
        return new RestResponse<>(list);
    }
}
