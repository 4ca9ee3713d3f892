package com.valderex.center.bill.api.impl;

import com.alibaba.fastjson.JSON;
import com.dtyunxi.util.SeedData;
import com.valderex.center.bill.dto.request.BaseAccountQueryDto;
import com.valderex.center.bill.dto.request.ExchangeCouponDto;
import com.valderex.center.bill.dto.request.RebateItemDto;
import com.valderex.center.bill.eo.AccountConfigEo;
import com.valderex.center.bill.eo.AccountEo;
import com.valderex.center.bill.eo.BillItemEo;
import com.valderex.center.bill.eo.BillLogEo;
import com.valderex.center.bill.eo.DiscountConfigEo;
import com.valderex.center.bill.eo.RebateItemEo;
import com.valderex.center.bill.eo.RebateMoneyEo;
import com.valderex.center.bill.eo.RebateMoneySummaryEo;
import com.valderex.center.bill.eo.WaterBillEo;
import com.valderex.center.bill.eo.WaterPointsEo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the bill centre's database: the accounts (from seed/bill-accounts.json at start),
 * the coupon exchanges paid with their points, the merchants' account and discount configs, the
 * water bills with their logs, point water (with the lines of points exchanges), the rebate usage
 * records of orders (from seed/bill-*-used.json), and the money and goods rebate policies give
 * accounts; in id order, ids from a counter, as a database would hand them out.
 */
public class BillCenterStore {

    private final AtomicLong ids = new AtomicLong(10000);

    final Map<Long, AccountEo> accounts = new ConcurrentHashMap<>();
    final List<ExchangeCouponDto> couponExchanges = new CopyOnWriteArrayList<>();
    final Map<Long, AccountConfigEo> accountConfigs = new ConcurrentSkipListMap<>();
    final Map<Long, DiscountConfigEo> discountConfigs = new ConcurrentSkipListMap<>();
    final Map<Long, WaterBillEo> waterBills = new ConcurrentSkipListMap<>();
    final Map<Long, BillLogEo> billLogs = new ConcurrentSkipListMap<>();
    final Map<Long, WaterPointsEo> waterPoints = new ConcurrentSkipListMap<>();
    final Map<Long, RebateItemEo> rebateItems = new ConcurrentSkipListMap<>();
    final Map<Long, RebateMoneyEo> rebateMoney = new ConcurrentSkipListMap<>();
    final Map<Long, RebateMoneySummaryEo> rebateMoneySummaries = new ConcurrentSkipListMap<>();
    final Map<Long, RebateItemDto> rebateItemHoldings = new ConcurrentSkipListMap<>();
    final Map<Long, List<BillItemEo>> exchangeItems = new ConcurrentHashMap<>();

    public BillCenterStore() {
        for (AccountEo account : SeedData.load("bill-accounts.json", AccountEo.class)) {
            accounts.put(account.getId(), account);
        }
        SeedData.load("bill-rebate-item-used.json", RebateItemEo.class).forEach(r -> rebateItems.put(r.getId(), r));
        SeedData.load("bill-rebate-money-used.json", RebateMoneyEo.class).forEach(r -> rebateMoney.put(r.getId(), r));
        SeedData.load("bill-point-used.json", WaterPointsEo.class).forEach(r -> waterPoints.put(r.getId(), r));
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

    /** A detached copy, as a remote call would hand it over. */
    static <T> T copy(Object source, Class<T> type) {
        return source == null ? null : JSON.parseObject(JSON.toJSONString(source), type);
    }

    static BigDecimal zeroIfNull(BigDecimal value) {
        return value != null ? value : BigDecimal.ZERO;
    }

    AccountEo findAccount(Long customerId, Long businessOrgId, Long businessTenantId) {
        return accounts.values().stream()
                .filter(a -> Objects.equals(a.getCustomerId(), customerId) && eq(businessOrgId, a.getBusinessOrgId())
                        && eq(businessTenantId, a.getBusinessTenantId()))
                .findFirst().orElse(null);
    }

    /** The customer's account with the business; a customer's first bill there opens it, empty. */
    AccountEo account(Long customerId, String customerCode, String customerName, Long businessOrgId, Long businessTenantId) {
        AccountEo account = findAccount(customerId, businessOrgId, businessTenantId);
        if (account == null) {
            account = new AccountEo();
            account.setId(nextId());
            account.setCustomerId(customerId);
            account.setCustomerCode(customerCode);
            account.setCustomerName(customerName);
            account.setBusinessOrgId(businessOrgId);
            account.setBusinessTenantId(businessTenantId);
            account.setMoneyBalance(BigDecimal.ZERO);
            account.setCreditLine(BigDecimal.ZERO);
            account.setFixCreditLine(BigDecimal.ZERO);
            account.setTempCreditLine(BigDecimal.ZERO);
            account.setLeftRebateMoney(BigDecimal.ZERO);
            account.setLeftRebatePoints(BigDecimal.ZERO);
            account.setLeftExchangePoints(BigDecimal.ZERO);
            account.setUsedExchangePoints(BigDecimal.ZERO);
            account.setCreateTime(new Date());
            accounts.put(account.getId(), account);
        }
        return account;
    }

    /** Adds the change to the bill's account balance and notes the balance before and after. */
    void book(WaterBillEo bill, BigDecimal change) {
        AccountEo account = account(bill.getCustomerId(), bill.getCustomerCode(), bill.getCustomerName(), bill.getBusinessOrgId(), bill.getBusinessTenantId());
        bill.setInitialBalance(zeroIfNull(account.getMoneyBalance()));
        account.setMoneyBalance(bill.getInitialBalance().add(change));
        bill.setEndingBalance(account.getMoneyBalance());
    }

    /** The account of the query's sides (customer, business org and tenant); null when there is none. */
    AccountEo findAccount(BaseAccountQueryDto query) {
        return query == null ? null : findAccount(query.getCustomerId(), query.getBusinessOrgId(), query.getBusinessTenantId());
    }

    /** Sets the account's rebate money left to what its money rebates have left. */
    void refreshRebateMoney(AccountEo account) {
        account.setLeftRebateMoney(rebateMoneySummaries.values().stream().filter(s -> account.getId().equals(s.getAccountId()))
                .map(RebateMoneySummaryEo::getLeftMoney).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add));
    }
}
