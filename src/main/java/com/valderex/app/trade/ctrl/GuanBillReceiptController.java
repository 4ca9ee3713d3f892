/*
 * Maps receipt operations to POST endpoints under /v1/yingzi/trade/guanBillReceipt. Each handler
 * reads a JSON body into its own request DTO, logs it and passes it unchanged to
 * IGuanBillReceiptService. The list, detail, add, getBody and findAntiBillLog handlers wrap the
 * service's return value in a new RestResponse. The update, delete, invalidReceipt and
 * antiAuditReceipt handlers answer RestResponse.SUCCESS once the service call returns, so their
 * only failure path is an exception thrown out of the service.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.billReceipt.GuanAntiAuditReceiptReqDto;
import com.valderex.app.trade.dto.billReceipt.GuanBillReceiptAccountReqDto;
import com.valderex.app.trade.dto.billReceipt.GuanBillReceiptAddReqDto;
import com.valderex.app.trade.dto.billReceipt.GuanBillReceiptDeleteReqDto;
import com.valderex.app.trade.dto.billReceipt.GuanBillReceiptDetailReqDto;
import com.valderex.app.trade.dto.billReceipt.GuanBillReceiptQueryReqDto;
import com.valderex.app.trade.dto.billReceipt.GuanBillReceiptUpdateReqDto;
import com.valderex.app.trade.dto.billReceipt.GuanInvalidReceiptReqDto;
import com.valderex.app.trade.service.IGuanBillReceiptService;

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
 * <功能描述> 经管家 -- 收款单接口
 *
 */
@RestController
@Api(tags = "经管管家--收款接口")
@RequestMapping("/v1/yingzi/trade/guanBillReceipt")
public class GuanBillReceiptController implements IGuanBillReceiptController {

    /**
     * Each handler writes its input here at info level by concatenating the DTO, so the logged
     * text depends on that DTO's toString.
     */
    private Logger logger = LoggerFactory.getLogger(GuanBillReceiptController.class);

    /**
     * This field-injected service does all the receipt work, because no handler in this class
     * validates or changes its input.
     */
    @Autowired
    private IGuanBillReceiptService guanBillReceiptService;


    /**
     * POST /list sends the query DTO straight to queryGuanBillReceiptList and uses its return
     * value as the payload.
     */
    @ResponseBody
    @ApiOperation("查询收款单列表")
    @RequestMapping(value = "/list", method = RequestMethod.POST)
    @Override
    public RestResponse queryBillReceiptList(@RequestBody GuanBillReceiptQueryReqDto guanBillReceiptQueryReqDto) {
        logger.info("GuanBillReceiptController.queryBillReceiptList() 入参：" + guanBillReceiptQueryReqDto);
        return new RestResponse(guanBillReceiptService.queryGuanBillReceiptList(guanBillReceiptQueryReqDto));
    }

    /**
     * POST /detail takes the same DTO type that findAntiBillLog accepts, so a caller can send one
     * body shape to both endpoints.
     */
    @ResponseBody
    @ApiOperation("收款单查询详情接口")
    @RequestMapping(value = "/detail", method = RequestMethod.POST)
    @Override
    public RestResponse queryGuanBillReceiptDetail(@RequestBody GuanBillReceiptDetailReqDto guanBillReceiptDetailReqDto) {
        logger.info("GuanBillReceiptController.queryGuanBillReceiptDetail() 入参：" + guanBillReceiptDetailReqDto);
        return new RestResponse(guanBillReceiptService.queryGuanBillReceiptDetail(guanBillReceiptDetailReqDto));
    }

    /**
     * POST /add returns whatever addGuanBillReceipt produces instead of a fixed SUCCESS, so the
     * client receives the service's result for the new receipt.
     */
    @ResponseBody
    @ApiOperation("收款单新增接口")
    @RequestMapping(value = "/add", method = RequestMethod.POST)
    @Override
    public RestResponse addGuanBillReceipt(@RequestBody GuanBillReceiptAddReqDto guanBillReceiptAddReqDto) {
        logger.info("GuanBillReceiptController.addGuanBillReceipt() 入参：" + guanBillReceiptAddReqDto);
        return new RestResponse(guanBillReceiptService.addGuanBillReceipt(guanBillReceiptAddReqDto));
    }

