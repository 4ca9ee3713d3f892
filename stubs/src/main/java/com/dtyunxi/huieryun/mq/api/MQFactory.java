package com.dtyunxi.huieryun.mq.api;

import com.alibaba.fastjson.JSON;
import com.dtyunxi.huieryun.mq.vo.MessageResponse;
import com.dtyunxi.huieryun.mq.vo.TopicInfo;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stand-in for the platform's MQ: an in-process broker. A message sent under a tag is converted
 * to the type of the processor subscribed to that tag and handed to it at once; a tag with no
 * processor is logged and dropped.
 */
public final class MQFactory {

    private static final Logger logger = LoggerFactory.getLogger(MQFactory.class);

    private MQFactory() {
    }

    public static IMQService createMQ(TopicInfo topicInfo) {
        Map<String, IMessageProcessor<?>> processors = new ConcurrentHashMap<>();
        IConsumer consumer = processors::put;
        IProducer producer = (tag, body) -> deliver(processors.get(tag), tag, body);
        return new IMQService() {
            @Override
            public IConsumer createConsumer() {
                return consumer;
            }

            @Override
            public IProducer createProducer() {
                return producer;
            }
        };
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void deliver(IMessageProcessor processor, String tag, Object body) {
        if (processor == null) {
            logger.warn("no processor for tag {}, message dropped", tag);
            return;
        }
        Object message = JSON.parseObject(JSON.toJSONString(body), messageType(processor.getClass()));
        MessageResponse response = processor.process(message);
        logger.info("message {} processed: {}", tag, response);
    }

    private static Type messageType(Class<?> type) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == IMessageProcessor.class) {
                    return ((ParameterizedType) t).getActualTypeArguments()[0];
                }
            }
        }
        return Object.class;
    }
}
