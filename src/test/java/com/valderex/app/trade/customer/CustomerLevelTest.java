/*
 * Tests the customer-level endpoints for org 2001: add, read with the org name, update, list by
 * org, a paged list filtered by code, a status change, and the refusals for a missing or taken
 * code. Each test builds its codes from nanoTime, so its rows do not clash with those of other
 * tests or earlier runs, and the paged and status checks filter by those codes.
 */
package com.valderex.app.trade.customer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.valderex.app.trade.ApiTestBase;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class CustomerLevelTest extends ApiTestBase {

    private static final String BASE = "/v1/yingzi/trade/customerLevel";

    /**
     * Builds the body for both add (null id) and update; a HashMap is used because Map.of rejects
     * the null id and code.
     */
    private static Map<String, Object> level(Long id, String code, String name) {
        Map<String, Object> body = new HashMap<>();
        body.put("id", id);
        body.put("tenantId", 1);
        body.put("orgId", 2001);
        body.put("levelCode", code);
        body.put("levelName", name);
        return body;
    }

    /**
     * Fails with the answer text unless resultCode is 0; data holds the new id.
     */
    private Long add(String code) throws Exception {
        JSONObject res = post(BASE + "/add", level(null, code, "name-" + code));
        assertEquals(0, res.getIntValue("resultCode"), res.toJSONString());
        return res.getLong("data");
    }

    private JSONObject detail(Long id) throws Exception {
        return post(BASE + "/get", Map.of("id", id)).getJSONObject("data");
    }

    @Test
    void addsALevelReadWithItsOrgName() throws Exception {
        String code = "L" + System.nanoTime();
        JSONObject level = detail(add(code));
        assertEquals(code, level.getString("levelCode"));
        assertEquals("Valderex Supply Co., Ltd.", level.getString("orgName"));
        // A new level has status 1 even though the add body sends none.
        assertEquals(1, level.getIntValue("status"));
    }

    @Test
    void modifiesALevel() throws Exception {
        String code = "L" + System.nanoTime();
        Long id = add(code);
        assertEquals(0, post(BASE + "/update", level(id, code, "renamed-" + code)).getIntValue("resultCode"));
        assertEquals("renamed-" + code, detail(id).getString("levelName"));
    }

    @Test
    void listsAnOrgsLevelsAndPagesThem() throws Exception {
        String prefix = "L" + System.nanoTime();
        Long first = add(prefix + "A");
        Long second = add(prefix + "B");
        String all = post(BASE + "/listByOrgId", Map.of("orgId", 2001)).getJSONArray("data").toJSONString();
        assertTrue(all.contains("\"id\":" + first) && all.contains("\"id\":" + second));
        // Both the A and B codes start with the prefix, so a filter that matches them both gives 2
        // rows; at page size 1 that is 2 pages, and page 2 holds the second level added.
        JSONObject page = post(BASE + "/list", Map.of("levelCode", prefix, "pageNum", 2, "pageSize", 1)).getJSONObject("data");
        assertEquals(2, page.getIntValue("total"));
        assertEquals(2, page.getIntValue("pages"));
        assertEquals(second, page.getJSONArray("list").getJSONObject(0).getLong("id"));
        assertEquals("Valderex Supply Co., Ltd.", page.getJSONArray("list").getJSONObject(0).getString("orgName"));
    }

    @Test
    void aStatusChangeIsSeenInTheNextRead() throws Exception {
        String code = "L" + System.nanoTime();
        Long id = add(code);
        assertEquals(0, post(BASE + "/updateStatus", Map.of("id", id, "status", 0)).getIntValue("resultCode"));
        assertEquals(0, detail(id).getIntValue("status"));
        // The status filter combined with this level's code finds exactly the one disabled level.
        assertEquals(1, post(BASE + "/list", Map.of("levelCode", code, "status", 0)).getJSONObject("data").getIntValue("total"));
    }

    @Test
    void refusesMissingAndTakenCodes() throws Exception {
        String code = "L" + System.nanoTime();
        add(code);
        // A null code answers 201 and a taken code answers 200, each with its own message.
        JSONObject res = post(BASE + "/add", level(null, null, "x"));
        assertEquals(201, res.getIntValue("resultCode"));
        assertEquals("客户等级编码不能为空", res.getString("resultMsg"));
        res = post(BASE + "/add", level(null, code, "other"));
        assertEquals(200, res.getIntValue("resultCode"));
        assertEquals("客户等级编码已存在", res.getString("resultMsg"));
    }
}
