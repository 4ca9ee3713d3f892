package com.valderex.utils;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

/**
 * Stand-in for the shared library's bean helper.
 */
public final class BeanUtils {

    private BeanUtils() {
    }

    /** Copies the properties of source onto target, leaving out those that are null in source. */
    public static void copyPropertiesIgnoreNull(Object source, Object target) {
        BeanWrapper from = new BeanWrapperImpl(source);
        List<String> nulls = new ArrayList<>();
        for (PropertyDescriptor pd : from.getPropertyDescriptors()) {
            if (from.isReadableProperty(pd.getName()) && from.getPropertyValue(pd.getName()) == null) {
                nulls.add(pd.getName());
            }
        }
        org.springframework.beans.BeanUtils.copyProperties(source, target, nulls.toArray(new String[0]));
    }
}
