/*
 * Holds one property as a name-value pair of strings with two Integer codes, type and inputType,
 * whose values are not checked here. ItemPropModifyReqDto extends it with an id, while
 * ItemPropResDto repeats these four fields instead.
 */
package com.valderex.app.trade.dto.item;

import java.io.Serializable;

/**
 * An item property: a template property of the product or an extend property of the item.
 */
public class ItemPropBaseDto implements Serializable {

    private String propName;
    private String propValue;
    private Integer type;
    private Integer inputType;

    public String getPropName() {
        return propName;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

    public String getPropValue() {
        return propValue;
    }

    public void setPropValue(String propValue) {
        this.propValue = propValue;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getInputType() {
        return inputType;
    }

    public void setInputType(Integer inputType) {
        this.inputType = inputType;
    }
}
