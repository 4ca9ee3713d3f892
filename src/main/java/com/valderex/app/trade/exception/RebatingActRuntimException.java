/*
 * Runtime business exception for rebating activities with one code, 30001, whose message is put
 * into the inherited mapMessage when the class initializes.
 */
package com.valderex.app.trade.exception;

import com.dtyunxi.lang.BusinessRuntimeException;

public class RebatingActRuntimException extends BusinessRuntimeException {
    public static final int REBATING_ACT_TYPE_ERROR =30001;//活动类型错误
    static {
        mapMessage.put(REBATING_ACT_TYPE_ERROR, "活动类型错误");
    }

    public RebatingActRuntimException() {
        this.code = 10001;
    }

    /**
     * Passes getMessage(code) up as the message and keeps the code, whereas the no-argument form
     * sets 10001 instead.
     */
    public RebatingActRuntimException(int code) {
        super(getMessage(code));
        this.code = code;
    }

    public RebatingActRuntimException(int code, Throwable e) {
        super(getMessage(code), e);
        this.code = code;
    }

    public RebatingActRuntimException(String message) {
        super(message);
    }

    public RebatingActRuntimException(String message, Throwable e) {
        super(message, e);
    }
}
