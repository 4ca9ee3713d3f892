package com.valderex.center.bill.enums;

/**
 * Stand-in for the bill centre's order operation a rebate use follows: an order saved as a draft
 * (1), submitted (2), changed (3), deleted (4) or cancelled or rejected (5). A draft or a change
 * replaces what the order used; a submission adds to it; a deletion or cancellation gives it all
 * back.
 */
public enum OrderOperate {

    DRAFT(1),
    SUBMIT(2),
    UPDATE(3),
    DELETE(4),
    CANCEL(5);

    private final int code;

    OrderOperate(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The operation of the code, or null for an unknown code. */
    public static OrderOperate getOrderOperate(int code) {
        for (OrderOperate operate : values()) {
            if (operate.code == code) {
                return operate;
            }
        }
        return null;
    }
}
