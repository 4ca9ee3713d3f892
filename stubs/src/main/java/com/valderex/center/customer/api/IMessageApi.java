package com.valderex.center.customer.api;

import com.dtyunxi.dto.ResponseDto;

/**
 * Stand-in for the customer centre's message API: a message of an event sent to a customer.
 */
public interface IMessageApi {

    ResponseDto<Void> sendMssage(String phone, String eventCode);
}
