/*
 * Builds a nested area tree in which each node lists its children and records its parent's code.
 * The class does not keep these two links consistent with each other.
 */
package com.valderex.app.trade.dto.customer;

import java.io.Serializable;
import java.util.List;

/**
 * A province (p), city (c) or district (m) of the area tree.
 */
public class AreaDto implements Serializable {

    private String label;
    /**
     * The code of this node, as a String.
     */
    private String value;
    private String flag;
    private String parentCode;
    /**
     * A leaf may hold either null or an empty list, so code that walks the tree must handle both
     * cases.
     */
    private List<AreaDto> children;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public List<AreaDto> getChildren() {
        return children;
    }

    public void setChildren(List<AreaDto> children) {
        this.children = children;
    }
}
