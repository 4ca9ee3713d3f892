/*
 * Exposes the promotion-activity REST endpoints for paged search, detail lookup, creation and
 * status change. Each handler passes its request body to the injected promotion service and wraps
 * the result in a RestResponse. Creation is the only place with its own logic: it inspects the
 * request to pick one of two service creation paths. The handlers keep no state between calls.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.promotion.ActivityDetailDto;
import com.valderex.app.trade.dto.promotion.PromotionAddReqDto;
import com.valderex.app.trade.dto.promotion.PromotionDetailReqDto;
import com.valderex.app.trade.dto.promotion.PromotionListByParamReqDto;
import com.valderex.app.trade.dto.promotion.PromotionListRespDto;
import com.valderex.app.trade.dto.promotion.PromotionModifyingStatusReqDto;
import com.valderex.app.trade.service.IPromotionActivityService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 促销活动对外接口控制层
 */
@RestController
@Api(tags = "促销活动接口")
@RequestMapping("/v1/valderex/trade/promotion")
public class PromotionActivityController implements IPromotionActivityController {
    @Autowired
    private IPromotionActivityService promotionActivityService;

    /**
     * 分页查询列表
     */
    @ResponseBody
    @ApiOperation("分页查询列表")
    @RequestMapping(value = "/byParam/get", method = RequestMethod.POST)
    public RestResponse getPageListByParam(@RequestBody PromotionListByParamReqDto promotionListByParamReqDto) {
        // Filtering and paging are done entirely by the service; the returned page object is the
        // data payload.
        PromotionListRespDto promotionListRespDto = promotionActivityService.getPageListByParam(promotionListByParamReqDto);
        return new RestResponse(promotionListRespDto);
    }

    /**
     * 查询某个促销活动详情
     */
    @ResponseBody
    @ApiOperation("查询某个促销活动详情")
    @RequestMapping(value = "/detail/get", method = RequestMethod.POST)
    public RestResponse loadActivityDetail(@RequestBody PromotionDetailReqDto promotionActivityDetailReqDto) {
        // A null detail from the service is returned as null data, not as an error.
        ActivityDetailDto activityDetailDto = promotionActivityService.loadActivityDetail(promotionActivityDetailReqDto);
        return new RestResponse(activityDetailDto);
    }

    /**
     * 新增促销政策
     * 可叠加且仅含一个活动类型为7的促销走单独的创建流程
     *
     * @param promotionAddReqDto 新增促销政策请求参数
     */
    @ResponseBody
    @ApiOperation(value = "创建促销活动", httpMethod = "POST", response = RestResponse.class)
    @RequestMapping(value = "/create", method = RequestMethod.POST)
    public RestResponse createPromotion(@RequestBody PromotionAddReqDto promotionAddReqDto) {
        Long id = null;
        // All three conditions must hold: overlying equals 1, exactly one promotion type, and that
        // type's activityType equals 7. For example, overlying 1 with types [7] goes to
        // createActivityPromotion. Overlying 1 with types [7, 3], or overlying 0 with [7], goes to
        // createPromotion.
        if (promotionAddReqDto.getOverlying() == 1 && promotionAddReqDto.getPromotionTypeReqDtoList().size() == 1 && promotionAddReqDto.getPromotionTypeReqDtoList().get(0).getActivityType() == 7) {
                id = promotionActivityService.createActivityPromotion(promotionAddReqDto);
        } else {
            id = promotionActivityService.createPromotion(promotionAddReqDto);
        }
        // Both creation paths return the new promotion's Long ID, which is returned unchanged as
        // data.
        return new RestResponse(id);
    }

    /**
     * 修改促销活动状态
     * @param promotionModifyingStatusReqDto 政策修改状态请求dto
     * @return 是否成功
     */
    @ResponseBody
    @ApiOperation(value = "修改促销活动状态", httpMethod = "POST", response = RestResponse.class)
    @RequestMapping(value = "/status/modify", method = RequestMethod.POST)
    public RestResponse modifyPromotionStatus(@RequestBody PromotionModifyingStatusReqDto promotionModifyingStatusReqDto) {
        // The service returns nothing, so the caller sees SUCCESS on a normal return, with no
        // resulting state echoed back.
        promotionActivityService.modifyPromotionStatus(promotionModifyingStatusReqDto);
        return RestResponse.SUCCESS;
    }
}
