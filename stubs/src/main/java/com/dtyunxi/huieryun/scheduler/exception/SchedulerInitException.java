package com.dtyunxi.huieryun.scheduler.exception;

/**
 * Stand-in for the scheduler's start failure.
 */
public class SchedulerInitException extends Exception {
    public SchedulerInitException(String message, Throwable cause) {
        super(message, cause);
    }
}
