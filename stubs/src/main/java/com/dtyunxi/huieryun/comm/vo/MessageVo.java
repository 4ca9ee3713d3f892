package com.dtyunxi.huieryun.comm.vo;

import java.util.LinkedHashMap;
import java.util.Map;

import lombok.Data;

/**
 * Stand-in for the platform's outgoing message: its target (a phone), the values filled into the
 * event's template and the sending user.
 */
@Data
public class MessageVo {
    private String taget;
    private String sendUserName;
    private Map<String, String> values = new LinkedHashMap<>();

    public void addValue(String key, String value) {
        values.put(key, value);
    }
}