    /**
     * POST /update returns SUCCESS only after updateGuanBillReceipt completes; if the service
     * throws, the method exits before that line.
     */
    @ResponseBody
    @ApiOperation("收款单修改接口")
    @RequestMapping(value = "/update", method = RequestMethod.POST)
    @Override
    public RestResponse updateGuanBillReceipt(@RequestBody GuanBillReceiptUpdateReqDto guanBillReceiptUpdateReqDto) {
        logger.info("GuanBillReceiptController.updateGuanBillReceipt() 入参：" + guanBillReceiptUpdateReqDto);
        guanBillReceiptService.updateGuanBillReceipt(guanBillReceiptUpdateReqDto);
        return RestResponse.SUCCESS;
    }

    /**
     * POST /delete follows the same pattern as update: it returns a fixed SUCCESS once
     * deleteGuanBillReceipt returns normally.
     */
    @ResponseBody
    @ApiOperation("收款单删除接口")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @Override
    public RestResponse deleteGuanBillReceipt(@RequestBody GuanBillReceiptDeleteReqDto guanBillReceiptDeleteReqDto) {
        logger.info("GuanBillReceiptController.deleteGuanBillReceipt() 入参：" + guanBillReceiptDeleteReqDto);
        guanBillReceiptService.deleteGuanBillReceipt(guanBillReceiptDeleteReqDto);
        return RestResponse.SUCCESS;
    }

    /**
     * POST /getBody passes the lookup DTO to findAccountByCustomerAndBusiness and wraps the result
     * as the payload.
     */
    @ResponseBody
    @ApiOperation("收款单账户主体接口")
    @RequestMapping(value = "/getBody", method = RequestMethod.POST)
    @Override
    public RestResponse findAccountByCustomerAndBusiness(@RequestBody GuanBillReceiptAccountReqDto guanBillReceiptAccountReqDto) {
        logger.info("GuanBillReceiptController.findAccountByCustomerAndBusiness() 入参：" + guanBillReceiptAccountReqDto);
        return new RestResponse(guanBillReceiptService.findAccountByCustomerAndBusiness(guanBillReceiptAccountReqDto));
    }

    /**
     * POST /invalidReceipt delegates to invalidReceipt and answers SUCCESS unless the service
     * throws.
     */
    @ResponseBody
    @ApiOperation("收款单作废")
    @RequestMapping(value = "/invalidReceipt", method = RequestMethod.POST)
    @Override
    public RestResponse invalidReceipt(@RequestBody GuanInvalidReceiptReqDto guanInvalidReceiptReqDto) {
        logger.info("GuanBillReceiptController.invalidReceipt() 入参：" + guanInvalidReceiptReqDto);
        guanBillReceiptService.invalidReceipt(guanInvalidReceiptReqDto);
        return RestResponse.SUCCESS;
    }

    /**
     * POST /antiAuditReceipt delegates to antiAuditReceipt and, like the other write endpoints,
     * answers SUCCESS unless the service throws.
     */
    @ResponseBody
    @ApiOperation("收款单反审核")
    @RequestMapping(value = "/antiAuditReceipt", method = RequestMethod.POST)
    @Override
    public RestResponse antiAuditReceipt(@RequestBody GuanAntiAuditReceiptReqDto guanAntiAuditReceiptReqDto) {
        logger.info("GuanBillReceiptController.antiAuditReceipt() 入参：" + guanAntiAuditReceiptReqDto);
        guanBillReceiptService.antiAuditReceipt(guanAntiAuditReceiptReqDto);
        return RestResponse.SUCCESS;
    }

    /**
     * POST /findAntiBillLog reuses GuanBillReceiptDetailReqDto rather than a dedicated DTO and
     * returns findAntiBillLog's result as the payload.
     */
    @ResponseBody
    @ApiOperation("收款单反审核日志")
    @RequestMapping(value = "/findAntiBillLog", method = RequestMethod.POST)
    @Override
    public RestResponse findAntiBillLog(@RequestBody GuanBillReceiptDetailReqDto guanBillReceiptDetailReqDto) {
        logger.info("GuanBillReceiptController.findAntiBillLog() 入参：" + guanBillReceiptDetailReqDto);
        return new RestResponse(guanBillReceiptService.findAntiBillLog(guanBillReceiptDetailReqDto));
    }
}
