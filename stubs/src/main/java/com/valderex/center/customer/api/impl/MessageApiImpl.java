package com.valderex.center.customer.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.huieryun.comm.api.IMessageSender;
import com.dtyunxi.huieryun.comm.vo.MessageVo;
import com.valderex.center.customer.api.IMessageApi;

import javax.annotation.Resource;

/**
 * Stand-in for the customer centre's message API: hands the message on to the platform's SMS
 * sender, which keeps it in its message store.
 */
public class MessageApiImpl implements IMessageApi {

    @Resource
    private IMessageSender messageSender;

    @Override
    public ResponseDto<Void> sendMssage(String phone, String eventCode) {
        MessageVo message = new MessageVo();
        message.setTaget(phone);
        messageSender.sendByEventCode(message, eventCode);
        return ResponseDto.success(null);
    }
}
