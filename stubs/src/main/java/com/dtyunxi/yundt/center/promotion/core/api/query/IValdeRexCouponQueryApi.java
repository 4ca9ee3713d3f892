package com.dtyunxi.yundt.center.promotion.core.api.query;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.CouponDeductionQueryDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.CouponTemplatePageDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.CustomerCouponPageDto;
import com.dtyunxi.yundt.center.promotion.core.dto.response.CouponDecutionInfoDto;
import com.dtyunxi.yundt.center.promotion.core.dto.response.CouponTemplateListDto;
import com.dtyunxi.yundt.center.promotion.core.dto.response.CustomerCouponListDto;
import com.dtyunxi.yundt.center.promotion.core.eo.CouponDeductionEo;
import com.dtyunxi.yundt.center.promotion.core.eo.CouponTemplateEo;
import com.github.pagehelper.PageInfo;

/**
 * Stand-in for the promotion centre's coupon reads.
 */
public interface IValdeRexCouponQueryApi {

    ResponseDto<PageInfo<CouponTemplateListDto>> queryCouponTemplateByPage(CouponTemplatePageDto couponTemplatePageDto);

    ResponseDto<CouponTemplateEo> queryCouponTemplateById(Long id);

    ResponseDto<PageInfo<CustomerCouponListDto>> queryCustomerCouponByPage(CustomerCouponPageDto customerCouponPageDto);

    /** The coupon uses (of the order, of the coupon), newest first. */
    ResponseDto<PageInfo<CouponDeductionEo>> queryCouponDeductionByPage(CouponDeductionQueryDto couponDeductionQueryDto);

    /** The same, each with its template's code, name and amount. */
    ResponseDto<PageInfo<CouponDecutionInfoDto>> queryCouponDeductionInfoByPage(CouponDeductionQueryDto couponDeductionQueryDto);
}
