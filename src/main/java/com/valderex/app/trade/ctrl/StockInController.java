/*
 * Serves the stock-in document endpoints under /v1/yingzi/trade/stockIn, all over POST, by
 * forwarding each bound JSON request DTO to the injected IStockInService. The list, detail and
 * print calls return the service result inside a new RestResponse, and add returns the new id.
 * Update, delete and discard return the shared RestResponse.SUCCESS after the service returns. The
 * class keeps no state beyond the service reference, and it does no checking or exception handling
 * of its own.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.stockIn.DiscardStockInReqDto;
import com.valderex.app.trade.dto.stockIn.StockInBillPrintRespDto;
import com.valderex.app.trade.dto.stockIn.StockInDetailRespDto;
import com.valderex.app.trade.dto.stockIn.StockInIdReqDto;
import com.valderex.app.trade.dto.stockIn.StockInListReqDto;
import com.valderex.app.trade.dto.stockIn.StockInListRespDto;
import com.valderex.app.trade.dto.stockIn.StockInReqDto;
import com.valderex.app.trade.dto.stockIn.StockInUpdateReqDto;
import com.valderex.app.trade.service.IStockInService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 经营管家商品库存入库接口
 */
@RestController
@Api(tags = "经营管家商品库存入库接口")
@RequestMapping(value = "/v1/yingzi/trade/stockIn")
public class StockInController implements IStockInController {

    @Resource
    private IStockInService stockInService;


    @ResponseBody
    @ApiOperation(value = "经营管家入库单分页列表查询方法")
    @RequestMapping(value = "/list/get", method = RequestMethod.POST)
    @Override
    public RestResponse getPageList(@RequestBody StockInListReqDto stockInListReqDto) {
        // Shares its request and response types with getPageListWithItemPicture; the two differ
        // only in which service method builds the page.
        StockInListRespDto stockInListRespDto = stockInService.getPageList(stockInListReqDto);
        return new RestResponse(stockInListRespDto);
    }

    @ResponseBody
    @ApiOperation(value = "经营管家商品入库添加方法")
    @RequestMapping(value = "/add/save", method = RequestMethod.POST)
    @Override
    public RestResponse addStockIn(@RequestBody StockInReqDto stockInReqDto) {
        Long id = stockInService.addStockIn(stockInReqDto);
        return new RestResponse(id);
    }

    @ResponseBody
    @ApiOperation(value = "经营管家商品入库单修改方法/反审核方法")
    @RequestMapping(value = "/edit/update", method = RequestMethod.POST)
    @Override
    public RestResponse updateStockIn(@RequestBody StockInUpdateReqDto stockInUpdateReqDto) {
        // Per its label, one path serves both editing and reversing an approval. This endpoint
        // does not tell the two apart, so whatever separates them is carried in
        // StockInUpdateReqDto or decided by the service.
        stockInService.updateStockIn(stockInUpdateReqDto);
        return RestResponse.SUCCESS;
    }

    @ResponseBody
    @ApiOperation(value = "经营管家商品入库单删除方法(草稿)")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @Override
    public RestResponse delStockIn(@RequestBody StockInIdReqDto stockInIdReqDto) {
        // Delete, detail and print all take the same StockInIdReqDto, so all three identify a
        // document in the same way.
        stockInService.delStockIn(stockInIdReqDto);
        return RestResponse.SUCCESS;
    }

    @ResponseBody
    @ApiOperation(value = "经营管家商品入库单详情方法")
    @RequestMapping(value = "/detail/get", method = RequestMethod.POST)
    @Override
    public RestResponse getStockInDetail(@RequestBody StockInIdReqDto stockInIdReqDto) {
        StockInDetailRespDto stockInDetailRespDto = stockInService.getStockInDetail(stockInIdReqDto);
        return new RestResponse(stockInDetailRespDto);
    }

    @ResponseBody
    @ApiOperation(value = "经营管家商品入库单打印方法")
    @RequestMapping(value = "/bill/print", method = RequestMethod.POST)
    @Override
    public RestResponse printStockInBill(@RequestBody StockInIdReqDto stockInIdReqDto) {
        StockInBillPrintRespDto stockInBillPrintRespDto = stockInService.printStockInBill(stockInIdReqDto);
        return new RestResponse(stockInBillPrintRespDto);
    }

    @ResponseBody
    @ApiOperation(value = "经营管家商品入库单分页查询方法（h5端）")
    @RequestMapping(value = "/page/list", method = RequestMethod.POST)
    @Override
    public RestResponse getPageListWithItemPicture(@RequestBody StockInListReqDto stockInListReqDto) {
        StockInListRespDto stockInListRespDto = stockInService.getPageListWithItemPicture(stockInListReqDto);
        return new RestResponse(stockInListRespDto);
    }

    @ResponseBody
    @ApiOperation(value = "经营管家商品入库单已入库单作废")
    @RequestMapping(value = "/stockIn/discard", method = RequestMethod.POST)
    @Override
    public RestResponse discardStockOutIn(@RequestBody DiscardStockInReqDto discardStockInReqDto) {
        // The method path is appended to the class prefix, so the full route is
        // /v1/yingzi/trade/stockIn/stockIn/discard.
        stockInService.discardStockOutIn(discardStockInReqDto);
        return RestResponse.SUCCESS;
    }
}
