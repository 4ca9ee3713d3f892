package com.dtyunxi.yundt.commons.config;

/**
 * Stand-in for the MQ commons' settings: the module whose processors are registered.
 */
public final class SystemConfig {

    private static String envModule;

    private SystemConfig() {
    }

    public static void setEnvModule(String module) {
        envModule = module;
    }

    public static String getEnvModule() {
        return envModule;
    }
}
