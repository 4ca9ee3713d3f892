package com.dtyunxi.yundt.center.promotion.core.constants.enums;

/**
 * Stand-in for the promotion centre's status of a customer's coupon: received (0), held by an
 * order not yet paid or audited (1), used (2), expired (3); the order code marks a coupon used
 * with 2.
 */
public enum CustomerCouponStatus {

    RECEIVED(0),
    LOCKED(1),
    USED(2),
    EXPIRED(3);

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
