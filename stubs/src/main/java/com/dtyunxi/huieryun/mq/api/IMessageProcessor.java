package com.dtyunxi.huieryun.mq.api;

import com.dtyunxi.huieryun.mq.vo.MessageResponse;

/**
 * Stand-in for the platform's MQ processor: handles one message of type T.
 */
public interface IMessageProcessor<T> {
    MessageResponse process(T message);
}
