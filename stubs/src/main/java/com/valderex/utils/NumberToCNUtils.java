package com.valderex.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Stand-in for the shared library's amount in Chinese capital figures, as written on an IOU
 * (for example 1234.56 gives 壹仟贰佰叁拾肆元伍角陆分, 100 gives 壹佰元整).
 */
public final class NumberToCNUtils {

    private static final String[] DIGITS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private static final String[] UNITS = {"分", "角", "元", "拾", "佰", "仟", "万", "拾", "佰", "仟", "亿", "拾", "佰", "仟", "兆", "拾", "佰", "仟"};

    private NumberToCNUtils() {
    }

    public static String number2CNMontrayUnit(BigDecimal amount) {
        if (amount == null) {
            return "";
        }
        BigDecimal cents = amount.setScale(2, RoundingMode.HALF_UP).movePointRight(2).abs();
        if (cents.signum() == 0) {
            return "零元整";
        }
        String number = cents.toBigInteger().toString();
        if (number.length() > UNITS.length) {
            throw new IllegalArgumentException("金额过大");
        }
        StringBuilder text = new StringBuilder();
        boolean zero = false;
        for (int i = 0; i < number.length(); i++) {
            int place = number.length() - 1 - i;
            int digit = number.charAt(i) - '0';
            boolean section = place == 2 || place == 6 || place == 10 || place == 14;
            if (digit == 0) {
                zero = true;
                if (section && text.length() > 0 && !text.toString().endsWith("亿") && !text.toString().endsWith("兆")) {
                    text.append(UNITS[place]);
                    zero = false;
                } else if (place == 2 && text.length() == 0) {
                    zero = false;
                }
            } else {
                if (zero && text.length() > 0) {
                    text.append(DIGITS[0]);
                }
                zero = false;
                text.append(DIGITS[digit]).append(UNITS[place]);
            }
        }
        String result = text.toString();
        if (!result.endsWith("分") && !result.endsWith("角")) {
            result = result + "整";
        }
        return (amount.signum() < 0 ? "负" : "") + result;
    }
}
