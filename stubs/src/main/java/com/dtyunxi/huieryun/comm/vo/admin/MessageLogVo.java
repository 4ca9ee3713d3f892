package com.dtyunxi.huieryun.comm.vo.admin;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * Stand-in for the platform message store's message record, which also serves as its query:
 * messageType 2 is a message to a user (sendTarget the user id), 3 a notice (sendTarget an org
 * id), subjectId the same kind; readStatus 0 unread, 1 read. A query's empty fields do not
 * filter; messageTypes and sendTargets match any of their values; pageNo and pageSize page it.
 */
@Data
public class MessageLogVo implements Serializable {

    private Long id;
    private String appId;
    private Integer messageType;
    private Integer[] messageTypes;
    private Long subjectId;
    private String sendTarget;
    private String[] sendTargets;
    private String templateName;
    private String content;
    private String remark;
    private Integer readStatus;
    private Date sendTime;
    private Integer pageNo;
    private Integer pageSize;
}
