package com.valderex.app.trade.enums;

/**
 * Kind of a product property; template properties are offered to the items made from the product.
 */
public enum ProductPropType {

    TEMPLATE(1);

    /**
     * TEMPLATE, 1, is the only kind with a constant. Other stored numbers have none here.
     */
    private final Integer type;

    ProductPropType(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }
}
