package com.dtyunxi.huieryun.cache.api;

/**
 * Stand-in for the platform's cache service.
 */
public interface ICacheService {

    /** Keeps the value under the key. */
    void add(String key, Object value);
}
