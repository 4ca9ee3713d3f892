package com.valderex.app.trade.enums;

/**
 * Rebate type of a rebate policy that the code tests for: 2 gives goods.
 */
public enum RebateActTypeEnum {

    REBATE_ITEMS(2);

    /**
     * Only the goods rebate, 2, has a constant. Other rebate types have none here.
     */
    private final Integer code;

    RebateActTypeEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
