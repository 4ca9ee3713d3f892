package com.valderex.center.bill.enums;

/**
 * Stand-in for the bill centre's water bill type: a receipt of the business butler, or the
 * delivery bill of a sale stock-out.
 */
public enum BillType {
    BULTER_RECEIVABLES(1),
    BULTER_DELIVERY(2);

    private final Integer code;

    BillType(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
