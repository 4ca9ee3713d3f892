/*
 * Declares nine endpoint methods returning RestResponse. Template methods take a
 * SaveCouponTemplateReqDto, a CouponTemplatePageReqDto or a boxed template id. Customer-coupon
 * methods take CouponRecordPageReqDto or CouponExchangeReqDto.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.coupon.CouponExchangeReqDto;
import com.valderex.app.trade.dto.coupon.CouponRecordPageReqDto;
import com.valderex.app.trade.dto.coupon.CouponTemplatePageReqDto;
import com.valderex.app.trade.dto.coupon.SaveCouponTemplateReqDto;

/**
 * Endpoints of CouponController (the mappings are on the controller).
 */
public interface ICouponController {

    RestResponse saveCouponTemplate(SaveCouponTemplateReqDto reqDto);

    RestResponse OnSale(Long templateId);

    RestResponse downSale(Long templateId);

    RestResponse queryCouponTemplateByPage(CouponTemplatePageReqDto reqDto);

    /**
     * Shares CouponTemplatePageReqDto with queryCouponTemplateByPage, so both paged template
     * queries accept the same filter fields.
     */
    RestResponse queryCouponTemplateAvailableByPage(CouponTemplatePageReqDto reqDto);

    RestResponse queryCouponTemplateById(Long id);

    RestResponse queryCustomerCouponByPage(CouponRecordPageReqDto reqDto);

    RestResponse exchangeCoupon(CouponExchangeReqDto reqDto);

    /**
     * Uses the same CouponRecordPageReqDto as queryCustomerCouponByPage, so any change to that DTO
     * reaches both customer-coupon pages.
     */
    RestResponse queryCustomerCouponSelfByPage(CouponRecordPageReqDto reqDto);
}
