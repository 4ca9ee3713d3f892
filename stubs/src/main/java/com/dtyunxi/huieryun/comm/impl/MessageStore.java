package com.dtyunxi.huieryun.comm.impl;

import com.dtyunxi.huieryun.comm.vo.MessageVo;
import com.dtyunxi.huieryun.comm.vo.admin.MessageLogVo;
import com.dtyunxi.util.SeedData;

import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.stereotype.Component;

/**
 * Stand-in for the platform's message store: every message sent, in sending order, with its id,
 * event code and time, kept as a message log record (unread, to its target, named by its event
 * code). It starts with the messages and notices of seed/comm-messages.json.
 */
@Component
public class MessageStore {

    private final AtomicLong ids = new AtomicLong();
    private final List<SentMessage> messages = new CopyOnWriteArrayList<>();

    public MessageStore() {
        for (SentMessage seed : SeedData.load("comm-messages.json", SentMessage.class)) {
            ids.accumulateAndGet(seed.getId(), Math::max);
            messages.add(seed);
        }
    }

    public SentMessage add(String eventCode, MessageVo message) {
        SentMessage sent = new SentMessage();
        sent.setId(ids.incrementAndGet());
        sent.setEventCode(eventCode);
        sent.setMessage(message);
        sent.setSendTime(new Date());
        sent.setSendTarget(message.getTaget());
        sent.setTemplateName(eventCode);
        sent.setReadStatus(0);
        messages.add(sent);
        return sent;
    }

    public List<SentMessage> getMessages() {
        return messages;
    }

    /** A message as stored. */
    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class SentMessage extends MessageLogVo {
        private String eventCode;
        private MessageVo message;
    }
}
