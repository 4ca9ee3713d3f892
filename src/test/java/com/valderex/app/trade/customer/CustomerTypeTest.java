/*
 * Exercises the customer-type routes end to end through `post` from `ApiTestBase`: add, get,
 * update, updateStatus, listByOrgId and the paged list. Each test builds its type codes from
 * `System.nanoTime()`, so rows left by earlier runs or other tests cannot clash with its own.
 * `add` checks the call succeeded and hands back the new id, and `detail` reads that id back. The
 * status and validation tests then compare the answers with what was just written.
 */
package com.valderex.app.trade.customer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.valderex.app.trade.ApiTestBase;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class CustomerTypeTest extends ApiTestBase {

    private static final String BASE = "/v1/yingzi/trade/customerType";

    /**
     * Request body for add and update: a null id makes it an add body. Tenant 1 and org 2001 are
     * fixed, so every type lands in the same org.
     */
    private static Map<String, Object> type(Long id, String code, String name) {
        Map<String, Object> body = new HashMap<>();
        body.put("id", id);
        body.put("tenantId", 1);
        body.put("orgId", 2001);
        body.put("typeCode", code);
        body.put("typeName", name);
        return body;
    }

    /**
     * Derives the name from the code, so a unique code also gives a unique name. The failing
     * assertion prints the whole answer.
     */
    private Long add(String code) throws Exception {
        JSONObject res = post(BASE + "/add", type(null, code, "name-" + code));
        assertEquals(0, res.getIntValue("resultCode"), res.toJSONString());
        return res.getLong("data");
    }

    private JSONObject detail(Long id) throws Exception {
        return post(BASE + "/get", Map.of("id", id)).getJSONObject("data");
    }

    @Test
    void addsATypeReadWithItsOrgName() throws Exception {
        String code = "T" + System.nanoTime();
        JSONObject type = detail(add(code));
        assertEquals(code, type.getString("typeCode"));
        assertEquals("Valderex Supply Co., Ltd.", type.getString("orgName"));
        // The body sets no status, yet a new type is expected to read back with status 1.
        assertEquals(1, type.getIntValue("status"));
    }

    @Test
    void modifiesAType() throws Exception {
        String code = "T" + System.nanoTime();
        Long id = add(code);
        assertEquals(0, post(BASE + "/update", type(id, code, "renamed-" + code)).getIntValue("resultCode"));
        assertEquals("renamed-" + code, detail(id).getString("typeName"));
    }

    @Test
    void listsAnOrgsTypesAndPagesThem() throws Exception {
        String prefix = "T" + System.nanoTime();
        Long first = add(prefix + "A");
        Long second = add(prefix + "B");
        // The whole org list is serialized and searched for both ids, so the check does not depend
        // on list order or on other types in org 2001.
        String all = post(BASE + "/listByOrgId", Map.of("orgId", 2001)).getJSONArray("data").toJSONString();
        assertTrue(all.contains("\"id\":" + first) && all.contains("\"id\":" + second));
        // The two codes share `prefix`, so filtering by it yields 2 rows. With pageSize 1, that
        // gives 2 pages, and page 2 is expected to hold the second type added.
        JSONObject page = post(BASE + "/list", Map.of("typeCode", prefix, "pageNum", 2, "pageSize", 1)).getJSONObject("data");
        assertEquals(2, page.getIntValue("total"));
        assertEquals(2, page.getIntValue("pages"));
        assertEquals(second, page.getJSONArray("list").getJSONObject(0).getLong("id"));
        assertEquals("Valderex Supply Co., Ltd.", page.getJSONArray("list").getJSONObject(0).getString("orgName"));
    }

    @Test
    void aStatusChangeIsSeenInTheNextRead() throws Exception {
        String code = "T" + System.nanoTime();
        Long id = add(code);
        assertEquals(0, post(BASE + "/updateStatus", Map.of("id", id, "status", 0)).getIntValue("resultCode"));
        assertEquals(0, detail(id).getIntValue("status"));
        // The status filter must also see the change, not just the detail read.
        assertEquals(1, post(BASE + "/list", Map.of("typeCode", code, "status", 0)).getJSONObject("data").getIntValue("total"));
    }

    @Test
    void refusesMissingAndTakenCodesAndNames() throws Exception {
        String code = "T" + System.nanoTime();
        Long id = add(code);
        // A code of a single space is refused like a missing one, with resultCode 201.
        JSONObject res = post(BASE + "/add", type(null, " ", "x"));
        assertEquals(201, res.getIntValue("resultCode"));
        assertEquals("客户分类编码不能为空", res.getString("resultMsg"));
        assertEquals("客户分类名称不能为空", post(BASE + "/update", type(id, code, null)).getString("resultMsg"));
        res = post(BASE + "/add", type(null, code, "other"));
        // A taken code is answered with resultCode 200, unlike the 201 for a missing field.
        assertEquals(200, res.getIntValue("resultCode"));
        assertEquals("客户分类编码已存在", res.getString("resultMsg"));
        // A fresh code with an already used name is still refused, so names are checked on their
        // own.
        assertEquals("客户分类名称已存在", post(BASE + "/add", type(null, code + "X", "name-" + code)).getString("resultMsg"));
        Long other = add(code + "Y");
        // Updating another type to this test's code is refused.
        assertEquals("客户分类编码已存在", post(BASE + "/update", type(other, code, "x")).getString("resultMsg"));
        // Re-saving a type with its own code and name passes, so the uniqueness check leaves out
        // the row being updated.
        assertEquals(0, post(BASE + "/update", type(id, code, "name-" + code)).getIntValue("resultCode"));
    }
}
