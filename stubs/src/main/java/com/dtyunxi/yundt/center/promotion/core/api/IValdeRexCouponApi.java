package com.dtyunxi.yundt.center.promotion.core.api;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.promotion.core.constants.enums.CouponExchangeType;
import com.dtyunxi.yundt.center.promotion.core.constants.enums.CouponTemplateStatus;
import com.dtyunxi.yundt.center.promotion.core.dto.request.SaveCouponTemplateDto;

/**
 * Stand-in for the promotion centre's coupon writes.
 */
public interface IValdeRexCouponApi {

    ResponseDto<Void> saveCouponTemplate(SaveCouponTemplateDto saveCouponTemplateDto);

    ResponseDto<Void> changeCouponTemplateStatus(Long templateId, CouponTemplateStatus status);

    /** Gives the customer (org and tenant) one coupon of a template on the shelf with coupons left; answers the coupon id. */
    ResponseDto<Long> exchangeCoupon(Long templateId, Long customerOrgId, Long customerTenantId, CouponExchangeType exchangeType);
}
