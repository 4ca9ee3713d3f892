package com.dtyunxi.huieryun.paycenter.impl;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.stereotype.Component;

import lombok.Data;

/**
 * Stand-in for the payment centre's records: the trades opened through it, ids from a counter.
 * Nobody pays here, so every trade stays unpaid ("P").
 */
@Component
public class PayCenterStore {

    static final String UNPAID = "P";

    private final AtomicLong ids = new AtomicLong(900000);
    final Map<String, Trade> trades = new ConcurrentHashMap<>();

    String nextTradeId() {
        return "PT" + ids.incrementAndGet();
    }

    /** One trade: whose order, how much, how and its status. */
    @Data
    static class Trade {
        private String tradeId;
        private String storeId;
        private String appId;
        private String storeOrderId;
        private String payTypeId;
        private BigDecimal orderAmt;
        private String userId;
        private String status;
        private Date createTime;
    }
}
