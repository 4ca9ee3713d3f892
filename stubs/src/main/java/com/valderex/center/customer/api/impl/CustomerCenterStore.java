package com.valderex.center.customer.api.impl;

import com.alibaba.fastjson.JSON;
import com.dtyunxi.util.SeedData;
import com.valderex.center.customer.eo.CustomerLevelEo;
import com.valderex.center.customer.eo.CustomerPriceEo;
import com.valderex.center.customer.eo.CustomerTradeEo;
import com.valderex.center.customer.eo.CustomerTypeEo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the customer centre's database: trade customers (from
 * seed/customer-customers.json at start), customer levels and types, and the links of customers
 * to prices and promotions; ids from one counter. Answers are copies, as from a remote centre.
 */
public class CustomerCenterStore {

    private final AtomicLong ids = new AtomicLong(10000);

    final Map<Long, CustomerTradeEo> customers = new ConcurrentHashMap<>();
    final Map<Long, CustomerLevelEo> levels = new ConcurrentHashMap<>();
    final Map<Long, CustomerTypeEo> types = new ConcurrentHashMap<>();
    final Map<Long, CustomerPriceEo> customerPrices = new ConcurrentHashMap<>();

    public CustomerCenterStore() {
        for (CustomerTradeEo customer : SeedData.load("customer-customers.json", CustomerTradeEo.class)) {
            customers.put(customer.getId(), customer);
        }
    }

    long nextId() {
        return ids.incrementAndGet();
    }

    @SuppressWarnings("unchecked")
    static <T> T copy(T record) {
        return record == null ? null : (T) JSON.parseObject(JSON.toJSONString(record), record.getClass());
    }
}
