/*
 * Exposes the order HTTP endpoints under /v1/valderex/trade/order, all POST except the
 * logistics-company list, which is GET. Most handlers read a JSON body, while the record and
 * logistics-type handlers bind ids from request parameters. Nearly every handler forwards its DTO
 * to IOrderService. It then either wraps the returned value in a RestResponse or, for operations
 * with no result, returns the shared RestResponse.SUCCESS once the call completes without
 * throwing. The two logistics handlers build their responses in place without the service. The
 * audit-item export runs the paged query twice to fetch every row, numbers the rows and hands them
 * to ExportExcelUtil.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.BasePageReqDto;
import com.valderex.app.trade.dto.bill.AccountQueryReqDto;
import com.valderex.app.trade.dto.order.BuyerOrderQueryReqDto;
import com.valderex.app.trade.dto.order.NewOrderSaveReqDto;
import com.valderex.app.trade.dto.order.OrderItemAuditPageDto;
import com.valderex.app.trade.dto.order.OrderItemAuditResDto;
import com.valderex.app.trade.dto.order.OrderLogisticsDetailDto;
import com.valderex.app.trade.dto.order.OrderLogisticsDetailResDto;
import com.valderex.app.trade.dto.order.OrderLogisticsReqDto;
import com.valderex.app.trade.dto.order.OrderLogisticsResDto;
import com.valderex.app.trade.dto.order.OrderModifyReqDto;
import com.valderex.app.trade.dto.order.OrderQueryReqDto;
import com.valderex.app.trade.dto.order.OrderReqDto;
import com.valderex.app.trade.dto.order.OrderSaveReqDto;
import com.valderex.app.trade.excel.dto.ToAuditItemExcelDto;
import com.valderex.app.trade.exception.TradeRuntimeException;
import com.valderex.app.trade.service.IOrderService;
import com.valderex.app.trade.util.ExportExcelUtil;
import com.valderex.dto.BasePageResDto;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 订单接口
 */
@RestController
@Api(tags = "订单管理接口")
@RequestMapping(value = "/v1/valderex/trade/order")
public class OrderController implements IOrderController {

    /**
     * Every handler except the two logistics ones delegates to this service, and none of them
     * checks the DTO before passing it on.
     */
    @Autowired
    IOrderService orderService;
    /**
     * Only the export endpoint uses this; it writes the spreadsheet to the servlet response and
     * returns a string that the endpoint sends back.
     */
    @Autowired
    private ExportExcelUtil exportExcelUtil;

    @ResponseBody
    @ApiOperation("卖家-分页查询订单列表")
    @RequestMapping(value = "/getPageList", method = RequestMethod.POST)
    public RestResponse getPageList(@RequestBody OrderQueryReqDto requestDto) {
        // Whatever the service returns, including null, becomes the RestResponse payload, and any
        // exception from the service propagates out of the handler unchanged.
        return new RestResponse(orderService.getPageList(requestDto));
    }

    @ResponseBody
    @ApiOperation("手机端-分页查询订单列表")
    @RequestMapping(value = "/queryPageForMobile", method = RequestMethod.POST)
    public RestResponse queryPageForMobile(@RequestBody OrderQueryReqDto requestDto) {
        return new RestResponse(orderService.queryPageForMobile(requestDto));
    }

    @ResponseBody
    @ApiOperation("买家-分页查询订单列表")
    @RequestMapping(value = "/getBuyerPageList", method = RequestMethod.POST)
    public RestResponse getBuyerPageList(@RequestBody BuyerOrderQueryReqDto requestDto) {
        // The buyer listing takes its own BuyerOrderQueryReqDto, whereas the seller, mobile and
        // APP listings share OrderQueryReqDto and differ only in the service method they call.
        return new RestResponse(orderService.getBuyerPageList(requestDto));
    }

    @ResponseBody
    @ApiOperation("APP分页查询订单列表")
    @RequestMapping(value = "/getAppPageList", method = RequestMethod.POST)
    public RestResponse getAppPageList(@RequestBody OrderQueryReqDto requestDto) {
        return new RestResponse(orderService.getAppPageList(requestDto));
    }

    @ResponseBody
    @ApiOperation("查询订单详情")
    @RequestMapping(value = "/getDetail", method = RequestMethod.POST)
    public RestResponse getDetail(@RequestBody OrderReqDto requestDto) {
        return new RestResponse(orderService.getDetail(requestDto));
    }

    @ResponseBody
    @ApiOperation("编辑订单")
    @RequestMapping(value = "/modify", method = RequestMethod.POST)
    public RestResponse modify(@RequestBody OrderModifyReqDto requestDto) {
        orderService.modify(requestDto);
        // Nothing is returned beyond SUCCESS, which is reached only if the service call returns
        // normally; a thrown exception replaces this response.
        return RestResponse.SUCCESS;
    }

    @ResponseBody
    @ApiOperation("订单审核通过")
    @RequestMapping(value = "/auditPass", method = RequestMethod.POST)
    public RestResponse auditPass(@RequestBody OrderReqDto requestDto) {
        // Pass and not-pass are separate endpoints taking the same OrderReqDto, so the outcome is
        // chosen by the URL the client calls, not by a field in the body.
        orderService.auditPass(requestDto);
        return RestResponse.SUCCESS;
    }

