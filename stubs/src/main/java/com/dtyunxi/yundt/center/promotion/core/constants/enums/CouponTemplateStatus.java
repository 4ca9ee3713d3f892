package com.dtyunxi.yundt.center.promotion.core.constants.enums;

/**
 * Stand-in for the promotion centre's coupon template status: new (1), on the shelf (2), off the
 * shelf (3).
 */
public enum CouponTemplateStatus {

    NEW(1),
    ON_SALE(2),
    OFF_SALE(3);

    private final Integer code;

    CouponTemplateStatus(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

    public static CouponTemplateStatus getTemplateStatus(Integer code) {
        for (CouponTemplateStatus status : values()) {
            if (status.code.equals(code)) {
                return status;
            }
        }
        return null;
    }
}
