package com.dtyunxi.huieryun.comm.api;

import com.dtyunxi.huieryun.comm.vo.admin.MessageLogVo;

import java.util.List;

/**
 * Stand-in for the platform message store's admin service: the kept messages a query matches,
 * their count, marking read and deleting by id.
 */
public interface IMessageManagerService {

    <T> List<T> getMessageList(T query);

    <T> int getCount(T query);

    void update(MessageLogVo messageLogVo);

    void delete(MessageLogVo messageLogVo);
}
