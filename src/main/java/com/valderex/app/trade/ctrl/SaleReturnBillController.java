/*
 * Exposes two POST endpoints for sales return bills, a paged list and a single bill's detail, each
 * handing its request DTO to the injected ISaleReturnBillService and returning the service's
 * result wrapped in a RestResponse without checks or changes.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.saleReturn.SaleReturnBillDetailReqDto;
import com.valderex.app.trade.dto.saleReturn.SaleReturnBillDetailRespDto;
import com.valderex.app.trade.dto.saleReturn.SaleReturnBillListReqDto;
import com.valderex.app.trade.dto.saleReturn.SaleReturnBillListRespDto;
import com.valderex.app.trade.service.ISaleReturnBillService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 经营管家销售退货单接口
 */
@RestController
@Api(tags = "经营管家销售退货单接口")
@RequestMapping(value = "/v1/yingzi/trade/saleReturn")
public class SaleReturnBillController implements ISaleReturnBillController {

    @Resource
    private  ISaleReturnBillService saleReturnBillService;


    /**
     * @param saleReturnBillListReqDto
     * @Description 经营管家销售退货单分页列表查询方法
     */
    @ResponseBody
    @ApiOperation("经营管家销售退货单分页列表查询方法")
    @RequestMapping(value = "/list/get", method = RequestMethod.POST)
    public RestResponse getPageList(@RequestBody SaleReturnBillListReqDto saleReturnBillListReqDto) {
        // A null result from the service is not checked and goes back as a RestResponse with a
        // null body.
        SaleReturnBillListRespDto saleReturnBillListRespDto = saleReturnBillService.getPageList(saleReturnBillListReqDto);
        return new RestResponse(saleReturnBillListRespDto);
    }

    /**
     * @param saleReturnBillDetailReqDto
     * @Description 经营管家销售退货单详情查询方法
     */
    @ResponseBody
    @ApiOperation("经营管家销售退货单详情查询方法")
    @RequestMapping(value = "/detail/get", method = RequestMethod.POST)
    public RestResponse getBillDetail(@RequestBody SaleReturnBillDetailReqDto saleReturnBillDetailReqDto) {
        // No field of the request is validated here, so a request without identifiers reaches the
        // service unchanged.
        SaleReturnBillDetailRespDto saleReturnBillDetailRespDto = saleReturnBillService.getBillDetail(saleReturnBillDetailReqDto);
        return new RestResponse(saleReturnBillDetailRespDto);
    }


}
