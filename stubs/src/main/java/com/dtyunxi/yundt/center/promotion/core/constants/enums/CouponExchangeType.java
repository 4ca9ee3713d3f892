package com.dtyunxi.yundt.center.promotion.core.constants.enums;

/**
 * Stand-in for the promotion centre's way a customer got a coupon: exchanged for rebate points.
 */
public enum CouponExchangeType {

    REBATE_POINT(1);

    private final Integer code;

    CouponExchangeType(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
