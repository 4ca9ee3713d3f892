package com.valderex.app.trade.enums;

/**
 * Measure units by their id in an item's unit list, with their names.
 */
public enum UnitEnum {

    KG(1, "千克"),
    BAG(2, "袋"),
    T(3, "吨");

    private final Integer code;
    private final String desc;

    UnitEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * The name of the unit with this id, or null for an unknown id.
     */
    public static String getUnitEnumDesc(Integer code) {
        for (UnitEnum unit : values()) {
            // equals is called on the constant's code, not on the argument. A null code therefore
            // matches nothing and gives null instead of throwing.
            if (unit.code.equals(code)) {
                return unit.desc;
            }
        }
        return null;
    }
}
