package com.dtyunxi.yundt.center.promotion.core.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.promotion.core.api.IValdeRexCouponApi;
import com.dtyunxi.yundt.center.promotion.core.constants.enums.CouponExchangeType;
import com.dtyunxi.yundt.center.promotion.core.constants.enums.CouponTemplateStatus;
import com.dtyunxi.yundt.center.promotion.core.constants.enums.CustomerCouponStatus;
import com.dtyunxi.yundt.center.promotion.core.dto.request.SaveCouponTemplateDto;
import com.dtyunxi.yundt.center.promotion.core.dto.response.CustomerCouponListDto;
import com.dtyunxi.yundt.center.promotion.core.eo.CouponDeductionEo;
import com.dtyunxi.yundt.center.promotion.core.eo.CouponTemplateEo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;

/**
 * Stand-in for the promotion centre's coupon writes, kept in the centre's store. A new template
 * is NEW with none given out; only a template on the shelf with coupons left gives one by
 * exchange.
 */
public class ValdeRexCouponApiImpl implements IValdeRexCouponApi {

    @Resource
    private PromotionCenterStore promotionCenterStore;

    @Override
    public ResponseDto<Void> saveCouponTemplate(SaveCouponTemplateDto dto) {
        CouponTemplateEo eo = new CouponTemplateEo();
        BeanUtils.copyProperties(dto, eo);
        eo.setId(promotionCenterStore.nextId());
        eo.setSendCount(0);
        eo.setLimitOrderAmount(eo.getLimitOrderAmount() == null ? BigDecimal.ZERO : eo.getLimitOrderAmount());
        eo.setCouponTemplateStatus(CouponTemplateStatus.NEW.getCode());
        eo.setCreateTime(new Date());
        promotionCenterStore.couponTemplates.put(eo.getId(), eo);
        return ResponseDto.success(null);
    }

    @Override
    public ResponseDto<Void> changeCouponTemplateStatus(Long templateId, CouponTemplateStatus status) {
        CouponTemplateEo eo = templateId == null ? null : promotionCenterStore.couponTemplates.get(templateId);
        if (eo == null || status == null) {
            return ResponseDto.failure("优惠券模板不存在或状态无效: " + templateId);
        }
        eo.setCouponTemplateStatus(status.getCode());
        return ResponseDto.success(null);
    }

    @Override
    public synchronized ResponseDto<Long> exchangeCoupon(Long templateId, Long customerOrgId, Long customerTenantId, CouponExchangeType exchangeType) {
        CouponTemplateEo template = templateId == null ? null : promotionCenterStore.couponTemplates.get(templateId);
        if (template == null || !CouponTemplateStatus.ON_SALE.getCode().equals(template.getCouponTemplateStatus())) {
            return ResponseDto.failure("优惠券模板不存在或未上架: " + templateId);
        }
        if (template.getTotal() != null && template.getSendCount() >= template.getTotal()) {
            return ResponseDto.failure("优惠券已兑换完: " + templateId);
        }
        template.setSendCount(template.getSendCount() + 1);
        CustomerCouponListDto coupon = new CustomerCouponListDto();
        BeanUtils.copyProperties(template, coupon);
        coupon.setId(promotionCenterStore.nextId());
        coupon.setTemplateId(templateId);
        coupon.setCustomerIdentify(customerOrgId);
        coupon.setCustomerTenantId(customerTenantId);
        coupon.setCustomerStatus(CustomerCouponStatus.RECEIVED.getCode());
        coupon.setExchangeType(exchangeType == null ? null : exchangeType.getCode());
        coupon.setCreateTime(new Date());
        promotionCenterStore.customerCoupons.put(coupon.getId(), coupon);
        return ResponseDto.success(coupon.getId());
    }

    @Override
    public synchronized ResponseDto<Void> useCoupon(CouponDeductionEo dto) {
        CustomerCouponListDto coupon = dto.getCouponId() == null ? null : promotionCenterStore.customerCoupons.get(dto.getCouponId());
        if (coupon == null) {
            return ResponseDto.failure("优惠券不存在: " + dto.getCouponId());
        }
        CouponDeductionEo eo = PromotionCenterStore.copy(dto);
        eo.setId(promotionCenterStore.nextId());
        eo.setCouponTemplateId(eo.getCouponTemplateId() == null ? coupon.getTemplateId() : eo.getCouponTemplateId());
        promotionCenterStore.couponDeductions.put(eo.getId(), eo);
        coupon.setCustomerStatus(Integer.valueOf(2).equals(eo.getStatus()) ? CustomerCouponStatus.USED.getCode() : CustomerCouponStatus.LOCKED.getCode());
        return ResponseDto.success(null);
    }

    @Override
    public synchronized ResponseDto<Void> releaseCoupon(Long orderId, Long couponId) {
        promotionCenterStore.couponDeductions.values().removeIf(d -> Objects.equals(orderId, d.getOrderId()) && Objects.equals(couponId, d.getCouponId()));
        CustomerCouponListDto coupon = couponId == null ? null : promotionCenterStore.customerCoupons.get(couponId);
        if (coupon != null) {
            coupon.setCustomerStatus(CustomerCouponStatus.RECEIVED.getCode());
        }
        return ResponseDto.success(null);
    }

    @Override
    public synchronized ResponseDto<Void> changeCustomerCouponStatus(Long couponId, CustomerCouponStatus status) {
        CustomerCouponListDto coupon = couponId == null ? null : promotionCenterStore.customerCoupons.get(couponId);
        if (coupon == null || status == null) {
            return ResponseDto.failure("优惠券不存在或状态无效: " + couponId);
        }
        coupon.setCustomerStatus(status.getCode());
        if (status == CustomerCouponStatus.USED) {
            promotionCenterStore.couponDeductions.values().stream().filter(d -> couponId.equals(d.getCouponId())).forEach(d -> d.setStatus(2));
        }
        return ResponseDto.success(null);
    }
}
