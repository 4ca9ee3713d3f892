package com.dtyunxi.yundt.center.promotion.core.api.query;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.CouponTemplatePageDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.CustomerCouponPageDto;
import com.dtyunxi.yundt.center.promotion.core.dto.response.CouponTemplateListDto;
import com.dtyunxi.yundt.center.promotion.core.dto.response.CustomerCouponListDto;
import com.dtyunxi.yundt.center.promotion.core.eo.CouponTemplateEo;
import com.github.pagehelper.PageInfo;

/**
 * Stand-in for the promotion centre's coupon reads.
 */
public interface IValdeRexCouponQueryApi {

    ResponseDto<PageInfo<CouponTemplateListDto>> queryCouponTemplateByPage(CouponTemplatePageDto couponTemplatePageDto);

    ResponseDto<CouponTemplateEo> queryCouponTemplateById(Long id);

    ResponseDto<PageInfo<CustomerCouponListDto>> queryCustomerCouponByPage(CustomerCouponPageDto customerCouponPageDto);
}
