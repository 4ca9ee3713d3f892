package com.valderex.app.trade.enums;

/**
 * Kind of an item property: taken from the product's template, or an extend property of the item.
 */
public enum ItemPropType {

    PRODUCT(1),
    EXTEND(2);

    /**
     * The stored number: 1 for a product property, 2 for an extend property.
     */
    private final Integer type;

    ItemPropType(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }
}
