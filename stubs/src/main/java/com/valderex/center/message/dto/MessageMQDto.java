package com.valderex.center.message.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the message centre's message to send: the event (template) code, its targets (a
 * user id or phone, and/or a list of them), the values filled into the template (member, order)
 * and a remark per target.
 */
@Data
public class MessageMQDto implements Serializable {

    private String eventCode;
    private String userIdOrPhone;
    private List<String> userIdOrPhoneList;
    private String member;
    private String orderId;
    private Map<String, String> remarkMap;
}
