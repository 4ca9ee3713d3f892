/*
 * Manages purchase-limitation policies under the /v1/yingzi/trade/buyLimitation prefix, with add,
 * edit, detail, paged list and status change. Add and edit take the same DTO in the request body,
 * while detail and status change read query parameters. Every handler delegates to the injected
 * service. Add, edit and status change return an empty RestResponse with no id or data, and
 * service exceptions are not caught here.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.buyLimitation.BuyLimitaionAddDto;
import com.valderex.app.trade.dto.buyLimitation.BuyLimitationPageReqDto;
import com.valderex.app.trade.service.IBuyLimitationService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "限购政策-商品限购")
@RequestMapping(value = "/v1/yingzi/trade/buyLimitation")
public class BuyLimitationController implements IBuyLimitationController {

    @Autowired
    private IBuyLimitationService iBuyLimitationService;

    @ResponseBody
    @ApiOperation("新增限购政策")
    @RequestMapping(value = "/add", method = RequestMethod.POST)
    public RestResponse addBuyLimitation(@RequestBody BuyLimitaionAddDto buyLimitaionAddDto){
        // The created policy's id is not returned, so callers must query the list to find it.
        iBuyLimitationService.addBuyLimitation(buyLimitaionAddDto);
        return new RestResponse();
    }

    @ResponseBody
    @ApiOperation("编辑限购政策")
    @RequestMapping(value = "/edit", method = RequestMethod.POST)
    public RestResponse editBuyLimitation(@RequestBody BuyLimitaionAddDto buyLimitaionAddDto){
        iBuyLimitationService.editBuyLimitation(buyLimitaionAddDto);
        return new RestResponse();
    }

    @ResponseBody
    @ApiOperation("查询详情")
    @RequestMapping(value = "/detail", method = RequestMethod.GET)
    public RestResponse detail(@RequestParam("id") Long id){
        return new RestResponse(iBuyLimitationService.detail(id));
    }

    @ResponseBody
    @ApiOperation("分页查询方法")
    @RequestMapping(value = "/list/get", method = RequestMethod.POST)
    public RestResponse page(@RequestBody BuyLimitationPageReqDto buyLimitationPageReqDto){
        return new RestResponse(iBuyLimitationService.page(buyLimitationPageReqDto));
    }

    @ResponseBody
    @ApiOperation("修改限购状态")
    @RequestMapping(value = "/status/modify", method = RequestMethod.POST)
    public RestResponse modifyStatus(@RequestParam("id") Long id , @RequestParam("status") Integer status){
        iBuyLimitationService.modifyStatus(id,status);
        return new RestResponse();
    }
}
