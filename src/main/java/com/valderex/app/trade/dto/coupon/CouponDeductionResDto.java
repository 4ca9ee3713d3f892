/*
 * Reports the coupon an order used. It adds the coupon's name to the ids, code and amount that
 * CouponDeductionDto carries, and it has no customer field.
 */
package com.valderex.app.trade.dto.coupon;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The coupon an order used.
 */
public class CouponDeductionResDto implements Serializable {

    private Long couponId;
    private Long couponTemplateId;
    private String couponCode;
    /**
     * couponName is the one field here that CouponDeductionDto lacks.
     */
    private String couponName;
    /**
     * The amount uses the same BigDecimal type as CouponDeductionDto, so it can be copied across
     * without conversion.
     */
    private BigDecimal couponAmount;

    public Long getCouponId() {
        return couponId;
    }

    public void setCouponId(Long couponId) {
        this.couponId = couponId;
    }

    public Long getCouponTemplateId() {
        return couponTemplateId;
    }

    public void setCouponTemplateId(Long couponTemplateId) {
        this.couponTemplateId = couponTemplateId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public BigDecimal getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(BigDecimal couponAmount) {
        this.couponAmount = couponAmount;
    }
}
