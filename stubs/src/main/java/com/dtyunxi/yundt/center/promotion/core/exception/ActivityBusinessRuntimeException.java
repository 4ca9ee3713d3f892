package com.dtyunxi.yundt.center.promotion.core.exception;

import com.dtyunxi.lang.BusinessRuntimeException;

/**
 * Stand-in for the promotion centre's error about an activity (for example one that no longer
 * exists).
 */
public class ActivityBusinessRuntimeException extends BusinessRuntimeException {

    public ActivityBusinessRuntimeException(String message) {
        super(message);
    }
}
