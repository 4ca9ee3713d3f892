package com.valderex.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

/**
 * Stand-in for the shared library's common helpers.
 */
public final class YzCommonUtils {

    private YzCommonUtils() {
    }

    /** The value as JSON for the log, or its toString where it does not serialize. */
    public static String argsToString(Object args) {
        try {
            return JSON.toJSONString(args);
        } catch (RuntimeException e) {
            return String.valueOf(args);
        }
    }

    /** The values joined with commas. */
    public static String ListToStrs(List<?> values) {
        return values.stream().map(String::valueOf).collect(Collectors.joining(","));
    }

    /** A random code of the given number of digits. */
    public static String autoGenerateCode(int length) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            code.append(ThreadLocalRandom.current().nextInt(10));
        }
        return code.toString();
    }
}
