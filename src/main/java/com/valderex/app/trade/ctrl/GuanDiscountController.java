/*
 * Exposes two POST endpoints under /v1/yingzi/trade/guanDiscount: /list for discount line items
 * and /totalDetail for a summarised detail. Each endpoint logs its JSON body and returns the
 * IGuanDiscountService result wrapped in a RestResponse. The controller holds no validation and no
 * state beyond the logger and the injected service.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.bill.GuanDiscountDetailReqDto;
import com.valderex.app.trade.dto.bill.GuanDiscountQueryReqDto;
import com.valderex.app.trade.service.IGuanDiscountService;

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
 * <功能描述> 经管家 -- 折扣项目明细接口
 *
 */
@RestController
@Api(tags = "经营管家---折扣项目明细管理接口")
@RequestMapping("/v1/yingzi/trade/guanDiscount")
public class GuanDiscountController implements IGuanDiscountController {

    private Logger logger = LoggerFactory.getLogger(GuanDiscountController.class);

    /**
     * Both endpoints share this single injected service.
     */
    @Autowired
    private IGuanDiscountService guanDiscountService;

    /**
     * POST /list passes the query DTO unchanged to queryGuanDiscountList, so the service handles
     * any filters and their defaults. Its return value becomes the payload.
     */
    @ResponseBody
    @ApiOperation("折扣项目明细列表")
    @RequestMapping(value = "/list", method = RequestMethod.POST)
    @Override
    public RestResponse queryGuanDiscountList(@RequestBody GuanDiscountQueryReqDto guanDiscountQueryReqDto) {
        logger.info("GuanDiscountController.queryGuanDiscountList() 入参：" + guanDiscountQueryReqDto);
        return new RestResponse(guanDiscountService.queryGuanDiscountList(guanDiscountQueryReqDto));
    }

    /**
     * POST /totalDetail routes to queryGuanDiscountDetail with the detail DTO untouched and
     * returns that call's result as the payload.
     */
    @ResponseBody
    @ApiOperation("折扣明细汇总详情")
    @RequestMapping(value = "/totalDetail", method = RequestMethod.POST)
    @Override
    public RestResponse queryGuanDiscountDetail(@RequestBody GuanDiscountDetailReqDto guanDiscountDetailReqDto) {
        logger.info("GuanDiscountController.queryGuanDiscountDetail() 入参：" + guanDiscountDetailReqDto);
        return new RestResponse(guanDiscountService.queryGuanDiscountDetail(guanDiscountDetailReqDto));
    }
}
