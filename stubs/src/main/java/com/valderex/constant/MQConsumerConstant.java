package com.valderex.constant;

import lombok.Data;

/**
 * Stand-in for the shared library's MQ consumer settings (read from the registry).
 */
@Data
public class MQConsumerConstant {
    private String appTrade;
}