    @ResponseBody
    @ApiOperation("订单审核不通过")
    @RequestMapping(value = "/auditNotPass", method = RequestMethod.POST)
    public RestResponse auditNotPass(@RequestBody OrderReqDto requestDto) {
        orderService.auditNotPass(requestDto);
        return RestResponse.SUCCESS;
    }

    @ResponseBody
    @ApiOperation("删除草稿")
    @RequestMapping(value = "/deleteOrder", method = RequestMethod.POST)
    public RestResponse deleteOrder(@RequestBody OrderReqDto requestDto) {
        orderService.deleteOrder(requestDto);
        return RestResponse.SUCCESS;
    }

    @ResponseBody
    @ApiOperation("手工下单")
    @RequestMapping(value = "/handOrder", method = RequestMethod.POST)
    public RestResponse handOrder(@RequestBody OrderSaveReqDto requestDto) {
        // Manual ordering maps to the service's add method with an OrderSaveReqDto, whereas
        // createOrder calls create with a NewOrderSaveReqDto.
        return new RestResponse(orderService.add(requestDto));
    }

    @ResponseBody
    @ApiOperation("获取物流公司列表")
    @RequestMapping(value = "/getLogisticsList", method = RequestMethod.GET)
    public RestResponse getLogisticsList() {
        // The list has a single entry with company code "1", set here without consulting the
        // service, so every call gets the same list.
        OrderLogisticsResDto orderLogisticsResDto = new OrderLogisticsResDto();
        orderLogisticsResDto.setLogisticsCompany("1");
        orderLogisticsResDto.setLogisticsCompanyDesc("自营配送");
        List<OrderLogisticsResDto> orderLogisticsResDtos = new ArrayList<>();
        orderLogisticsResDtos.add(orderLogisticsResDto);
        return new RestResponse(orderLogisticsResDtos);
    }

    @ResponseBody
    @ApiOperation("获取物流详情")
    @RequestMapping(value = "/getLogisticsDetail", method = RequestMethod.POST)
    public RestResponse getLogisticsDetail(@RequestBody OrderLogisticsReqDto requestDto) {
        // The request body is accepted but not read, and the response carries logistics id 1 and
        // the fixed company fields set below, with the same company code that getLogisticsList
        // offers.
        OrderLogisticsDetailResDto orderLogisticsDetailResDto = new OrderLogisticsDetailResDto();
        List<OrderLogisticsDetailDto> orderLogisticsDetailDtos = new ArrayList<>();
        orderLogisticsDetailResDto.setLogisticsId(1L);
        orderLogisticsDetailResDto.setLogisticsCompany("1");
        orderLogisticsDetailResDto.setLogisticsCompanyDesc("自营物流");
        orderLogisticsDetailResDto.setLogisticsCompanyPhone("0000-00000000");
        orderLogisticsDetailResDto.setLogisticsUrl("");

        OrderLogisticsDetailDto orderLogisticsDetailDto = new OrderLogisticsDetailDto();
        // Each detail entry is stamped with the current time when it is built, so both entries
        // carry the request time rather than stored event times.
        orderLogisticsDetailDto.setLogisticsTime(new Date());
        orderLogisticsDetailDto.setLogisticsDetail("订单已接受");
        orderLogisticsDetailDtos.add(orderLogisticsDetailDto);

        // A fresh instance is needed here, because reusing the first object would add the same
        // entry twice and overwrite its text.
        orderLogisticsDetailDto = new OrderLogisticsDetailDto();
        orderLogisticsDetailDto.setLogisticsTime(new Date());
        orderLogisticsDetailDto.setLogisticsDetail("订单已出库");
        orderLogisticsDetailDtos.add(orderLogisticsDetailDto);
        orderLogisticsDetailResDto.setLogisticsDetails(orderLogisticsDetailDtos);

        return new RestResponse(orderLogisticsDetailResDto);
    }

    @ResponseBody
    @ApiOperation("收货")
    @RequestMapping(value = "/receive", method = RequestMethod.POST)
    public RestResponse receive(@RequestBody OrderReqDto requestDto) {
        orderService.receive(requestDto);
        return RestResponse.SUCCESS;
    }

    @ResponseBody
    @ApiOperation("创建订单")
    @RequestMapping(value = "/createOrder", method = RequestMethod.POST)
    public RestResponse createOrder(@RequestBody NewOrderSaveReqDto requestDto) {
        return new RestResponse(orderService.create(requestDto));
    }

    @ResponseBody
    @ApiOperation("修改订单")
    @RequestMapping(value = "/updateOrder", method = RequestMethod.POST)
    public RestResponse updateOrder(@RequestBody NewOrderSaveReqDto requestDto) {
        // This shares NewOrderSaveReqDto with createOrder, but unlike create it sends back only
        // SUCCESS and not what the service produces.
        orderService.update(requestDto);
        return RestResponse.SUCCESS;
    }
    
