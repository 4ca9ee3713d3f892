package com.valderex.center.bill.enums;

/**
 * Stand-in for the bill centre's kind of rebate: money (1), goods (2) or points (3).
 */
public enum RebateType {

    REBATE_MONEY(1),
    REBATE_ITEM(2),
    REBATE_POINT(3);

    private final Integer code;

    RebateType(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

    /** The kind of the code, or null for an unknown code. */
    public static RebateType getRebateType(Integer code) {
        for (RebateType type : values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }
}
