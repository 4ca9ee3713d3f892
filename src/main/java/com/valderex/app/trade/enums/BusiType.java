package com.valderex.app.trade.enums;

/**
 * What a stored picture belongs to: an item or one of its skus.
 */
public enum BusiType {

    PIC_ITEM(1),
    PIC_SKU(2);

    /**
     * The stored number: 1 for an item picture, 2 for a sku picture.
     */
    private final Integer type;

    BusiType(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }
}
