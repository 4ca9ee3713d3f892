package com.valderex.center.bill.enums;

/**
 * Stand-in for the bill centre's way of payment.
 */
public enum BillPayType {
    CASH(1),
    BANK(2),
    WECHAT(3),
    ALIPAY(4);

    private final Integer code;

    BillPayType(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

    /** The way of payment of the code, or null for an unknown code. */
    public static BillPayType getBillPayType(Integer code) {
        for (BillPayType type : values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }
}
