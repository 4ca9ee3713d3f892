/*
 * Exposes coupon-template and coupon-exchange POST endpoints under /v1/valderex/trade/coupon, each
 * delegating to ICouponService and wrapping the result in a RestResponse. Most endpoints bind a
 * JSON body. OnSale, downSale and queryCouponTemplateById instead take a bare Long, which Spring
 * binds from a request parameter rather than from the body. Listing and delisting share the single
 * service method changeCouponTemplateStatus and differ only in the status code they pass. Writes
 * return the shared RestResponse.SUCCESS constant, and queries return whatever the service
 * produced.
 */
package com.valderex.app.trade.ctrl;

import com.alibaba.fastjson.JSONObject;
import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.coupon.CouponExchangeReqDto;
import com.valderex.app.trade.dto.coupon.CouponRecordPageReqDto;
import com.valderex.app.trade.dto.coupon.CouponTemplatePageReqDto;
import com.valderex.app.trade.dto.coupon.SaveCouponTemplateReqDto;
import com.valderex.app.trade.service.ICouponService;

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
 * @desc 优惠券管理
 */
@RestController
@Api(tags = "优惠券管理接口")
@RequestMapping("/v1/valderex/trade/coupon")
public class CouponController implements ICouponController {

    /**
     * This is a per-instance logger, and in this class only exchangeCoupon writes to it.
     */
    Logger logger = LoggerFactory.getLogger(CouponController.class);

    @Autowired
    private ICouponService couponService ;

    /**
     * @desc 新增优惠券
     */
    @ResponseBody
    @ApiOperation(value = "新增优惠券")
    @RequestMapping(value = "/saveCouponTemplate",method = RequestMethod.POST)
    public RestResponse saveCouponTemplate(@RequestBody SaveCouponTemplateReqDto reqDto){
        couponService.saveCouponTemplate(reqDto);
        return RestResponse.SUCCESS;
    }


    /**
     * @desc 优惠券上架
     */
    @ResponseBody
    @ApiOperation(value = "上架")
    @RequestMapping(value = "/OnSale",method = RequestMethod.POST)
    public RestResponse OnSale(Long templateId){
        // templateId has no @RequestBody, so Spring reads it from a query or form parameter named
        // templateId, and it arrives as null if that parameter is absent. Listing passes status
        // code 2 to the shared service method.
        couponService.changeCouponTemplateStatus(templateId,2);
        return RestResponse.SUCCESS;
    }

    /**
     * @desc 优惠券下架
     */
    @ResponseBody
    @ApiOperation(value = "下架")
    @RequestMapping(value = "/downSale",method = RequestMethod.POST)
    public RestResponse downSale(Long templateId){
        // Delisting calls the same service method with status code 3, so the two codes here must
        // match what changeCouponTemplateStatus expects.
        couponService.changeCouponTemplateStatus(templateId,3);
        return RestResponse.SUCCESS;
    }

    /**
     * @desc 分页查询优惠券模板
     */
    @ResponseBody
    @ApiOperation(value = "分页查询模板")
    @RequestMapping(value = "/queryCouponTemplateByPage",method = RequestMethod.POST)
    public RestResponse queryCouponTemplateByPage( @RequestBody  CouponTemplatePageReqDto reqDto ){
        return new RestResponse(couponService.queryCouponTemplateByPage(reqDto));
    }

    /**
     * @desc 分页查询可以兑换的优惠券模板
     */
    @ResponseBody
    @ApiOperation(value = "分页查询可以兑换的模板")
    @RequestMapping(value = "/queryCouponTemplateAvailableByPage",method = RequestMethod.POST)
    public RestResponse queryCouponTemplateAvailableByPage( @RequestBody  CouponTemplatePageReqDto reqDto ){
        // This takes the same request DTO as /queryCouponTemplateByPage. The service decides which
        // templates count as exchangeable.
        return new RestResponse(couponService.queryCouponTemplateAvailableByPage(reqDto));
    }

    /**
     * @desc 根据id查询模板详情
     */
    @ResponseBody
    @ApiOperation(value = "获取模板详情")
    @RequestMapping(value = "/queryCouponTemplateById",method = RequestMethod.POST)
    public RestResponse queryCouponTemplateById( Long id){
        // Like the status endpoints, id is bound from a request parameter, not from a JSON body.
        return new RestResponse(couponService.queryCouponTemplateById(id));
    }

    /**
     * @desc 分页查询收客户优惠券兑换记录
     */
    @ResponseBody
    @ApiOperation(value = "分页查收客户优惠券兑换记录")
    @RequestMapping(value = "/queryCustomerCouponByPage",method = RequestMethod.POST)
    public RestResponse queryCustomerCouponByPage( @RequestBody CouponRecordPageReqDto reqDto){
        return new RestResponse(couponService.queryCustomerCouponByPage(reqDto));
    }


    /**
     * @desc 优惠券兑换
     */
    @ResponseBody
    @ApiOperation(value = "优惠券兑换")
    @RequestMapping(value = "/exchangeCoupon",method = RequestMethod.POST)
    public RestResponse exchangeCoupon(@RequestBody CouponExchangeReqDto reqDto){
        // The whole request is serialized with fastjson and logged before the exchange runs, so
        // the input is recorded even when the service call throws.
        logger.info("类名：CouponController，方法：exchangeCoupon， 入参：{}", JSONObject.toJSONString(reqDto));
        couponService.exchangeCoupon(reqDto);
        return RestResponse.SUCCESS;
    }


    /**
     * @desc 经销商分页查询自己的优惠券兑换记录
     */
    @ResponseBody
    @ApiOperation(value = "分页查收经销商自己优惠券兑换记录")
    @RequestMapping(value = "/queryCustomerCouponSelfByPage",method = RequestMethod.POST)
    public RestResponse queryCustomerCouponSelfByPage(@RequestBody CouponRecordPageReqDto reqDto){
        // This takes the same CouponRecordPageReqDto as /queryCustomerCouponByPage. Restricting
        // results to the dealer's own records is left to the separate service method, not to the
        // request type.
        return new RestResponse(couponService.queryCustomerCouponSelfByPage(reqDto));
    }

}
