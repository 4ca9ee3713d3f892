/*
 * Maps four customer point exchange operations to POST endpoints, each reading a JSON body and
 * delegating to the injected points service with no validation of its own. List and detail wrap
 * the service's result as response data, while add-or-update and delete discard any result and
 * reply with a new empty RestResponse once the service call returns.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.point.exchange.request.AddOrUpdatePointExchangingReqDto;
import com.valderex.app.trade.dto.point.exchange.request.DeletePointReqDto;
import com.valderex.app.trade.dto.point.exchange.request.ListPointExchangingPageReqDto;
import com.valderex.app.trade.dto.point.exchange.request.PointExchangingDetailPageReqDto;
import com.valderex.app.trade.service.ICustomerPointsService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/v1/yingzi/trade/customerPoint")
@Api(tags = " 经管-客户积分兑换")
public class CustomerPointsController implements ICustomerPointsController{
    @Autowired
    private ICustomerPointsService iCustomerPointsService;

    @Override
    @ApiOperation("兑换积分列表")
    @PostMapping("/list")
    public RestResponse list(@RequestBody ListPointExchangingPageReqDto listPointExchangingPageReqDto) {
        return new RestResponse<>(iCustomerPointsService.list(listPointExchangingPageReqDto));
    }

    @Override
    @ApiOperation("兑换积分新增或者修改")
    @PostMapping("/addOrUpdate")
    public RestResponse addOrUpdate(@RequestBody AddOrUpdatePointExchangingReqDto addOrUpdatePointExchangingReqDto){
        // One endpoint handles both creation and modification: the whole request goes to a single
        // service method, and the reply carries no data, so a caller gets no id back from here.
        iCustomerPointsService.addOrUpdate(addOrUpdatePointExchangingReqDto);
        return new RestResponse();
    }

    @Override
    @ApiOperation("兑换积分删除")
    @PostMapping("/delete")
    public RestResponse delete(@RequestBody DeletePointReqDto deletePointReqDto){
        // Only the id is read from the body; any other fields in the delete request are ignored by
        // this controller.
        iCustomerPointsService.delete(deletePointReqDto.getId());
        return new RestResponse();
    }

    @Override
    @ApiOperation("兑换积分详情")
    @PostMapping("/detail")
    public RestResponse detail(@RequestBody PointExchangingDetailPageReqDto pointExchangingDetailPageReqDto){
        return new RestResponse<>(iCustomerPointsService.detail(pointExchangingDetailPageReqDto));

    }
}
