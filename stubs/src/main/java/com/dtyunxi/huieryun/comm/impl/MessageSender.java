package com.dtyunxi.huieryun.comm.impl;

import com.dtyunxi.huieryun.comm.api.IMessageSender;
import com.dtyunxi.huieryun.comm.vo.CommonResult;
import com.dtyunxi.huieryun.comm.vo.MessageVo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the platform's SMS sender: nothing leaves the process; the message is kept in the
 * MessageStore (and logged) and the send answers success with the stored message's id.
 */
@Component
public class MessageSender implements IMessageSender {

    private static final Logger LOGGER = LoggerFactory.getLogger(MessageSender.class);

    private final MessageStore store;

    public MessageSender(MessageStore store) {
        this.store = store;
    }

    @Override
    public CommonResult<String> sendByEventCode(MessageVo messageVo, String eventCode) {
        MessageStore.SentMessage sent = store.add(eventCode, messageVo);
        LOGGER.info("message {} ({}) to {}: {}", sent.getId(), eventCode, messageVo.getTaget(), messageVo.getValues());
        return new CommonResult<>(true, String.valueOf(sent.getId()));
    }
}
