/*
 * Serves the seller-centre priority-purchase policy API under /v1/yingzi/trade/buyPrior. Each of
 * the five POST endpoints binds a JSON body to a DTO, delegates to the injected IBuyPriorService
 * and wraps the outcome in a RestResponse. The read endpoints (list and detail) return the
 * service's object as the payload. The write endpoints (add, update and status change) return the
 * shared RestResponse.SUCCESS constant once the service call returns without throwing. The
 * controller keeps no state beyond the service reference.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.buyPrior.BuyPriorAddOrEditReqDto;
import com.valderex.app.trade.dto.buyPrior.BuyPriorIdReqDto;
import com.valderex.app.trade.dto.buyPrior.BuyPriorListReqDto;
import com.valderex.app.trade.dto.buyPrior.BuyPriorListRespDto;
import com.valderex.app.trade.dto.buyPrior.BuyPriorStatusChangeReqDto;
import com.valderex.app.trade.service.IBuyPriorService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * @ClassName ：BuyPriorController
 * @PackagePath：com.valderex.app.trade.ctrl
 * @Description：卖家中心优先购政策
 */
@RestController
@Api(tags = "卖家中心优先购政策接口")
@RequestMapping("/v1/yingzi/trade/buyPrior")
public class BuyPriorController implements IBuyPriorController {

    @Resource
    private IBuyPriorService buyPriorService;

    /**
     * @apiDescription 优先购分页列表查询方法
     */
    @ResponseBody
    @ApiOperation(value = "优先购分页列表查询方法")
    @RequestMapping(value = "/list/get",method = RequestMethod.POST)
    public RestResponse getPageList(@RequestBody BuyPriorListReqDto buyPriorListReqDto){
        // The page result from the service is handed back unchanged as the payload, so the paging
        // and filtering rules live in the service.
        BuyPriorListRespDto buyPriorListRespDto = buyPriorService.getPageList(buyPriorListReqDto);
        return new RestResponse(buyPriorListRespDto);
    }

    /**
     * @apiDescription  优先购政策新增方法
     */
    @ResponseBody
    @ApiOperation(value = "优先购政策新增方法")
    @RequestMapping(value = "/add/save",method = RequestMethod.POST)
    public RestResponse addBuyPrior(@RequestBody BuyPriorAddOrEditReqDto buyPriorAddOrEditReqDto){
        buyPriorService.addBuyPrior(buyPriorAddOrEditReqDto);
        // This is reached only if addBuyPrior did not throw, so an exception from the service
        // propagates instead of producing this success response.
        return RestResponse.SUCCESS;
    }

    /**
     * @apiDescription  优先购政策编辑方法
     */
    @ResponseBody
    @ApiOperation(value = "优先购政策编辑方法")
    @RequestMapping(value = "/edit/update",method = RequestMethod.POST)
    public RestResponse updateBuyPrior(@RequestBody BuyPriorAddOrEditReqDto buyPriorAddOrEditReqDto){
        buyPriorService.updateBuyPrior(buyPriorAddOrEditReqDto);
        return RestResponse.SUCCESS;
    }

    /**
     * @apiDescription  优先购政策详情方法
     */
    @ResponseBody
    @ApiOperation(value = "优先购政策详情方法")
    @RequestMapping(value = "/detail/get",method = RequestMethod.POST)
    public RestResponse getBuyPriorDetail(@RequestBody BuyPriorIdReqDto buyPriorIdReqDto){
        // The detail comes back in the same BuyPriorAddOrEditReqDto type that the add and edit
        // endpoints accept, so one shape serves both reading and saving a policy.
        BuyPriorAddOrEditReqDto buyPriorAddOrEditReqDto = buyPriorService.getBuyPriorDetail(buyPriorIdReqDto);
        return new RestResponse(buyPriorAddOrEditReqDto);
    }

    /**
     * @apiDescription  优先购政策状态修改方法
     */
    @ResponseBody
    @ApiOperation(value = "优先购政策状态修改方法")
    @RequestMapping(value = "/status/change",method = RequestMethod.POST)
    public RestResponse changeBuyPriorStatus(@RequestBody BuyPriorStatusChangeReqDto buyPriorStatusChangeReqDto){
        // Status has its own endpoint and DTO, separate from /edit/update, so a status change does
        // not need the full add/edit payload.
        buyPriorService.changeBuyPriorStatus(buyPriorStatusChangeReqDto);
        return RestResponse.SUCCESS;
    }

}
