package com.valderex.center.bill.enums;

/**
 * Stand-in for the bill centre's kinds of points: rebate points (1) and exchange points (2).
 */
public enum PointType {

    REBATE_POINT(1),
    EXCHANGE_POINT(2);

    private final Integer code;

    PointType(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

    public static PointType getPointType(Integer code) {
        for (PointType type : values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }
}
