package com.dtyunxi.yundt.center.promotion.core.constants.enums;

/**
 * Stand-in for the promotion centre's policy status: enabled (1) or disabled (2).
 */
public enum PolicyStatus {

    ENABLE(1),
    DISABLE(2);

    private final Integer code;

    PolicyStatus(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

    public static PolicyStatus getStatus(Integer code) {
        for (PolicyStatus status : values()) {
            if (status.code.equals(code)) {
                return status;
            }
        }
        return null;
    }
}
