package com.dtyunxi.yundt.commons.exception;

/**
 * Stand-in for the platform's common business exception: a message and an optional error code.
 */
public class CommonBusinessRuntimeException extends RuntimeException {

    private String errorCode;

    public CommonBusinessRuntimeException(String message) {
        super(message);
    }

    public CommonBusinessRuntimeException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
