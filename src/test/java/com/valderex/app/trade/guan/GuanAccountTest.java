/*
 * Checks what the dealer sees of its supplier account: the account list and its credit record,
 * money rebates and their total, and point rebates with their movements. `rebate` creates data as
 * the seller, and the dealer reads it back. `row` picks one row by key, and `page` adds tenant 1
 * and a page size of 100 so the wanted row is on the first page.
 */
package com.valderex.app.trade.guan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valderex.app.trade.ApiTestBase;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

/**
 * The dealer's (org 2002) accounts with its supplier (seed account 3001 of customer 5001 with org
 * 2001): credit, discounts and points; the supplier gives rebates under codes of each test's own.
 */
class GuanAccountTest extends ApiTestBase {

    /**
     * Seeded account id that the account, credit and discount queries look up.
     */
    private static final long ACCOUNT = 3001;

    /** The seller's rebate policy for customer 5001 (rebate type 1 money, 3 points); answers its id. */
    private long rebate(String code, int rebateType, int amount) throws Exception {
        // Activity type 2 for customer 5001 only, valid between two fixed millisecond timestamps.
        // The code and name come from the caller.
        JSONObject body = JSON.parseObject("{'tenantId':1,'orgId':2001,'activityType':2,'beginDatetime':1767225600000,"
                + "'endDatetime':4102444800000,'customerIds':[5001]}").fluentPut("code", code).fluentPut("name", "返利" + code)
                .fluentPut("rebateType", rebateType).fluentPut("rebateNum", amount);
        return post(SELLER, "/v1/yingzi/trade/rebateActivity/save", body).getLongValue("data");
    }

    private static JSONObject row(JSONArray rows, String key, Object value) {
        // Compares through `String.valueOf`, so a numeric id matches a field read as a string.
        // `get()` throws when no row matches, which fails the test.
        return rows.stream().map(JSONObject.class::cast).filter(r -> String.valueOf(value).equals(r.getString(key))).findFirst().get();
    }

    private JSONObject page(String path, JSONObject body) throws Exception {
        return post(DEALER, path, body.fluentPut("tenantId", 1).fluentPut("pageNum", 1).fluentPut("pageSize", 100)).getJSONObject("data");
    }

    @Test
    void accountListShowsTheSupplierWithCreditAndAvailableMoney() throws Exception {
        JSONObject account = row(page("/v1/yingzi/trade/guanAccount/list", new JSONObject()).getJSONArray("list"), "id", ACCOUNT);
        assertEquals("Valderex Supply Co., Ltd.", account.getString("businessName"));
        // BigDecimal values are compared with `compareTo` so that scale differences such as 5000
        // and 5000.00 still count as equal.
        assertEquals(0, account.getBigDecimal("creditLine").compareTo(new BigDecimal(5000)));
        // Available money must equal balance + credit line − order occupation; for example 1000 +
        // 5000 − 200 = 5800.
        assertEquals(0, account.getBigDecimal("moneyBalance").add(account.getBigDecimal("creditLine"))
                .subtract(account.getBigDecimal("orderOccupation")).compareTo(account.getBigDecimal("availableMoney")));
        // Filtering on status 0 must leave out the seeded account.
        assertTrue(page("/v1/yingzi/trade/guanAccount/list", new JSONObject().fluentPut("status", 0)).getJSONArray("list").stream()
                .noneMatch(r -> ((JSONObject) r).getLongValue("id") == ACCOUNT));

        JSONObject credit = row(page("/v1/yingzi/trade/guanCredit/list", new JSONObject().fluentPut("accountId", ACCOUNT))
                .getJSONArray("list"), "assueName", "CA-2024-0001");
        assertEquals("2024-01-01", credit.getString("beginDate"));
        assertEquals(0, credit.getBigDecimal("amount").compareTo(new BigDecimal(5000)));
    }

    @Test
    void discountsListTheSupplierMoneyRebatesAndSumThem() throws Exception {
        String url = "/v1/yingzi/trade/guanDiscount";
        // The total is read before adding rebates, so the check holds whatever rebates earlier
        // runs left.
        JSONObject before = post(DEALER, url + "/totalDetail", new JSONObject().fluentPut("accountId", ACCOUNT)).getJSONObject("data");
        String code = "RBM" + System.nanoTime();
        rebate(code, 1, 800);
        rebate(code + "b", 1, 50);

        // With these sort settings, the later 50 rebate is expected to list ahead of the 800 one.
        JSONArray rows = page(url + "/list", new JSONObject().fluentPut("accountId", ACCOUNT).fluentPut("sortField", 1).fluentPut("sortType", 1))
                .getJSONArray("list");
        JSONObject row = row(rows, "rebateCode", code);
        assertEquals(800, row.getIntValue("leftMoney"));
        assertTrue(rows.indexOf(row(rows, "rebateCode", code + "b")) < rows.indexOf(row));
        JSONObject after = post(DEALER, url + "/totalDetail", new JSONObject().fluentPut("accountId", ACCOUNT)).getJSONObject("data");
        // The total must grow by exactly 800 + 50 = 850.
        assertEquals(0, before.getBigDecimal("totalMoney").add(new BigDecimal(850)).compareTo(after.getBigDecimal("totalMoney")));
    }

    @Test
    void myPointsListTheSupplierPointRebatesWithTheirMovements() throws Exception {
        String code = "RBP" + System.nanoTime();
        // Rebate type 3 grants 600 points instead of money.
        long rebateId = rebate(code, 3, 600);
        String url = "/v1/yingzi/trade/guanPoint";

        JSONObject row = row(page(url + "/list", new JSONObject()).getJSONArray("list"), "rebateId", rebateId);
        assertEquals("Valderex Supply Co., Ltd.", row.getString("businessName"));
        assertEquals(600, row.getIntValue("leftPoint"));
        JSONObject one = post(DEALER, url + "/detail", new JSONObject().fluentPut("tenantId", 1).fluentPut("businessOrgId", 2001)
                .fluentPut("rebateId", rebateId)).getJSONObject("data");
        assertEquals("返利" + code, one.getString("rebateName"));
        assertEquals(600, one.getIntValue("producePoint"));

        // A new point rebate has exactly one movement, which produced its 600 points.
        JSONObject items = page(url + "/item/list", new JSONObject().fluentPut("businessOrgId", 2001).fluentPut("rebateId", rebateId));
        assertEquals(1, items.getIntValue("total"));
        assertEquals(600, items.getJSONArray("list").getJSONObject(0).getIntValue("producePoint"));
    }
}
