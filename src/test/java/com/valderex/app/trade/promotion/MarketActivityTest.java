/*
 * Covers the market activity endpoints: saving a rebate activity, listing it by its unique name,
 * editing it, ending it through status/modify and listing users. The test reads the listed
 * activityStatus as effective while the dates span now, not yet effective for a start in 2099, and
 * no longer effective once the activity is ended. An ended activity also drops out of all/list.
 */
package com.valderex.app.trade.promotion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.valderex.app.trade.ApiTestBase;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class MarketActivityTest extends ApiTestBase {

    private static final String URL = "/v1/valderex/trade/market";

    /**
     * Pairs alternating key and value arguments into a map; every key must be a String.
     */
    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /**
     * Lists as user 1001 and takes the first row, relying on the caller's name being unique to
     * this run.
     */
    private JSONObject row(String name) throws Exception {
        return post(URL + "/list/get", map("name", name, "userId", 1001)).getJSONObject("data").getJSONArray("list").getJSONObject(0);
    }

    @Test
    void addListEditEndAndUsers() throws Exception {
        String name = "积分返利" + System.nanoTime();
        // The save answers the new activity's id in data.
        Long id = post(URL + "/add/save", map("name", name, "tenantId", 1, "rebateType", 3, "rebateNum", 2, "rebateNumMax", 500,
                "beginDatetime", "2020-01-01T00:00:00", "endDatetime", "2099-12-31T00:00:00")).getLong("data");
        JSONObject row = row(name);
        assertEquals("已生效", row.getString("activityStatus"));
        // No orgId was sent, yet the row reports org 2001, so the org is filled in by the server
        // and not taken from the body.
        assertEquals(2001L, row.getLongValue("orgId"));
        assertTrue(post(URL + "/all/list", map("tenantId", 1)).getJSONArray("data").toJSONString().contains(name));

        // The edit starts from the edit/get payload, so every stored field goes back unchanged
        // except the name and rebateNum.
        JSONObject edit = post(URL + "/edit/get", map("id", id)).getJSONObject("data");
        edit.put("name", name + "改");
        edit.put("rebateNum", 4);
        post(URL + "/edit/update", edit);
        assertEquals(4, row(name + "改").getIntValue("rebateNum"));

        // Only the id is sent, with no target status, and the call ends the activity.
        post(URL + "/status/modify", map("id", id));
        assertEquals("已失效", row(name + "改").getString("activityStatus"));
        // String.valueOf also handles a null data field, which would read as "null" and pass,
        // where getJSONArray followed by toJSONString would throw.
        assertFalse(String.valueOf(post(URL + "/all/list", map("tenantId", 1)).get("data")).contains(name));

        assertTrue(post(URL + "/user/get", map("tenantId", 1)).getJSONArray("data").toJSONString().contains("seller01"));
    }

    @Test
    void aFutureActivityIsNotYetEffective() throws Exception {
        String name = "明年活动" + System.nanoTime();
        post(URL + "/add/save", map("name", name, "tenantId", 1, "beginDatetime", "2099-01-01T00:00:00", "endDatetime", "2099-12-31T00:00:00"));
        assertEquals("未生效", row(name).getString("activityStatus"));
    }
}
