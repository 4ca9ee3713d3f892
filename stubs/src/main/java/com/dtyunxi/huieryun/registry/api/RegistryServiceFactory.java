package com.dtyunxi.huieryun.registry.api;

import com.alibaba.fastjson.JSON;

import org.springframework.core.env.Environment;

/**
 * Stand-in for the platform's registry factory: the registry reads its keys from the Spring
 * {@link Environment}, and object values are JSON.
 */
public final class RegistryServiceFactory {

    private RegistryServiceFactory() {
    }

    public static IRegistryService createRegistryService(Environment environment) {
        return new IRegistryService() {
            @Override
            public String get(String key) {
                return environment.getProperty(key);
            }

            @Override
            public <T> T getObject(String key, Class<T> type) {
                String value = get(key);
                return value == null ? null : JSON.parseObject(value, type);
            }
        };
    }
}
