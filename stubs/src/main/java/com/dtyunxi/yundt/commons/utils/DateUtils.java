package com.dtyunxi.yundt.commons.utils;

import com.dtyunxi.yundt.commons.constant.enums.DatePattern;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in for the platform's date helper.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /** The date in the pattern; null for no date. */
    public static String formatDate(DatePattern pattern, Date date) {
        return date == null ? null : new SimpleDateFormat(pattern.getPattern()).format(date);
    }
}
