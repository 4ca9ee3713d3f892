package com.dtyunxi.huieryun.cache.impl;

import com.dtyunxi.huieryun.cache.api.ICacheService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Component;

/**
 * Stand-in for the platform's cache: values kept in memory by key.
 */
@Component
public class MemoryCacheService implements ICacheService {

    private final Map<String, Object> values = new ConcurrentHashMap<>();

    @Override
    public void add(String key, Object value) {
        values.put(key, value);
    }
}
