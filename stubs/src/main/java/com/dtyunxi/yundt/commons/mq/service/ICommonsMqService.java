package com.dtyunxi.yundt.commons.mq.service;

/**
 * Stand-in for the MQ commons' service: publishes messages and subscribes the registered
 * processors.
 */
public interface ICommonsMqService {

    void publishMessage(String tag, Object body);

    void subscribeMessage();
}
