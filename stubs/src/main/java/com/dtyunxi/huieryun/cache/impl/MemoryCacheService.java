package com.dtyunxi.huieryun.cache.impl;

import com.dtyunxi.huieryun.cache.api.ICacheService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Component;

/**
 * Stand-in for the platform's cache: values kept in memory by key (and group), each until it
 * expires.
 */
@Component
public class MemoryCacheService implements ICacheService {

    private final Map<String, Object> values = new ConcurrentHashMap<>();
    private final Map<String, Entry> entries = new ConcurrentHashMap<>();

    @Override
    public void add(String key, Object value) {
        values.put(key, value);
    }

    @Override
    public void setCache(String group, String key, Object value, Integer expireSeconds) {
        long expiresAt = expireSeconds == null || expireSeconds <= 0 ? Long.MAX_VALUE
                : System.currentTimeMillis() + expireSeconds * 1000L;
        entries.put(group + ":" + key, new Entry(value, expiresAt));
    }

    @Override
    public <T> T getCache(String group, String key, Class<T> type) {
        Entry entry = entries.get(group + ":" + key);
        if (entry == null || entry.expiresAt < System.currentTimeMillis()) {
            entries.remove(group + ":" + key);
            return null;
        }
        return type.cast(entry.value);
    }

    private static final class Entry {
        private final Object value;
        private final long expiresAt;

        private Entry(Object value, long expiresAt) {
            this.value = value;
            this.expiresAt = expiresAt;
        }
    }
}
