/*
 * Passes the coupon chosen for an order into the deduction step, starting with the coupon and
 * template ids and filling the remaining fields as they are looked up.
 */
package com.valderex.app.trade.dto.coupon;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The coupon an order uses: the coupon and its template; the amount, code and the customer are
 * filled from the template and the order.
 */
public class CouponDeductionDto implements Serializable {

    private Long couponId;
    private Long couponTemplateId;
    private String couponCode;
    /**
     * The amount is a BigDecimal, so the deducted sum keeps exact decimal scale. It stays null
     * until it is filled from the template.
     */
    private BigDecimal couponAmount;
    /**
     * customerIdentify holds a numeric id, not a name.
     */
    private Long customerIdentify;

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

    public BigDecimal getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(BigDecimal couponAmount) {
        this.couponAmount = couponAmount;
    }

    public Long getCustomerIdentify() {
        return customerIdentify;
    }

    public void setCustomerIdentify(Long customerIdentify) {
        this.customerIdentify = customerIdentify;
    }
}
