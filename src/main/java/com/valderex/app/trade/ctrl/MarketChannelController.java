/*
 * Exposes market channel management over HTTP. Each POST handler under the class path takes a
 * request DTO, passes it unchanged to the injected market channel service, and wraps what comes
 * back in a RestResponse. The controller keeps no state of its own beyond the service reference,
 * so handlers can be called in any order. Paging, lookup, creation, editing and status changes are
 * all decided inside the service.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.marketInformationManage.MarketChannelAddReqDto;
import com.valderex.app.trade.dto.marketInformationManage.MarketChannelDetailRespDto;
import com.valderex.app.trade.dto.marketInformationManage.MarketChannelEditReqDto;
import com.valderex.app.trade.dto.marketInformationManage.MarketChannelIdReqDto;
import com.valderex.app.trade.dto.marketInformationManage.MarketChannelListReqDto;
import com.valderex.app.trade.dto.marketInformationManage.MarketChannelListRespDto;
import com.valderex.app.trade.service.IMarketChannelService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 *
 * 功能描述: 营销渠道管理接口实现类
 *
 */
@RestController
@Api(tags = "营销渠道管理接口")
@RequestMapping("/v1/yingzi/trade/marketChannel")
public class MarketChannelController implements IMarketChannelController {

    /**
     * Field-injected service that does all the work; every handler in this controller delegates to
     * it.
     */
    @Autowired
    private IMarketChannelService marketChannelService;

    @Override
    @ResponseBody
    @ApiOperation(value = "营销渠道分页列表查询方法")
    @RequestMapping(value = "/list/get", method = RequestMethod.POST)
    public RestResponse getPageList(@RequestBody MarketChannelListReqDto marketChannelListReqDto) {
        // The page request body is handed over as is, so filters and paging come from whatever the
        // service reads off the DTO.
        MarketChannelListRespDto marketChannelListRespDto = marketChannelService.getPageList(marketChannelListReqDto);
        return new RestResponse<>(marketChannelListRespDto);
    }

    @Override
    @ResponseBody
    @ApiOperation(value = "营销渠道查看详情方法")
    @RequestMapping(value = "/detail/get", method = RequestMethod.POST)
    public RestResponse loadDetail(@RequestBody MarketChannelIdReqDto marketChannelIdReqDto) {
        // The detail is looked up from the request DTO and returned directly as the response
        // payload.
        MarketChannelDetailRespDto marketChannelDetailRespDto = marketChannelService.loadDetail(marketChannelIdReqDto);
        return new RestResponse<>(marketChannelDetailRespDto);
    }

    @Override
    @ResponseBody
    @ApiOperation("营销渠道添加方法")
    @RequestMapping(value = "/add", method = RequestMethod.POST)
    public RestResponse addMarketChannel(@RequestBody MarketChannelAddReqDto marketChannelAddReqDto) {
        // The service returns the new channel's id, which becomes the response data so the caller
        // can refer to the created record afterwards.
        Long id = marketChannelService.addMarketChannel(marketChannelAddReqDto);
        return new RestResponse<>(id);
    }

    @Override
    @ResponseBody
    @ApiOperation("营销渠道编辑信息获取方法")
    @RequestMapping(value = "/edit/get", method = RequestMethod.POST)
    public RestResponse MarketChannelEditGet(MarketChannelIdReqDto marketChannelIdReqDto) {
        // Reuses the same service lookup as loadDetail, so the edit form receives the detail
        // response object rather than a separate edit-specific shape.
        return new RestResponse<>(marketChannelService.loadDetail(marketChannelIdReqDto));
    }

    @Override
    @ResponseBody
    @ApiOperation("营销渠道编辑方法")
    @RequestMapping(value = "/update", method = RequestMethod.POST)
    public RestResponse updateMarketChannel(@RequestBody MarketChannelEditReqDto marketChannelEditReqDto) {
        marketChannelService.updateMarketChannel(marketChannelEditReqDto);
        // The update has no return value, so the shared SUCCESS response is sent with no payload.
        return RestResponse.SUCCESS;
    }

    @Override
    @ResponseBody
    @ApiOperation("营销渠道禁启用状态修改方法")
    @RequestMapping(value = "/status/modify", method = RequestMethod.POST)
    public RestResponse modifyStatus(@RequestBody MarketChannelIdReqDto marketChannelIdReqDto) {
        // Delegates the enable/disable change to the service and, like the update, answers with
        // the shared SUCCESS response rather than the resulting status.
        marketChannelService.modifyStatus(marketChannelIdReqDto);
        return RestResponse.SUCCESS;
    }

}
