/*
 * Runtime business exception for promotions with two codes, 20001 and 20002, whose messages go
 * into the inherited mapMessage in a static block that runs before any constructor.
 */
package com.valderex.app.trade.exception;

import com.dtyunxi.lang.BusinessRuntimeException;

public class PromotionRuntimException extends BusinessRuntimeException {

    public static final int ACTIVITY_TYPE_CONFLICT =20001;//普通活动类型冲突
    public static final int ACTIVITY_TIME_ERROR = 20002;//活动时间错误

    static {
        mapMessage.put(ACTIVITY_TYPE_CONFLICT, "普通活动只能选择一种活动方式");
        mapMessage.put(ACTIVITY_TIME_ERROR, "活动时间错误");
    }

    /**
     * Sets code 10001 without a message, while the String constructors leave code as the parent
     * sets it.
     */
    public PromotionRuntimException() {
        this.code = 10001;
    }

    public PromotionRuntimException(int code) {
        super(getMessage(code));
        this.code = code;
    }

    public PromotionRuntimException(int code, Throwable e) {
        super(getMessage(code), e);
        this.code = code;
    }

    public PromotionRuntimException(String message) {
        super(message);
    }

    public PromotionRuntimException(String message, Throwable e) {
        super(message, e);
    }
}
