package com.valderex.app.trade.exception;

import com.dtyunxi.lang.BusinessRuntimeException;

/**
 * A trade rule refused the request; the message says which.
 */
public class TradeRuntimeException extends BusinessRuntimeException {

    /**
     * The message is the only detail it carries, because no cause is kept.
     */
    public TradeRuntimeException(String message) {
        super(message);
    }
}
