package com.dtyunxi.huieryun.registry.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the platform's registry listener. The settings here do not change while the
 * program runs, so watching keeps the registry and the objects and has nothing to push to them.
 */
public class DefaultRegistryChangeListener {

    private final List<Object> registryObjects = new ArrayList<>();
    private IRegistryService registryService;

    public DefaultRegistryChangeListener(boolean ignoreMissing) {
    }

    public void addRegistryObject(Object registryObject) {
        registryObjects.add(registryObject);
    }

    public void watch(IRegistryService registryService) {
        this.registryService = registryService;
    }
}
