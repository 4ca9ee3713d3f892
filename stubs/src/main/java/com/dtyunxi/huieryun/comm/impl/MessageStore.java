package com.dtyunxi.huieryun.comm.impl;

import com.dtyunxi.huieryun.comm.vo.MessageVo;

import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import lombok.Data;

import org.springframework.stereotype.Component;

/**
 * Stand-in for the platform's message store: every message sent, in sending order, with its id,
 * event code and time.
 */
@Component
public class MessageStore {

    private final AtomicLong ids = new AtomicLong();
    private final List<SentMessage> messages = new CopyOnWriteArrayList<>();

    public SentMessage add(String eventCode, MessageVo message) {
        SentMessage sent = new SentMessage();
        sent.setId(ids.incrementAndGet());
        sent.setEventCode(eventCode);
        sent.setMessage(message);
        sent.setSendTime(new Date());
        messages.add(sent);
        return sent;
    }

    public List<SentMessage> getMessages() {
        return messages;
    }

    /** A message as stored. */
    @Data
    public static class SentMessage {
        private Long id;
        private String eventCode;
        private MessageVo message;
        private Date sendTime;
    }
}
