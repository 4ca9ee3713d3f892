package com.valderex.center.management.api.impl;

import com.dtyunxi.util.SeedData;
import com.valderex.center.management.eo.StockEo;
import com.valderex.center.management.eo.StockInventoryEo;
import com.valderex.center.management.eo.StockInventoryInfoEo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the management centre's database, shared by all its API stand-ins: stock comes
 * from the seed file; stock counts and their lines are written through the APIs. Ids of new
 * records come from one counter.
 */
public class ManagementCenterStore {

    final AtomicLong ids = new AtomicLong(500000);
    final Map<Long, StockEo> stocks = new ConcurrentHashMap<>();
    final Map<Long, StockInventoryEo> inventories = new ConcurrentHashMap<>();
    final List<StockInventoryInfoEo> inventoryInfos = new CopyOnWriteArrayList<>();

    public ManagementCenterStore() {
        SeedData.load("management-stocks.json", StockEo.class).forEach(s -> stocks.put(s.getId(), s));
    }

    long nextId() {
        return ids.incrementAndGet();
    }
}
