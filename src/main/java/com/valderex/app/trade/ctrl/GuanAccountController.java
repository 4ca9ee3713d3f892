/*
 * Exposes one POST endpoint under /v1/yingzi/trade/guanAccount. It reads a JSON query body, logs
 * it and hands it to the injected IGuanAccountService, then returns the service result wrapped in
 * a RestResponse. The controller runs no checks and keeps no state of its own.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.bill.GuanAccountQueryReqDto;
import com.valderex.app.trade.service.IGuanAccountService;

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
 * <功能描述> 经管家 -- 账户管理接口
 *
 */
@RestController
@Api(tags = "经营管家--- 账户管理接口")
@RequestMapping("/v1/yingzi/trade/guanAccount")
public class GuanAccountController implements IGuanAccountController {

    private Logger logger = LoggerFactory.getLogger(GuanAccountController.class);

    /**
     * Spring injects this field, and it is the only collaborator the endpoint calls.
     */
    @Autowired
    private IGuanAccountService guanAccountService;

    /**
     * POST /list binds the body to GuanAccountQueryReqDto and logs it through its toString. It
     * then passes the DTO unchanged to queryGuanDiscountList on the account service, and whatever
     * that call returns becomes the RestResponse payload.
     */
    @ResponseBody
    @ApiOperation("账户管理明细列表")
    @RequestMapping(value = "/list", method = RequestMethod.POST)
    @Override
    public RestResponse queryGuanAccountList(@RequestBody GuanAccountQueryReqDto guanAccountQueryReqDto) {
        logger.info("GuanDiscountController.queryGuanAccountList() 入参：" + guanAccountQueryReqDto);
        return new RestResponse(guanAccountService.queryGuanDiscountList(guanAccountQueryReqDto));
    }

}
