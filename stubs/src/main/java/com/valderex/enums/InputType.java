package com.valderex.enums;

/**
 * Stand-in for the shared library's input type of a property; SELECT is a choice among values.
 */
public enum InputType {

    SELECT(1);

    private final Integer type;

    InputType(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }
}
