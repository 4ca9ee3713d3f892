package com.valderex.app.trade.enums;

/**
 * Status of a point exchange bill: a draft may still change; a confirmed bill has taken its
 * points.
 */
public enum PointExchangingStatusEnum {

    DRAFT(1),
    CONFIRM(2);

    /**
     * A boxed Integer, so compare codes with equals, not ==.
     */
    private final Integer code;

    PointExchangingStatusEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
