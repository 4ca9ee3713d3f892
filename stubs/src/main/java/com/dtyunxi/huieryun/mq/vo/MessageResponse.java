package com.dtyunxi.huieryun.mq.vo;

/**
 * Stand-in for the platform's MQ answer of a processor.
 */
public enum MessageResponse {
    SUCCESS, ERROR
}
