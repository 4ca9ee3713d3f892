package com.dtyunxi.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in for the platform's date helper: formatting and parsing with patterns.
 */
public final class DateUtil {

    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    private DateUtil() {
    }

    /** The date as "yyyy-MM-dd". */
    public static String format(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    public static String format(Date date, String pattern) {
        return date == null ? null : new SimpleDateFormat(pattern).format(date);
    }

    /** Parses with the pattern; a text that does not match gives null. */
    public static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Parses a date with or without its time of day. */
    public static Date parse(String text) {
        for (String pattern : PATTERNS) {
            Date date = parse(text, pattern);
            if (date != null) {
                return date;
            }
        }
        return null;
    }

    /** Whether now lies between the two dates, both included (an end without a time takes its whole day). */
    public static boolean isBetweenDateByClosedInterval(String begin, String end) {
        Date now = new Date();
        Date from = parse(begin);
        Date to = parse(end);
        if (to != null && end.trim().length() <= 10) {
            to = new Date(to.getTime() + 24L * 3600 * 1000 - 1);
        }
        return from != null && to != null && !now.before(from) && !now.after(to);
    }
}
