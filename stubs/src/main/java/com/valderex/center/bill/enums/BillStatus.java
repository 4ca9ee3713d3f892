package com.valderex.center.bill.enums;

/**
 * Stand-in for the bill centre's bill status. A reverse audit leaves the old bill ANTI_AUDIT.
 */
public enum BillStatus {
    DRAFT(1),
    COMPLETE(2),
    INVALID(3),
    ANTI_AUDIT(4);

    private final Integer code;

    BillStatus(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

    /** The status of the code, or null for an unknown code. */
    public static BillStatus getBillStatus(Integer code) {
        for (BillStatus status : values()) {
            if (status.code.equals(code)) {
                return status;
            }
        }
        return null;
    }
}
