package com.valderex.app.trade.dto.common;

import java.io.Serializable;

/**
 * The phone to send a validate code to.
 */
public class UserValidCodeSendReqDto implements Serializable {

    /**
     * The phone is text, and no format check is made here.
     */
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
