/*
 * Returns one stored property: id plus the same four fields as ItemPropBaseDto, which it does not
 * extend. It matches ItemPropModifyReqDto field for field, so an entry read from
 * ItemDetailResDto's property lists can be copied into a modify request one field at a time.
 */
package com.valderex.app.trade.dto.item;

import java.io.Serializable;

/**
 * An item property as read back.
 */
public class ItemPropResDto implements Serializable {

    private Long id;
    private String propName;
    private String propValue;
    private Integer type;
    private Integer inputType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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
