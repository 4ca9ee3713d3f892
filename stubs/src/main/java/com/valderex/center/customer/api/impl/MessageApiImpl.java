package com.valderex.center.customer.api.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.huieryun.comm.api.IMessageSender;
import com.dtyunxi.huieryun.comm.impl.MessageStore;
import com.dtyunxi.huieryun.comm.vo.MessageVo;
import com.valderex.center.customer.api.IMessageApi;
import com.valderex.center.message.dto.MessageMQDto;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.annotation.Resource;

/**
 * Stand-in for the customer centre's message sending. A message of an event to a phone goes to
 * the platform's SMS sender, which keeps it in its message store. For a message dto, each target
 * (its single target, then its list) gets one record in the platform message store, named by the
 * event code, with the member and order filled in and the target's remark (a JSON object, with
 * the member as orgName, which the message list reads). An event ending in
 * "_SMS" goes to a phone (message type 1); any other goes to a user id as a message (type 2),
 * which the platform's message list shows that user.
 */
public class MessageApiImpl implements IMessageApi {

    @Resource
    private MessageStore messageStore;

    @Resource
    private IMessageSender messageSender;

    @Override
    public ResponseDto<Void> sendMssage(String phone, String eventCode) {
        MessageVo message = new MessageVo();
        message.setTaget(phone);
        messageSender.sendByEventCode(message, eventCode);
        return ResponseDto.success(null);
    }

    @Override
    public ResponseDto<Void> sendMssage(MessageMQDto dto) {
        Set<String> targets = new LinkedHashSet<>();
        if (dto.getUserIdOrPhone() != null) {
            targets.add(dto.getUserIdOrPhone());
        }
        if (dto.getUserIdOrPhoneList() != null) {
            targets.addAll(dto.getUserIdOrPhoneList());
        }
        targets.remove(null);
        int type = dto.getEventCode() != null && dto.getEventCode().endsWith("_SMS") ? 1 : 2;
        for (String target : targets) {
            MessageVo message = new MessageVo();
            message.setTaget(target);
            if (dto.getMember() != null) {
                message.addValue("member", dto.getMember());
            }
            if (dto.getOrderId() != null) {
                message.addValue("orderId", dto.getOrderId());
            }
            MessageStore.SentMessage sent = messageStore.add(dto.getEventCode(), message);
            sent.setMessageType(type);
            sent.setSubjectId((long) type);
            sent.setContent(String.join(" ", message.getValues().values()));
            String remark = dto.getRemarkMap() == null ? null : dto.getRemarkMap().get(target);
            JSONObject json = remark == null ? new JSONObject() : JSON.parseObject(remark);
            json.putIfAbsent("orgName", dto.getMember() == null ? "" : dto.getMember());
            sent.setRemark(json.toJSONString());
        }
        return ResponseDto.success(null);
    }
}
