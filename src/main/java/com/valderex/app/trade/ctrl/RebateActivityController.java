/*
 * Exposes the rebate-policy REST endpoints. Most handlers pass their bound request straight to the
 * injected rebate-activity service and wrap the result in a RestResponse. One exception is the
 * per-customer rebate lookup, which goes to the order service. The other is the export, which
 * gathers three lists from the rebate service into one array and hands it to ExportExcelUtil. The
 * handlers keep no state between calls.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.order.ActivityReqDto;
import com.valderex.app.trade.dto.promotion.RebateActivityAddReqDto;
import com.valderex.app.trade.dto.promotion.RebateActivityDetailReqDto;
import com.valderex.app.trade.dto.promotion.RebateActivityDetailResDto;
import com.valderex.app.trade.dto.promotion.RebateActivityItemResDto;
import com.valderex.app.trade.dto.promotion.RebateActivityModifyStatusReqDto;
import com.valderex.app.trade.dto.promotion.RebateActivityPageQueryBlurryReqDto;
import com.valderex.app.trade.dto.promotion.RebateActivityPageQueryBlurryResDto;
import com.valderex.app.trade.dto.promotion.RebateActivityPageQueryReqDto;
import com.valderex.app.trade.dto.promotion.RebateActivityUpdateCusReqDto;
import com.valderex.app.trade.dto.promotion.RebateDetailItemPageRes;
import com.valderex.app.trade.excel.ExcelDto;
import com.valderex.app.trade.excel.dto.ReturnBenefitDto;
import com.valderex.app.trade.service.IOrderService;
import com.valderex.app.trade.service.IRebateActivityService;
import com.valderex.app.trade.util.ExportExcelUtil;
import com.valderex.dto.BasePageResDto;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description:返利政策对外接口控制层
 */

@RestController
@Api(tags = "返利政策接口")
@RequestMapping("/v1/yingzi/trade/rebateActivity")
public class RebateActivityController implements IRebateActivityController {
    private Logger logger = LoggerFactory.getLogger(RebateActivityController.class);

    @Autowired
    private IRebateActivityService rebateActivityService;
    /**
     * Used only by the per-customer rebate lookup.
     */
    @Autowired
    private IOrderService orderService;
    /**
     * Used only by the export handler to turn the rebate, goods and customer lists into one Excel
     * file.
     */
    @Autowired
    private ExportExcelUtil exportExcelUtil;

    /**
     * 新增返利政策
     *
     * @param rebateActivityAddReqDto 返利政策新增信息
     * @return 新增ID
     */
    @ResponseBody
    @ApiOperation("新增返利政策")
    @RequestMapping(value = "/save", method = RequestMethod.POST)
    public RestResponse addActivity(@RequestBody RebateActivityAddReqDto rebateActivityAddReqDto) {
        RestResponse restResponse = new RestResponse();
        // The new ID is returned as a String in the data field, and a null ID from the service
        // leaves the data null.
        Long id = rebateActivityService.addActivity(rebateActivityAddReqDto);
        restResponse.setData(null != id ? String.valueOf(id) : null);
        return restResponse;
    }

    /**
     * 更新返利活动的客户信息
     *
     * @param updateCusReqDto 更新请求参数
     * @return 成功信息
     */
    @ResponseBody
    @ApiOperation("更新返利政策")
    @RequestMapping(value = "/updateCus", method = RequestMethod.POST)
    public RestResponse updateActivity(@RequestBody RebateActivityUpdateCusReqDto updateCusReqDto) {
        // Only customer information is updated through this call; the service returns nothing, so
        // the caller receives SUCCESS on a normal return.
        rebateActivityService.updateActivityCus(updateCusReqDto);
        return RestResponse.SUCCESS;
    }

    /**
     * 禁用/启用返利活动
     * @param rebateActivityModifyStatusReqDto 修改反利活动参数信息dto
     * @return 成功信息
     */
    @ResponseBody
    @ApiOperation("禁用/启用返利政策")
    @RequestMapping(value = "/status/update", method = RequestMethod.POST)
    public RestResponse deleteActivity(@RequestBody RebateActivityModifyStatusReqDto rebateActivityModifyStatusReqDto) {
        // The DTO decides whether the policy is enabled or disabled; the handler itself does not
        // choose.
        rebateActivityService.disableActivity(rebateActivityModifyStatusReqDto);
        return RestResponse.SUCCESS;
    }

    /**
     * 查询返利政策详情
     *
     * @param rebateActibityDetailReqDto 查询条件
     * @return 返利政策详情
     */
    @ResponseBody
    @ApiOperation("查询返利政策详情")
    @RequestMapping(value = "/detail/get", method = RequestMethod.POST)
    public RestResponse getActivity(@RequestBody RebateActivityDetailReqDto rebateActibityDetailReqDto) {
        RebateActivityDetailResDto activity = rebateActivityService.getActivity(rebateActibityDetailReqDto);
        return new RestResponse(activity);
    }

    /**
     * 按条件分页返利查询
     * @param rebateActivityQueryReqDto   返利活动查询参数dto
     * @return 分页返回结果
     */
    @ResponseBody
    @ApiOperation("按条件分页查询返利政策")
    @RequestMapping(value = "/list/byCondition/get", method = RequestMethod.POST)
    public RestResponse getPageActivityByCondition(@RequestBody RebateActivityPageQueryReqDto rebateActivityQueryReqDto){
        // The service returns a generic BasePageResDto, which is passed back unchanged as data.
        BasePageResDto pageActivityByCondition = rebateActivityService.getPageActivityByCondition(rebateActivityQueryReqDto);
        return new RestResponse(pageActivityByCondition);
    }

