package com.dtyunxi.yundt.center.item.enums;

/**
 * Stand-in for the item centre's constants.
 */
public final class CommonConstants {

    /** The isFinal value of a leaf catalog. */
    public static final Integer IS_LEAF = 1;

    private CommonConstants() {
    }
}
