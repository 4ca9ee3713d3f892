package com.dtyunxi.huieryun.cache.api;

/**
 * Stand-in for the platform's cache service.
 */
public interface ICacheService {

    /** Keeps the value under the key. */
    void add(String key, Object value);

    /** Keeps the value under the key of the group for the given seconds (no limit when null or not positive). */
    void setCache(String group, String key, Object value, Integer expireSeconds);

    /** The value under the key of the group, while it has not expired; null otherwise. */
    <T> T getCache(String group, String key, Class<T> type);
}
