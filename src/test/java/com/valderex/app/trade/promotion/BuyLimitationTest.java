/*
 * Exercises the buy-limitation policy endpoints end to end. A policy is added, found in the list
 * by its unique name, edited, switched to status 2 and read back through detail and list. A second
 * test checks the refusal messages for a missing code, an empty item list and an edit of an id
 * that matches no policy.
 */
package com.valderex.app.trade.promotion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.alibaba.fastjson.JSONObject;
import com.valderex.app.trade.ApiTestBase;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class BuyLimitationTest extends ApiTestBase {

    private static final String URL = "/v1/yingzi/trade/buyLimitation";

    /**
     * Builds a valid add request for org 2001 limiting sku 4101 with orderAmountPerDay 5 over 2026
     * to 2027; callers null or replace single fields to provoke each refusal.
     */
    private Map<String, Object> policy(String code, String name) {
        Map<String, Object> item = new HashMap<>();
        item.put("skuId", 4101);
        item.put("code", "SKU4101");
        item.put("skuName", "乳猪配合饲料 40kg/袋");
        Map<String, Object> body = new HashMap<>();
        body.put("code", code);
        body.put("name", name);
        body.put("orgId", 2001);
        body.put("orderAmountPerDay", 5);
        body.put("expiryDateStart", "2026-01-01");
        body.put("expiryDateEnd", "2027-12-31");
        body.put("buyLimitationItemDtoList", Collections.singletonList(item));
        return body;
    }

    @Test
    void addEditPageDetailAndStatus() throws Exception {
        // The nanoTime suffix keeps the name unique, so searching the list by policyName returns
        // this run's policy as the first row; a new policy is listed with status 1.
        String name = "限购" + System.nanoTime();
        assertEquals(0, post(URL + "/add", policy("XG1", name)).getIntValue("resultCode"));
        Map<String, Object> query = new HashMap<>();
        query.put("policyName", name);
        JSONObject row = post(URL + "/list/get", query).getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals(1, row.getIntValue("status"));
        Long id = row.getLong("id");

        // The edit resends the whole policy with its id, changing the name and lowering the daily
        // amount from 5 to 3; neither this call's result nor the status call's is checked
        // directly, only through detail and list below.
        Map<String, Object> edit = policy("XG1", name + "改");
        edit.put("id", id);
        edit.put("orderAmountPerDay", 3);
        post(URL + "/edit", edit);
        // Status and id travel as query parameters, with a null body.
        post(URL + "/status/modify?status=2&id=" + id, null);

        JSONObject detail = get(URL + "/detail", "id", id).getJSONObject("data");
        assertEquals(name + "改", detail.getString("name"));
        assertEquals(3, detail.getIntValue("orderAmountPerDay"));
        assertEquals("SKU4101", detail.getJSONArray("buyLimitationItemDtoList").getJSONObject(0).getString("code"));
        // The list is searched by the edited name to confirm that status 2 shows there as well as
        // in detail.
        query.put("policyName", name + "改");
        assertEquals(2, post(URL + "/list/get", query).getJSONObject("data").getJSONArray("list").getJSONObject(0).getIntValue("status"));
    }

    @Test
    void refusesMissingFieldsAndUnknownPolicy() throws Exception {
        Map<String, Object> noCode = policy(null, "无编码");
        JSONObject answer = post(URL + "/add", noCode);
        assertNotEquals(0, answer.getIntValue("resultCode"));
        assertEquals("新增限购政策编码不能为空", answer.getString("resultMsg"));

        Map<String, Object> noItems = policy("XG2", "无商品");
        noItems.put("buyLimitationItemDtoList", Collections.emptyList());
        assertEquals("新增限购政策商品不能为空", post(URL + "/add", noItems).getString("resultMsg"));

        Map<String, Object> unknown = policy("XG3", "不存在");
        // Id -1 makes the edit's policy lookup find nothing.
        unknown.put("id", -1);
        assertEquals("查询不到限购信息", post(URL + "/edit", unknown).getString("resultMsg"));
    }
}
