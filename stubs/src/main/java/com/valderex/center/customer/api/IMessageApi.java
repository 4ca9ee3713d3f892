package com.valderex.center.customer.api;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.center.message.dto.MessageMQDto;

/**
 * Stand-in for the customer centre's message sending.
 */
public interface IMessageApi {

    /** A message of an event sent to a customer's phone. */
    ResponseDto<Void> sendMssage(String phone, String eventCode);

    ResponseDto<Void> sendMssage(MessageMQDto messageMQDto);
}
