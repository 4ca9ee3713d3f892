package com.valderex.center.management.api.impl;

import com.alibaba.fastjson.JSON;
import com.dtyunxi.util.DateUtil;
import com.dtyunxi.util.SeedData;
import com.valderex.center.management.dto.StockOutOrInDto;
import com.valderex.center.management.eo.StockEo;
import com.valderex.center.management.eo.StockInventoryEo;
import com.valderex.center.management.eo.StockInventoryInfoEo;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the management centre's database, shared by all its API stand-ins: stock comes
 * from the seed file; stock counts and their lines, and the stock-in/stock-out bills with their
 * lines, are written through the APIs. Ids of new records come from one counter.
 */
public class ManagementCenterStore {

    final AtomicLong ids = new AtomicLong(500000);
    final Map<Long, StockEo> stocks = new ConcurrentSkipListMap<>();
    final Map<Long, StockInventoryEo> inventories = new ConcurrentHashMap<>();
    final List<StockInventoryInfoEo> inventoryInfos = new CopyOnWriteArrayList<>();
    final Map<Long, StockOutOrInDto> bills = new ConcurrentSkipListMap<>();

    public ManagementCenterStore() {
        SeedData.load("management-stocks.json", StockEo.class).forEach(s -> stocks.put(s.getId(), s));
    }

    long nextId() {
        return ids.incrementAndGet();
    }

    /** A detached copy, as a remote call would hand it over. */
    static <T> T copy(Object source, Class<T> type) {
        return source == null ? null : JSON.parseObject(JSON.toJSONString(source), type);
    }

    /** Whether the time lies within the bounds ("yyyy-MM-dd" bounds take whole days). */
    static boolean within(Date time, String start, String end) {
        Date from = DateUtil.parse(start);
        Date to = DateUtil.parse(end);
        if (to != null && end.trim().length() <= 10) {
            to = new Date(to.getTime() + 24L * 3600 * 1000 - 1);
        }
        return (from == null || (time != null && !time.before(from))) && (to == null || (time != null && !time.after(to)));
    }
}
