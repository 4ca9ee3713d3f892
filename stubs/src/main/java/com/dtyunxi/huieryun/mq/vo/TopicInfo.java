package com.dtyunxi.huieryun.mq.vo;

import lombok.Data;

/**
 * Stand-in for the platform's MQ settings (read from the registry).
 */
@Data
public class TopicInfo {
    private String topic;
}
