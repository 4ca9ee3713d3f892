package com.valderex.app.trade.service;

import com.valderex.app.trade.dto.coupon.CouponExchangeReqDto;
import com.valderex.app.trade.dto.coupon.CouponRecordPageReqDto;
import com.valderex.app.trade.dto.coupon.CouponRecordResDto;
import com.valderex.app.trade.dto.coupon.CouponTemplateDto;
import com.valderex.app.trade.dto.coupon.CouponTemplatePageReqDto;
import com.valderex.app.trade.dto.coupon.CouponTemplateResDto;
import com.valderex.app.trade.dto.coupon.SaveCouponTemplateReqDto;
import com.valderex.dto.BasePageResDto;

/**
 * Coupon templates, customer coupon records and coupon exchange.
 */
public interface ICouponService {

    /**
     * 保存优惠券模版
     * @param reqDto
     */
    void saveCouponTemplate(SaveCouponTemplateReqDto reqDto);

    /**
     * 修改优惠券模版状态
     * @param id
     * @param status
     */
    void changeCouponTemplateStatus(Long id,Integer status);

    /**
     * 分页查询优惠券模版
     * @param reqDto
     * @return
     */
    BasePageResDto<CouponTemplateDto> queryCouponTemplateByPage(CouponTemplatePageReqDto reqDto);

    /**
     * 根据优惠券ID查询信息
     * @param id
     * @return
     */
    CouponTemplateResDto queryCouponTemplateById(Long id);

    /**
     * 分页查询当前登录用户券列表 or 客户ID中的券列表 0-已领取 1-已使用 2-已过期
     * @param reqDto
     * @return
     */
    BasePageResDto<CouponRecordResDto> queryCustomerCouponByPage(CouponRecordPageReqDto reqDto);

    /**
     * 优惠券兑换接口
     * @param reqDto
     */
    void exchangeCoupon(CouponExchangeReqDto reqDto);

    /**
     * 分页查询当前登录用户已领取的优惠券
     * @param reqDto
     * @return
     */
    BasePageResDto<CouponRecordResDto> queryCustomerCouponSelfByPage(CouponRecordPageReqDto reqDto);

    /**
     * 用户分页获取可领取优惠券列表
     * @param reqDto
     * @return
     */
    BasePageResDto<CouponTemplateDto> queryCouponTemplateAvailableByPage(CouponTemplatePageReqDto reqDto);

}
