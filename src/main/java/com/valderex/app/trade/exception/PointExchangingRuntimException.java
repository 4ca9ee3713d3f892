/*
 * Runtime business exception for point exchanging with three codes, whose messages the static
 * block puts into the inherited mapMessage when the class initializes.
 */
package com.valderex.app.trade.exception;

import com.dtyunxi.lang.BusinessRuntimeException;

public class PointExchangingRuntimException extends BusinessRuntimeException {
    public static final int ITEM_INVENTORY_SHORTAGE =50001;//商品库存不足
    public static final int CUSTOMER_POINTS_INSUFFIENT = 50002;//客户积分不足
    public static final int NOT_DRAFT_STATUS = 50003;//非草稿状态兑换单不能修改

    static {
        mapMessage.put(ITEM_INVENTORY_SHORTAGE, "商品库存不足");
        mapMessage.put(CUSTOMER_POINTS_INSUFFIENT, "客户积分不足");
        mapMessage.put(NOT_DRAFT_STATUS, "非草稿状态兑换单不能修改");
    }

    /**
     * Sets code 10001 and passes no message to the parent.
     */
    public PointExchangingRuntimException() {
        this.code = 10001;
    }

    /**
     * Takes its message from getMessage(code); the static block has already run by then, so the
     * three codes above have text registered.
     */
    public PointExchangingRuntimException(int code) {
        super(getMessage(code));
        this.code = code;
    }

    public PointExchangingRuntimException(int code, Throwable e) {
        super(getMessage(code), e);
        this.code = code;
    }

    /**
     * The message-only constructors leave code as the parent sets it.
     */
    public PointExchangingRuntimException(String message) {
        super(message);
    }

    public PointExchangingRuntimException(String message, Throwable e) {
        super(message, e);
    }
}
