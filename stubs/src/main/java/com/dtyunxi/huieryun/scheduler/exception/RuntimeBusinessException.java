package com.dtyunxi.huieryun.scheduler.exception;

/**
 * Stand-in for the scheduler's job failure.
 */
public class RuntimeBusinessException extends RuntimeException {
    public RuntimeBusinessException(String message) {
        super(message);
    }
}
