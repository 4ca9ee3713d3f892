package com.dtyunxi.huieryun.mq.api;

/**
 * Stand-in for the platform's MQ service.
 */
public interface IMQService {
    IConsumer createConsumer();

    IProducer createProducer();
}
