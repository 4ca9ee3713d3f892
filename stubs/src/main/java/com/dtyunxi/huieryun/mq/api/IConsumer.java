package com.dtyunxi.huieryun.mq.api;

/**
 * Stand-in for the platform's MQ consumer: processors subscribe to tags.
 */
public interface IConsumer {
    void subscribe(String tag, IMessageProcessor<?> processor);
}
