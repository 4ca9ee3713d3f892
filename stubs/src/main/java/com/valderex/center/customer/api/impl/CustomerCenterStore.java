package com.valderex.center.customer.api.impl;

import com.alibaba.fastjson.JSON;
import com.dtyunxi.util.SeedData;
import com.valderex.center.customer.eo.CustomerCreditsChangeLogEo;
import com.valderex.center.customer.eo.CustomerEo;
import com.valderex.center.customer.eo.CustomerLevelEo;
import com.valderex.center.customer.eo.CustomerPriceEo;
import com.valderex.center.customer.eo.CustomerTradeEo;
import com.valderex.center.customer.eo.CustomerTypeEo;
import com.valderex.center.customer.eo.GuanLabelEo;

import java.beans.PropertyDescriptor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

/**
 * Stand-in for the customer centre's database: trade customers (from
 * seed/customer-customers.json at start), platform customers (from
 * seed/customer-platform-customers.json), customer levels, types and labels (in id order), the
 * links of customers to prices and promotions, and the credit changes of trade customers; ids from
 * one counter. Answers are copies, as from a remote centre.
 */
public class CustomerCenterStore {

    private final AtomicLong ids = new AtomicLong(10000);

    final Map<Long, CustomerTradeEo> customers = new ConcurrentHashMap<>();
    final Map<Long, CustomerLevelEo> levels = new ConcurrentSkipListMap<>();
    final Map<Long, CustomerTypeEo> types = new ConcurrentSkipListMap<>();
    final Map<Long, GuanLabelEo> labels = new ConcurrentSkipListMap<>();
    final Map<Long, CustomerPriceEo> customerPrices = new ConcurrentHashMap<>();
    final Map<Long, CustomerEo> platformCustomers = new ConcurrentSkipListMap<>();
    final Map<Long, CustomerCreditsChangeLogEo> creditLogs = new ConcurrentSkipListMap<>();

    public CustomerCenterStore() {
        for (CustomerTradeEo customer : SeedData.load("customer-customers.json", CustomerTradeEo.class)) {
            customers.put(customer.getId(), customer);
        }
        for (CustomerEo customer : SeedData.load("customer-platform-customers.json", CustomerEo.class)) {
            platformCustomers.put(customer.getId(), customer);
        }
    }

    long nextId() {
        return ids.incrementAndGet();
    }

    @SuppressWarnings("unchecked")
    static <T> T copy(T record) {
        return record == null ? null : (T) JSON.parseObject(JSON.toJSONString(record), record.getClass());
    }

    static <T> T get(Map<Long, T> records, Long id) {
        return id == null ? null : records.get(id);
    }

    /** An empty filter lets every value pass. */
    static boolean eq(Object filter, Object value) {
        return filter == null || filter.equals(value);
    }

    /** An empty filter lets every value pass; otherwise the value must contain it. */
    static boolean like(String filter, String value) {
        return filter == null || filter.isEmpty() || (value != null && value.contains(filter));
    }

    /** An empty filter lets every value pass; otherwise the value must be one of its comma-joined values. */
    static boolean oneOf(String filter, Object value) {
        return filter == null || filter.trim().isEmpty() || (value != null
                && java.util.Arrays.stream(filter.split(",")).map(String::trim).anyMatch(String.valueOf(value)::equals));
    }

    /** Writes the non-null properties of a change (except its id) onto the stored record. */
    static void update(Object change, Object record) {
        BeanWrapper from = new BeanWrapperImpl(change);
        BeanWrapper to = new BeanWrapperImpl(record);
        for (PropertyDescriptor property : from.getPropertyDescriptors()) {
            String name = property.getName();
            Object value = from.isReadableProperty(name) ? from.getPropertyValue(name) : null;
            if (value != null && !"id".equals(name) && to.isWritableProperty(name)) {
                to.setPropertyValue(name, value);
            }
        }
    }
}
