/*
 * Drives the account configuration endpoints over HTTP: saving, listing, switching the default,
 * deleting, saving and reading a discount, and the replies to missing parameters and failed calls.
 * Each test uses System.nanoTime() as its organisation id, so rows left by earlier runs or other
 * tests do not show up in its lists.
 */
package com.valderex.app.trade.account;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valderex.app.trade.ApiTestBase;

import java.util.Map;

import org.junit.jupiter.api.Test;

class AccountConfigTest extends ApiTestBase {

    private static final String BASE = "/v1/yingzi/trade/accountConfig";

    private JSONArray accounts(long org) throws Exception {
        return post(BASE + "/findByPage", Map.of("businessOrgId", org, "pageNum", 1, "pageSize", 10)).getJSONObject("data").getJSONArray("list");
    }

    private void saveAccount(long org, String bank) throws Exception {
        // A resultCode of 0 marks success; a bank account of "6222" plus the org id keeps each
        // account number distinct.
        assertEquals(0, post(BASE + "/saveAccountConfig", Map.of("businessOrgId", org, "businessTenantId", 1,
                "accountName", "Valderex Supply Co., Ltd.", "bankName", bank, "bankAccount", "6222" + org)).getIntValue("resultCode"));
    }

    @Test
    void savesSetsTheDefaultAndDeletesAccounts() throws Exception {
        long org = System.nanoTime();
        saveAccount(org, "CMB Hangzhou");
        saveAccount(org, "ICBC Hangzhou");
        JSONArray list = accounts(org);
        assertEquals(2, list.size());
        Long first = list.getJSONObject(0).getLong("id");
        Long second = list.getJSONObject(1).getLong("id");
        // Setting first and then second as default shows that the later call clears the earlier
        // one: afterwards first reads 0 and second reads 1. The checks assume findByPage lists the
        // two accounts in the same order on both reads.
        post(BASE + "/setDefaultAccountConfig?id=" + first, Map.of());
        post(BASE + "/setDefaultAccountConfig?id=" + second, Map.of());
        list = accounts(org);
        assertEquals(0, list.getJSONObject(0).getIntValue("isDefault"));
        assertEquals(1, list.getJSONObject(1).getIntValue("isDefault"));
        assertEquals(0, post(BASE + "/deleteAccountConfig?id=" + first, Map.of()).getIntValue("resultCode"));
        assertEquals(1, accounts(org).size());
    }

    @Test
    void savesAndReadsTheDiscountConfig() throws Exception {
        long org = System.nanoTime();
        post(BASE + "/saveDiscountConfig", Map.of("businessOrgId", org, "businessTenantId", 1, "discount", 30));
        // The second save overwrites the first, so 25.5 is read back, not 30.
        post(BASE + "/saveDiscountConfig", Map.of("businessOrgId", org, "businessTenantId", 1, "discount", 25.5));
        assertEquals(25.5, post(BASE + "/findDiscountConfig?businessOrgId=" + org + "&businessTenantId=1", Map.of())
                .getJSONObject("data").getDoubleValue("discount"));
        // An org id with nothing saved still yields a data object, whose discount is null.
        assertNull(post(BASE + "/findDiscountConfig?businessOrgId=" + (org + 1) + "&businessTenantId=1", Map.of())
                .getJSONObject("data").get("discount"));
    }

    @Test
    void answersMissingParametersAndFailedCentreCalls() throws Exception {
        // Leaving out discount counts as a missing parameter and gets a non-zero resultCode.
        JSONObject res = post(BASE + "/saveDiscountConfig", Map.of("businessOrgId", 2001, "businessTenantId", 1));
        assertNotEquals(0, res.getIntValue("resultCode"));
        assertEquals("参数缺失", res.getString("resultMsg"));
        assertEquals("参数缺失", post(BASE + "/setDefaultAccountConfig", Map.of()).getString("resultMsg"));
        // Here businessTenantId is the one left out.
        assertEquals("参数缺失", post(BASE + "/findDiscountConfig?businessOrgId=2001", Map.of()).getString("resultMsg"));
        // Unlike a missing id, the id -1 is present but matches no account, and each endpoint
        // answers with its own failure message.
        assertEquals("设置商户默认账户配置异常", post(BASE + "/setDefaultAccountConfig?id=-1", Map.of()).getString("resultMsg"));
        assertEquals("删除商户账户配置异常", post(BASE + "/deleteAccountConfig?id=-1", Map.of()).getString("resultMsg"));
    }
}
