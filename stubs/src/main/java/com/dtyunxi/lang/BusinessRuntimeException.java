package com.dtyunxi.lang;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the platform's business exception: a code, and the messages of the codes that
 * the subclasses register in {@link #mapMessage}.
 */
public class BusinessRuntimeException extends RuntimeException {

    protected static final Map<Integer, String> mapMessage = new HashMap<>();

    protected int code = -1;

    public BusinessRuntimeException() {
    }

    public BusinessRuntimeException(int code) {
        super(getMessage(code));
        this.code = code;
    }

    public BusinessRuntimeException(String message) {
        super(message);
    }

    public BusinessRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    public static String getMessage(int code) {
        return mapMessage.get(code);
    }

    public int getCode() {
        return code;
    }
}
