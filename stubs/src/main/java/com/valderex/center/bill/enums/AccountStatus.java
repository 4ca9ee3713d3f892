package com.valderex.center.bill.enums;

/**
 * Stand-in for the bill centre's account status: bound to the customer's own account (1) or not
 * yet (0).
 */
public enum AccountStatus {

    UN_BIND(0),
    BIND(1);

    private final Integer code;

    AccountStatus(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

    /** The status of the code, or null for an unknown code. */
    public static AccountStatus getAccountStatus(Integer code) {
        for (AccountStatus status : values()) {
            if (status.code.equals(code)) {
                return status;
            }
        }
        return null;
    }
}
