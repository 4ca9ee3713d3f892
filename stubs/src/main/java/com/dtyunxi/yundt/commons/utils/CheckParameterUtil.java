/*
 * A required CheckParameter value that is null or only whitespace throws; check4Object scans each
 * class's declared fields up to Object.
 */
package com.dtyunxi.yundt.commons.utils;

import com.dtyunxi.annotation.CheckParameter;

import java.lang.reflect.Field;

/**
 * Stand-in for the platform's parameter checker: a required value that is missing, or a blank
 * string, fails with an IllegalArgumentException naming it.
 */
public class CheckParameterUtil {

    public void check4PrimitiveObject(Object value, CheckParameter checkParameter, String name) {
        if (checkParameter.required() && isEmpty(value)) {
            throw new IllegalArgumentException(name + "不能为空");
        }
    }

    public void check4Object(Object object) throws IllegalAccessException {
        for (Class<?> type = object.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                CheckParameter checkParameter = field.getAnnotation(CheckParameter.class);
                if (checkParameter != null) {
                    field.setAccessible(true);
                    check4PrimitiveObject(field.get(object), checkParameter, field.getName());
                }
            }
        }
    }

    private static boolean isEmpty(Object value) {
        return value == null || (value instanceof CharSequence && ((CharSequence) value).toString().trim().isEmpty());
    }
}
