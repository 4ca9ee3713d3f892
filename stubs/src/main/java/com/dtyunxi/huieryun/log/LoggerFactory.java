package com.dtyunxi.huieryun.log;

import org.slf4j.Logger;

/**
 * Stand-in for the platform's logger factory; it hands on to slf4j.
 */
public final class LoggerFactory {

    private LoggerFactory() {
    }

    public static Logger getLogger(Class<?> type) {
        return org.slf4j.LoggerFactory.getLogger(type);
    }
}
