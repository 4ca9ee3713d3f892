/*
 * Exposes the seller-center rebate usage record endpoints: three POST list queries, one per rebate
 * kind (item, money, points), each handing its request DTO to the injected service and wrapping
 * the result in a RestResponse, plus an export endpoint. The export requires a rebate type, picks
 * a sheet name from it, asks the service for the rows, and passes them with the servlet response
 * to ExportExcelUtil, returning the string that call yields. The controller keeps no state beyond
 * its two injected collaborators.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.dtyunxi.yundt.commons.exception.CommonBusinessRuntimeException;
import com.valderex.app.trade.dto.rebateUsedRecord.RebateUsedRecordListReqDto;
import com.valderex.app.trade.excel.ExcelDto;
import com.valderex.app.trade.exception.TradeRuntimeException;
import com.valderex.app.trade.service.IRebateUsedRecordService;
import com.valderex.app.trade.util.ExportExcelUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 卖家中心-返利政策使用记录接口
 */
@RestController
@Api(tags = "卖家中心-返利政策使用记录接口")
@RequestMapping(value = "/v1/yingzi/trade/rebateUsedRecord")
public class RebateUsedRecordController implements IRebateUsedRecordController {

    /**
     * Used only by the export, to log when a successful export finishes.
     */
    private static final Logger logger = LoggerFactory.getLogger(RebateUsedRecordController.class);
    /**
     * Service behind all four endpoints; the three list queries return its result unchanged inside
     * a RestResponse.
     */
    @Resource
    private  IRebateUsedRecordService rebateUsedRecordService;
    /**
     * Writes the export rows as a spreadsheet to the HTTP response and returns a string that the
     * export endpoint sends back as its result.
     */
    @Autowired
    private ExportExcelUtil exportExcelUtil;


    /**
     * @Description 卖家中心-返物类型使用分页列表接口
     */
    @ResponseBody
    @ApiOperation("返物类型使用分页列表查询方法")
    @RequestMapping(value = "/item/list", method = RequestMethod.POST)
    public RestResponse queryRebateItemUsedRecord(@RequestBody RebateUsedRecordListReqDto rebateUsedRecordListReqDto) {
        return new RestResponse(rebateUsedRecordService.queryRebateItemUsedRecord(rebateUsedRecordListReqDto));
    }
    /**
     * @param rebateUsedRecordListReqDto
     * @Description 卖家中心-返钱类型使用分页列表接口
     */
    @ResponseBody
    @ApiOperation("返钱类型使用分页列表查询方法")
    @RequestMapping(value = "/money/list", method = RequestMethod.POST)
    public RestResponse queryRebateMoneyUsedRecord(@RequestBody RebateUsedRecordListReqDto rebateUsedRecordListReqDto) {
        return new RestResponse(rebateUsedRecordService.queryRebateMoneyUsedRecord(rebateUsedRecordListReqDto));
    }

    /**
     * @param rebateUsedRecordListReqDto
     * @Description 卖家中心-返积分类型使用分页列表接口
     */
    @ResponseBody
    @ApiOperation("返积分类型使用分页列表查询方法")
    @RequestMapping(value = "/point/list", method = RequestMethod.POST)
    public RestResponse queryRebatePointUsedRecord(@RequestBody RebateUsedRecordListReqDto rebateUsedRecordListReqDto) {
        return new RestResponse(rebateUsedRecordService.queryRebatePointUsedRecord(rebateUsedRecordListReqDto));
    }


    /**
     * @param rebateUsedRecordListReqDto
     * @param response
     * @Description 卖家中心-返利政策使用记录导出方法
     */
    @ResponseBody
    @ApiOperation("返利政策使用记录导出方法")
    @RequestMapping(value = "/export", method = RequestMethod.POST)
    public RestResponse exportRebateUsedRecordList(@RequestBody RebateUsedRecordListReqDto rebateUsedRecordListReqDto, HttpServletResponse response) {
        // A missing rebate type is rejected before any service call, so neither the file name
        // choice below nor the service export sees a null type.
        if (rebateUsedRecordListReqDto.getRebateType() == null || StringUtils.isBlank(rebateUsedRecordListReqDto.getRebateType().toString())) {
            throw new CommonBusinessRuntimeException("导出返利政策使用记录类型传参为空");
        }

        String fileName="返利政策使用记录表";
        // Type 1 selects the money sheet name and 2 the item sheet name; every other value, for
        // example 3 or 0, falls to the points sheet name.
        if(rebateUsedRecordListReqDto.getRebateType()==1){
            fileName="返钱使用记录表";
        }else if(rebateUsedRecordListReqDto.getRebateType()==2){
            fileName="返物使用记录表";
        }else {
            fileName="返积分使用记录表";
        }

        // Rows come back as some subtype of ExcelDto, which is the element type the spreadsheet
        // writer accepts.
        List<? extends ExcelDto> list = rebateUsedRecordService.exportRebateUsedRecordList(rebateUsedRecordListReqDto);
        try {
            // An empty or null list is an error here rather than an empty file;
            // TradeRuntimeException is not an IOException, so it escapes the catch below and
            // reaches the caller.
            if (CollectionUtils.isNotEmpty(list)) {
                String url = exportExcelUtil.downloadExcel(response, fileName, list);
                logger.info("导出返利政策使用记录信息：结束时间" + new Date());
                return new RestResponse(url);
            } else {
                throw new TradeRuntimeException("没有返利政策使用记录信息，无法导出");
            }
        } catch (IOException e) {
            // An I/O failure while writing is printed to standard error and answered with a
            // RestResponse carrying null instead of a URL, so the caller sees no exception.
            e.printStackTrace();
            return new RestResponse(null);
        }
    }


}
