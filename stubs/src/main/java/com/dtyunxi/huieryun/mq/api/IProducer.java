package com.dtyunxi.huieryun.mq.api;

/**
 * Stand-in for the platform's MQ producer: sends a message under a tag.
 */
public interface IProducer {
    void sendMessage(String tag, Object body);
}