    @ResponseBody
    @ApiOperation("根据订单id查询返利政策使用记录")
    @RequestMapping(value = "/getRebateRecord", method = RequestMethod.POST)
    public RestResponse getRebateRecord(Long orderId) {
        // orderId has no @RequestBody, so Spring binds it from a request parameter; this endpoint
        // and getActivityRecord call the same service method and differ only in the constant
        // second argument.
        return new RestResponse(orderService.getRebateRecord(orderId, 2));
    }
    
    @ResponseBody
    @ApiOperation("根据订单id查询活动使用记录")
    @RequestMapping(value = "/getActivityRecord", method = RequestMethod.POST)
    public RestResponse getActivityRecord(Long orderId) {
        return new RestResponse(orderService.getRebateRecord(orderId, 3));
    }
    
    @ResponseBody
    @ApiOperation("根据当前用户查询供应商")
    @RequestMapping(value = "/getSupplierListByUser", method = RequestMethod.POST)
    public RestResponse getSupplierListByUser(@RequestBody BasePageReqDto dto) {
        return new RestResponse(orderService.getSupplierListByUser(dto));
    }
    
    @ResponseBody
    @ApiOperation("根据组织(供应商)ID查询对应组织(供应商)的商品具有的物流方式类型种类")
    @RequestMapping(value = "/selectItemLogisticsType", method = RequestMethod.POST)
    public RestResponse selectItemLogisticsType(Long orgId) {
        // orgId is bound from a request parameter rather than from the body.
        return new RestResponse(orderService.selectItemLogisticsType(orgId));
    }
        
    @ResponseBody
    @ApiOperation("取消订单")
    @RequestMapping(value = "/cancel", method = RequestMethod.POST)
    public RestResponse cancel(@RequestBody OrderReqDto dto) {
        orderService.cancel(dto);
        return RestResponse.SUCCESS;
    }
        
    @ResponseBody
    @ApiOperation("获取账务信息")
    @RequestMapping(value = "/getAccountInfo", method = RequestMethod.POST)
    public RestResponse getAccountInfo(@RequestBody AccountQueryReqDto dto) {
        return new RestResponse(orderService.getAccountInfo(dto));
    }

    @ResponseBody
    @ApiOperation("分页查询待审核订单中的物料")
    @RequestMapping(value = "/queryAuditOrderItem", method = RequestMethod.POST)
    public RestResponse queryAuditOrderItem(@RequestBody OrderItemAuditPageDto dto) {
        return new RestResponse(orderService.queryAuditOrderItem(dto));
    }

    @ResponseBody
    @ApiOperation("导出待审核订单中的物料")
    @RequestMapping(value = "/exportAuditOrderItem", method = RequestMethod.POST)
    public RestResponse exportAudtiOrderItem(@RequestBody OrderItemAuditPageDto dto, HttpServletResponse response){
        // This first query only finds how many rows match; the page settings the client sent
        // decide what it returns, and they are overwritten below.
        BasePageResDto<OrderItemAuditResDto> orderPageResDto = orderService.queryAuditOrderItem(dto);
        // With no result or zero matches, no file is written and the payload is null, so callers
        // must read a null body as nothing to export.
        if(orderPageResDto == null || orderPageResDto.getTotal() == 0){
            return new RestResponse(null);
        }
        // Asking for page 1 with a page size equal to the total fetches every match in one call;
        // for example, a total of 37 becomes pageNum 1 and pageSize 37, with the total narrowed to
        // int for the setter.
        dto.setPageNum(1);
        dto.setPageSize((int)orderPageResDto.getTotal());
        orderPageResDto = orderService.queryAuditOrderItem(dto);
        List<OrderItemAuditResDto> orderItemAuditResDtos = orderPageResDto.getList();
        List<ToAuditItemExcelDto> toAuditItemExcelDtos = new ArrayList<>();
        // Row numbers start at 1 because the counter is incremented before use, so the first item
        // gets 1 and the 37th gets 37.
        int i = 0;
        for (OrderItemAuditResDto orderItemAuditResDto : orderItemAuditResDtos) {
            i++;
            ToAuditItemExcelDto toAuditItemExcelDto = new ToAuditItemExcelDto();
            toAuditItemExcelDto.setRowNo(i);
            // Spring copies the same-named readable properties from the query result onto the
            // Excel row; properties present on only one side are left untouched.
            BeanUtils.copyProperties(orderItemAuditResDto,toAuditItemExcelDto);
            toAuditItemExcelDtos.add(toAuditItemExcelDto);
        }
        try {
            // The sheet name is fixed, and the string returned by downloadExcel becomes the
            // response payload.
            String url = exportExcelUtil.downloadExcel(response,"待审核订单物料表",toAuditItemExcelDtos);
            return new RestResponse(url);
        } catch (IOException e) {
            // The handler does not declare IOException, so it is rethrown as TradeRuntimeException
            // with a fixed message and without the original exception attached.
            throw new TradeRuntimeException("导出模板，IO异常");
        }
    }
}
