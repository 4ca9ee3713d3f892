package com.dtyunxi.yundt.commons.mq.helper;

import com.dtyunxi.huieryun.mq.api.IMessageProcessor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the MQ commons' processor table: the processors by tag that a subscription takes.
 */
public final class CommonsMqHelper {

    private static final Map<String, IMessageProcessor<?>> PROCESSORS = new ConcurrentHashMap<>();

    private CommonsMqHelper() {
    }

    public static void addPublishProcessor(String tag, IMessageProcessor<?> processor) {
        PROCESSORS.put(tag, processor);
    }

    public static Map<String, IMessageProcessor<?>> getPublishProcessors() {
        return PROCESSORS;
    }
}
