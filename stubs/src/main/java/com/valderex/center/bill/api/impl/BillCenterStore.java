package com.valderex.center.bill.api.impl;

import com.dtyunxi.util.SeedData;
import com.valderex.center.bill.dto.request.ExchangeCouponDto;
import com.valderex.center.bill.eo.AccountEo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the bill centre's database: the accounts (from seed/bill-accounts.json at start)
 * and the coupon exchanges paid with their points.
 */
public class BillCenterStore {

    final Map<Long, AccountEo> accounts = new ConcurrentHashMap<>();
    final List<ExchangeCouponDto> couponExchanges = new CopyOnWriteArrayList<>();

    public BillCenterStore() {
        for (AccountEo account : SeedData.load("bill-accounts.json", AccountEo.class)) {
            accounts.put(account.getId(), account);
        }
    }
}
