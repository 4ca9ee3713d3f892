package com.dtyunxi.yundt.center.promotion.core.constants.enums;

/**
 * Stand-in for the promotion centre's way a customer got a coupon: exchanged for rebate points (1)
 * or exchange points (2).
 */
public enum CouponExchangeType {

    REBATE_POINT(1),
    EXCHANGE_POINT(2);

    private final Integer code;

    CouponExchangeType(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
