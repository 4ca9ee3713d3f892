/*
 * Exposes one POST endpoint under /v1/yingzi/trade/guanCredit. It reads a credit query from the
 * JSON body, logs it and returns IGuanCreditService's result wrapped in a RestResponse.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.bill.GuanCreditQueryReqDto;
import com.valderex.app.trade.service.IGuanCreditService;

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
 * <功能描述> 经管家 -- 信用担保明细接口
 *
 */
@RestController
@Api(tags = "经营管家---信用担保明细管理接口")
@RequestMapping("/v1/yingzi/trade/guanCredit")
public class GuanCreditController implements IGuanCreditController {

    private Logger logger = LoggerFactory.getLogger(GuanCreditController.class);

    /**
     * Spring injects this field, and it is the endpoint's only collaborator.
     */
    @Autowired
    private IGuanCreditService guanCreditService;

    /**
     * POST /list passes the GuanCreditQueryReqDto unchanged to the credit service's
     * queryGuanCustomerList, so any filtering or checking of the query happens there. Whatever
     * that call returns becomes the payload.
     */
    @ResponseBody
    @ApiOperation("信用担保明细列表")
    @RequestMapping(value = "/list", method = RequestMethod.POST)
    @Override
    public RestResponse queryGuanCreditList(@RequestBody GuanCreditQueryReqDto guanCreditQueryReqDto) {
        logger.info("GuanCustomerController.queryGuanCustomerList() 入参：" + guanCreditQueryReqDto);
        return new RestResponse(guanCreditService.queryGuanCustomerList(guanCreditQueryReqDto));
    }
}
