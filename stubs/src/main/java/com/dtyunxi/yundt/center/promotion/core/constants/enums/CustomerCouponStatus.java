package com.dtyunxi.yundt.center.promotion.core.constants.enums;

/**
 * Stand-in for the promotion centre's status of a customer's coupon: received (0), used (1),
 * expired (2).
 */
public enum CustomerCouponStatus {

    RECEIVED(0),
    USED(1),
    EXPIRED(2);

    private final Integer code;

    CustomerCouponStatus(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

    public static CustomerCouponStatus getStatus(Integer code) {
        for (CustomerCouponStatus status : values()) {
            if (status.code.equals(code)) {
                return status;
            }
        }
        return null;
    }
}
