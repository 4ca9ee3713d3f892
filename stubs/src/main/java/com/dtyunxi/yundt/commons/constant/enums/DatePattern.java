/*
 * Date format strings, read through getPattern.
 */
package com.dtyunxi.yundt.commons.constant.enums;

/**
 * Stand-in for the platform's date patterns.
 */
public enum DatePattern {

    DATETIME_PATTERN("yyyy-MM-dd HH:mm:ss"),
    DATETIME_PATTERN_HHMM("yyyy-MM-dd HH:mm"),
    DATE_PATTERN("yyyy-MM-dd");

    private final String pattern;

    DatePattern(String pattern) {
        this.pattern = pattern;
    }

    public String getPattern() {
        return pattern;
    }
}
