package com.valderex.center.bill.enums;

/**
 * Stand-in for the bill centre's direction of a point movement: into the account (1) or out of it
 * (2).
 */
public enum BillWaterType {

    ENTER_ACCOUNT(1),
    OUT_ACCOUNT(2);

    private final Integer code;

    BillWaterType(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
