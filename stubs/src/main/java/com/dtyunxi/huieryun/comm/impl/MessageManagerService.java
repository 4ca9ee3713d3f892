package com.dtyunxi.huieryun.comm.impl;

import com.dtyunxi.huieryun.comm.api.IMessageManagerService;
import com.dtyunxi.huieryun.comm.vo.admin.MessageLogVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the platform message store's admin service over the messages the MessageStore
 * keeps, newest first. The store holds this application's messages only, so a query's appId
 * does not filter.
 */
@Component
public class MessageManagerService implements IMessageManagerService {

    private final MessageStore store;

    public MessageManagerService(MessageStore store) {
        this.store = store;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> List<T> getMessageList(T query) {
        MessageLogVo vo = (MessageLogVo) query;
        Stream<? extends MessageLogVo> found = find(vo);
        List<T> page = new ArrayList<>();
        if (vo.getPageNo() != null && vo.getPageSize() != null) {
            found = found.skip((long) (Math.max(vo.getPageNo(), 1) - 1) * vo.getPageSize()).limit(vo.getPageSize());
            // a paged query answers its page, which carries the page number and size asked for
            page = new com.github.pagehelper.Page<>(vo.getPageNo(), vo.getPageSize());
        }
        // Answers the log records alone: what a sent message carried (such as a validate code) stays in the store.
        page.addAll((List<T>) found.map(m -> {
            MessageLogVo record = new MessageLogVo();
            BeanUtils.copyProperties(m, record);
            return record;
        }).collect(Collectors.toList()));
        return page;
    }

    @Override
    public <T> int getCount(T query) {
        return (int) find((MessageLogVo) query).count();
    }

    /** Marks the message of the id read or unread. */
    @Override
    public void update(MessageLogVo messageLogVo) {
        store.getMessages().stream().filter(m -> Objects.equals(messageLogVo.getId(), m.getId()) && messageLogVo.getReadStatus() != null)
                .forEach(m -> m.setReadStatus(messageLogVo.getReadStatus()));
    }

    @Override
    public void delete(MessageLogVo messageLogVo) {
        store.getMessages().removeIf(m -> Objects.equals(messageLogVo.getId(), m.getId()));
    }

    private Stream<? extends MessageLogVo> find(MessageLogVo q) {
        return store.getMessages().stream()
                .filter(m -> eq(q.getId(), m.getId())
                        && eq(q.getSubjectId(), m.getSubjectId()) && eq(q.getSendTarget(), m.getSendTarget())
                        && eq(q.getReadStatus(), m.getReadStatus())
                        && (q.getMessageTypes() == null || Arrays.asList(q.getMessageTypes()).contains(m.getMessageType()))
                        && (q.getSendTargets() == null || Arrays.asList(q.getSendTargets()).contains(m.getSendTarget())))
                .sorted(Comparator.comparing(MessageLogVo::getId).reversed());
    }

    private static boolean eq(Object filter, Object value) {
        return filter == null || filter.equals(value);
    }
}
