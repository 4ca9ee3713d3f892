package com.dtyunxi.yundt.center.promotion.core.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.util.PageData;
import com.dtyunxi.yundt.center.promotion.core.api.query.IValdeRexCouponQueryApi;
import com.dtyunxi.yundt.center.promotion.core.constants.enums.CouponTemplateStatus;
import com.dtyunxi.yundt.center.promotion.core.dto.request.CouponDeductionQueryDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.CouponTemplatePageDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.CustomerCouponPageDto;
import com.dtyunxi.yundt.center.promotion.core.dto.response.CouponDecutionInfoDto;
import com.dtyunxi.yundt.center.promotion.core.dto.response.CouponTemplateListDto;
import com.dtyunxi.yundt.center.promotion.core.dto.response.CustomerCouponListDto;
import com.dtyunxi.yundt.center.promotion.core.eo.CouponDeductionEo;
import com.dtyunxi.yundt.center.promotion.core.eo.CouponTemplateEo;
import com.github.pagehelper.PageInfo;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;

/**
 * Stand-in for the promotion centre's coupon reads from the centre's store.
 */
public class ValdeRexCouponQueryApiImpl implements IValdeRexCouponQueryApi {

    @Resource
    private PromotionCenterStore promotionCenterStore;

    @Override
    public ResponseDto<PageInfo<CouponTemplateListDto>> queryCouponTemplateByPage(CouponTemplatePageDto q) {
        Integer status = q.getCouponTemplateStatus() == null ? null : q.getCouponTemplateStatus().getCode();
        boolean sendOut = Boolean.TRUE.equals(q.getFilterSendOut());
        List<CouponTemplateListDto> found = PromotionCenterStore.select(promotionCenterStore.couponTemplates, CouponTemplateEo::getId, e ->
                PromotionCenterStore.is(q.getTenantId(), e.getTenantId()) && PromotionCenterStore.is(q.getOrgId(), e.getOrgId())
                        && PromotionCenterStore.in(q.getOrgIds(), e.getOrgId()) && PromotionCenterStore.has(q.getTemplateName(), e.getTemplateName())
                        && PromotionCenterStore.is(status, e.getCouponTemplateStatus())
                        && (!sendOut || (CouponTemplateStatus.ON_SALE.getCode().equals(e.getCouponTemplateStatus())
                                && (e.getTotal() == null || e.getSendCount() < e.getTotal()))))
                .stream().map(e -> {
                    CouponTemplateListDto row = new CouponTemplateListDto();
                    BeanUtils.copyProperties(e, row);
                    return row;
                }).collect(Collectors.toList());
        return ResponseDto.success(PageData.of(found, q.getPageNum(), q.getPageSize()));
    }

    @Override
    public ResponseDto<CouponTemplateEo> queryCouponTemplateById(Long id) {
        CouponTemplateEo eo = id == null ? null : promotionCenterStore.couponTemplates.get(id);
        if (eo == null) {
            return ResponseDto.failure("优惠券模板不存在: " + id);
        }
        return ResponseDto.success(PromotionCenterStore.copy(eo));
    }

    @Override
    public ResponseDto<PageInfo<CustomerCouponListDto>> queryCustomerCouponByPage(CustomerCouponPageDto q) {
        Integer status = q.getCustomerStatus() == null ? null : q.getCustomerStatus().getCode();
        Date now = new Date();
        boolean currentValid = Boolean.TRUE.equals(q.getFilterCurrentValid());
        List<CustomerCouponListDto> found = PromotionCenterStore.select(promotionCenterStore.customerCoupons, CustomerCouponListDto::getId, c ->
                PromotionCenterStore.is(q.getOrgId(), c.getOrgId()) && PromotionCenterStore.in(q.getOrgIds(), c.getOrgId())
                        && PromotionCenterStore.is(q.getTemplateId(), c.getTemplateId())
                        && PromotionCenterStore.is(q.getCustomerIdentify(), c.getCustomerIdentify())
                        && PromotionCenterStore.in(q.getCustomerOrgIds(), c.getCustomerIdentify())
                        && PromotionCenterStore.is(q.getCustomerTenantId(), c.getCustomerTenantId())
                        && PromotionCenterStore.is(status, c.getCustomerStatus())
                        && (!currentValid || PromotionCenterStore.within(now, c.getValidBeginTime(), c.getValidEndTime())));
        return ResponseDto.success(PageData.of(found, q.getPageNum(), q.getPageSize()));
    }

    @Override
    public ResponseDto<PageInfo<CouponDeductionEo>> queryCouponDeductionByPage(CouponDeductionQueryDto q) {
        return ResponseDto.success(PageData.of(deductions(q), q.getPageNum(), q.getPageSize()));
    }

    @Override
    public ResponseDto<PageInfo<CouponDecutionInfoDto>> queryCouponDeductionInfoByPage(CouponDeductionQueryDto q) {
        List<CouponDecutionInfoDto> found = deductions(q).stream().map(d -> {
            CouponDecutionInfoDto row = new CouponDecutionInfoDto();
            BeanUtils.copyProperties(d, row);
            CustomerCouponListDto coupon = d.getCouponId() == null ? null : promotionCenterStore.customerCoupons.get(d.getCouponId());
            CouponTemplateEo template = d.getCouponTemplateId() == null ? null : promotionCenterStore.couponTemplates.get(d.getCouponTemplateId());
            if (coupon != null) {
                row.setCouponCode(row.getCouponCode() == null ? coupon.getTemplateCode() : row.getCouponCode());
                row.setCouponName(coupon.getTemplateName());
                row.setCouponAmount(row.getCouponAmount() == null ? coupon.getCouponAmount() : row.getCouponAmount());
            } else if (template != null) {
                row.setCouponName(template.getTemplateName());
            }
            return row;
        }).collect(Collectors.toList());
        return ResponseDto.success(PageData.of(found, q.getPageNum(), q.getPageSize()));
    }

    private List<CouponDeductionEo> deductions(CouponDeductionQueryDto q) {
        return PromotionCenterStore.select(promotionCenterStore.couponDeductions, CouponDeductionEo::getId,
                d -> PromotionCenterStore.is(q.getOrderId(), d.getOrderId()) && PromotionCenterStore.is(q.getCouponId(), d.getCouponId()));
    }
}
