package com.dtyunxi.yundt.center.promotion.core.api;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.promotion.core.constants.enums.CouponExchangeType;
import com.dtyunxi.yundt.center.promotion.core.constants.enums.CouponTemplateStatus;
import com.dtyunxi.yundt.center.promotion.core.constants.enums.CustomerCouponStatus;
import com.dtyunxi.yundt.center.promotion.core.dto.request.SaveCouponTemplateDto;
import com.dtyunxi.yundt.center.promotion.core.eo.CouponDeductionEo;

/**
 * Stand-in for the promotion centre's coupon writes.
 */
public interface IValdeRexCouponApi {

    ResponseDto<Void> saveCouponTemplate(SaveCouponTemplateDto saveCouponTemplateDto);

    ResponseDto<Void> changeCouponTemplateStatus(Long templateId, CouponTemplateStatus status);

    /** Gives the customer (org and tenant) one coupon of a template on the shelf with coupons left; answers the coupon id. */
    ResponseDto<Long> exchangeCoupon(Long templateId, Long customerOrgId, Long customerTenantId, CouponExchangeType exchangeType);

    /** Records the order's use of the coupon; the coupon is then held by the order (status 1) or used (2). */
    ResponseDto<Void> useCoupon(CouponDeductionEo couponDeductionEo);

    /** Gives the coupon back from the order: its use is dropped and the coupon is received again. */
    ResponseDto<Void> releaseCoupon(Long orderId, Long couponId);

    /** Sets the coupon's status (and, for used, its use by an order). */
    ResponseDto<Void> changeCustomerCouponStatus(Long couponId, CustomerCouponStatus status);
}
