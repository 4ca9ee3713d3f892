package com.dtyunxi.huieryun.comm.api.impl;

import com.dtyunxi.huieryun.comm.api.IMessageManagerService;
import com.dtyunxi.huieryun.comm.vo.admin.MessageLogVo;
import com.dtyunxi.util.SeedData;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.springframework.stereotype.Component;

/**
 * Stand-in for the platform message store: the messages kept in memory (those of
 * seed/comm-messages.json, then what is sent), newest first.
 */
@Component
public class MessageManagerServiceImpl implements IMessageManagerService {

    private final Map<Long, MessageLogVo> messages = new ConcurrentSkipListMap<>(Comparator.reverseOrder());
    private final AtomicLong ids = new AtomicLong();

    public MessageManagerServiceImpl() {
        SeedData.load("comm-messages.json", MessageLogVo.class).forEach(this::keep);
    }

    /** Keeps a message (a sent one gets the next id). */
    public MessageLogVo keep(MessageLogVo message) {
        if (message.getId() == null) {
            message.setId(ids.incrementAndGet());
        } else {
            ids.accumulateAndGet(message.getId(), Math::max);
        }
        messages.put(message.getId(), message);
        return message;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> List<T> getMessageList(T query) {
        MessageLogVo vo = (MessageLogVo) query;
        Stream<MessageLogVo> found = find(vo);
        if (vo.getPageNo() != null && vo.getPageSize() != null) {
            found = found.skip((long) (Math.max(vo.getPageNo(), 1) - 1) * vo.getPageSize()).limit(vo.getPageSize());
        }
        return (List<T>) found.collect(Collectors.toList());
    }

    @Override
    public <T> int getCount(T query) {
        return (int) find((MessageLogVo) query).count();
    }

    /** Marks the message of the id read or unread. */
    @Override
    public void update(MessageLogVo messageLogVo) {
        MessageLogVo message = messageLogVo.getId() == null ? null : messages.get(messageLogVo.getId());
        if (message != null && messageLogVo.getReadStatus() != null) {
            message.setReadStatus(messageLogVo.getReadStatus());
        }
    }

    @Override
    public void delete(MessageLogVo messageLogVo) {
        if (messageLogVo.getId() != null) {
            messages.remove(messageLogVo.getId());
        }
    }

    private Stream<MessageLogVo> find(MessageLogVo q) {
        return messages.values().stream()
                .filter(m -> eq(q.getId(), m.getId()) && eq(q.getAppId(), m.getAppId())
                        && eq(q.getSubjectId(), m.getSubjectId()) && eq(q.getSendTarget(), m.getSendTarget())
                        && eq(q.getReadStatus(), m.getReadStatus())
                        && (q.getMessageTypes() == null || Arrays.asList(q.getMessageTypes()).contains(m.getMessageType()))
                        && (q.getSendTargets() == null || Arrays.asList(q.getSendTargets()).contains(m.getSendTarget())));
    }

    private static boolean eq(Object filter, Object value) {
        return filter == null || filter.equals(value);
    }
}