    /**
     * 按条件查询导出返利政策
     * @param rebateActivityQueryReqDto 返利活动查询参数dto
     * @return 导出成功的excel文件路径，无数据或导出失败时为空
     */
    @ResponseBody
    @ApiOperation(value = "按条件查询导出返利政策")
    @RequestMapping(value = "/list/byCondition/export", method = RequestMethod.POST)
    public RestResponse exportByConditon(@RequestBody RebateActivityPageQueryReqDto rebateActivityQueryReqDto, HttpServletResponse response) {
        ReturnBenefitDto returnBenefitDto = rebateActivityService.getReturnBenefitByContditon(rebateActivityQueryReqDto);
        // Export proceeds only when the main rebate list is non-null and non-empty; the goods and
        // customer lists are not checked and may still be empty or null.
        if (returnBenefitDto != null && CollectionUtils.isNotEmpty(returnBenefitDto.getReturnBenefitExcelDtoList())){
            String url = null;
            // A raw List array is created because Java cannot create arrays of a generic type.
            // Index 0 holds rebates, 1 goods and 2 customers, and that order is passed to
            // downloadExcel unchanged.
            List<? extends ExcelDto> [] lists = new List[3];
            lists[0] = returnBenefitDto.getReturnBenefitExcelDtoList();
            lists[1] = returnBenefitDto.getReturnGoodsExcelDtoList();
            lists[2] = returnBenefitDto.getReturnCustomerExcelDtoList();
            try{
                // An IOException here falls through to the final null-data response, so a failed
                // export looks the same to the caller as an export with no data; other exceptions
                // still propagate.
                url = exportExcelUtil.downloadExcel(response,"返利政策表",lists);
                return new RestResponse(url);
            }catch (IOException e){
                // 导出失败时返回空数据
            }
        }
        return new RestResponse(null);
    }

    /**
     * 导入返利政策
     * @param tenantId 租户
     * @param filePath 导入文件路径
     */
    @ResponseBody
    @ApiOperation(value = "导入价格政策")
    @RequestMapping(value = "/import", method = RequestMethod.POST)
    public RestResponse importRebateActivity(@RequestParam String tenantId, @RequestParam String filePath) {
        // Both parameters are Strings and are passed tenant first, file path second, the reverse
        // of the price import. Swapping them would still compile. The response carries null data
        // rather than SUCCESS.
        rebateActivityService.importRebate(tenantId, filePath);
        return new RestResponse(null);
    }

    /**
     * 按姓名/编码和返利类型分页查询返利政策
     *
     * @param rebateActivityPageQueryBlurryReqDto 请求参数
     * @return RestResponse
     */
    @ResponseBody
    @ApiOperation(value = "按姓名/编码和返利类型分页查询返利政策", response = RebateActivityPageQueryBlurryResDto.class)
    @RequestMapping(value = "/list/byBlurryCondition/get", method = RequestMethod.POST)
    public RestResponse getPageActivityByBlurryCondition(@RequestBody RebateActivityPageQueryBlurryReqDto rebateActivityPageQueryBlurryReqDto) {
        // Blurry matching on name or code and on rebate type is done inside the service; the page
        // result is returned as is.
        BasePageResDto basePageResDto = rebateActivityService.getPageActivityByBlurryCondition(rebateActivityPageQueryBlurryReqDto);
        return new RestResponse(basePageResDto);
    }

    /**
     * @description 卖家中心通过活动ID查询活动关联返利商品
     * @param rebateDetailItemPage 请求参数
     * @return 分页返回结果
     */
    @ResponseBody
    @ApiOperation("卖家中心通过活动ID查询活动关联返利商品")
    @RequestMapping(value = "/list/getPageActivityItemByActivityId",method = RequestMethod.POST)
    public RestResponse getPageActivityItemByActivityId(@RequestBody RebateDetailItemPageRes rebateDetailItemPage) {
        // The same service method name is called with a RebateDetailItemPageRes, so which service
        // overload runs is fixed by this argument's declared type.
        BasePageResDto list = rebateActivityService.getPageActivityByBlurryCondition(rebateDetailItemPage);
        return new RestResponse(list);
    }

    /**
     * 通过客户id查询客户的返利政策信息
     * @param customerId 客户id
     * @return 返利政策信息列表
     */
    @ResponseBody
    @ApiOperation("通过客户id查询客户的返利政策信息")
    @RequestMapping(value = "/list/getRebateByCustomerId", method = RequestMethod.POST)
    public RestResponse getRebateByCustomerId(Long customerId){
        // The parameter has no binding annotation, so Spring fills it from a request parameter
        // named customerId; if that parameter is missing, null is passed to the order service.
        List<ActivityReqDto> list = orderService.getRebateByCustomer(customerId);
        return new RestResponse(list);
    }

    /**
     * 通过返物活动id查询相关返送的商品
     * @param activityId 活动id
     * @return 返送商品列表
     */
    @ResponseBody
    @ApiOperation(value = "通过返物活动id查询相关返送的商品", response = RebateActivityItemResDto.class,httpMethod = "POST")
    @RequestMapping(value = "/RebatingItems/get/byActId", method = RequestMethod.POST)
    public RestResponse getRebatingItemsByActId(@ApiParam(value = "促销活动id",required = true) @RequestParam(required = true, name = "activityId") Long activityId){
        // The activityId parameter is required, so requests without it are rejected before this
        // line runs, and the service's list is returned unchanged.
        List<RebateActivityItemResDto> rebateActivityItemResDtoList = rebateActivityService.getRebatingItemsByActId(activityId);
        return new RestResponse(rebateActivityItemResDtoList);
    }
}
