package com.valderex.center.bill.api.impl;

import com.dtyunxi.util.SeedData;
import com.valderex.center.bill.dto.request.ExchangeCouponDto;
import com.valderex.center.bill.eo.AccountConfigEo;
import com.valderex.center.bill.eo.AccountEo;
import com.valderex.center.bill.eo.DiscountConfigEo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the bill centre's database: the accounts (from seed/bill-accounts.json at start),
 * the coupon exchanges paid with their points, and the merchants' account and discount configs
 * (in id order; ids from a counter, as a database would hand them out).
 */
public class BillCenterStore {

    private final AtomicLong ids = new AtomicLong(10000);

    final Map<Long, AccountEo> accounts = new ConcurrentHashMap<>();
    final List<ExchangeCouponDto> couponExchanges = new CopyOnWriteArrayList<>();
    final Map<Long, AccountConfigEo> accountConfigs = new ConcurrentSkipListMap<>();
    final Map<Long, DiscountConfigEo> discountConfigs = new ConcurrentSkipListMap<>();

    public BillCenterStore() {
        for (AccountEo account : SeedData.load("bill-accounts.json", AccountEo.class)) {
            accounts.put(account.getId(), account);
        }
    }

    long nextId() {
        return ids.incrementAndGet();
    }

    static <T> T get(Map<Long, T> records, Long id) {
        return id == null ? null : records.get(id);
    }

    /** An empty filter lets every value pass. */
    static boolean eq(Object filter, Object value) {
        return filter == null || filter.equals(value);
    }
}
