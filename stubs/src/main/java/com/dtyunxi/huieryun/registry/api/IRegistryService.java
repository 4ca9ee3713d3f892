package com.dtyunxi.huieryun.registry.api;

/**
 * Stand-in for the platform's configuration registry: keys are read from the Spring settings.
 */
public interface IRegistryService {

    String get(String key);

    <T> T getObject(String key, Class<T> type);
}
