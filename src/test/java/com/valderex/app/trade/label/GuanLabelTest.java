/*
 * Exercises the label endpoints through the inherited post helper: add, paged list, update, detail
 * and delete, plus the messages that refuse bad input. Each test makes its own label with a
 * nanoTime suffix in the name. The list query filters on that name and type, so it finds exactly
 * that label, and add relies on this when it asserts a total of 1 and takes the first row.
 */
package com.valderex.app.trade.label;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSONObject;
import com.valderex.app.trade.ApiTestBase;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class GuanLabelTest extends ApiTestBase {

    private static final String BASE = "/v1/valderex/trade/label";

    /**
     * Built in a HashMap rather than Map.of because Map.of rejects null values, and add passes a
     * null id while the refusal test passes a null type.
     */
    private static Map<String, Object> label(Long id, String name, Integer type) {
        Map<String, Object> body = new HashMap<>();
        body.put("id", id);
        body.put("tenantId", 1);
        body.put("name", name);
        body.put("type", type);
        return body;
    }

    /** Adds a label and finds its id through the page query. */
    private JSONObject add(String name, int type) throws Exception {
        // Add answers 1 in data, the count of rows written, not the new id, which is why the id is
        // recovered by listing on the unique name and type.
        assertEquals(1, post(BASE + "/add", label(null, name, type)).getIntValue("data"));
        JSONObject page = post(BASE + "/list", Map.of("tenantId", 1, "name", name, "type", type)).getJSONObject("data");
        assertEquals(1, page.getIntValue("total"));
        return page.getJSONArray("list").getJSONObject(0);
    }

    private JSONObject detail(Long id) throws Exception {
        return post(BASE + "/detail", Map.of("id", id)).getJSONObject("data");
    }

    @Test
    void addsAndPagesALabel() throws Exception {
        JSONObject label = add("key customer " + System.nanoTime(), 1);
        assertNotNull(label.getString("createTime"));
        // Page number and size both sent as 0 come back as 1 and 10, so the list falls back to
        // those values.
        JSONObject page = post(BASE + "/list", Map.of("tenantId", 1, "pageNum", 0, "pageSize", 0)).getJSONObject("data");
        assertEquals(1, page.getIntValue("pageNum"));
        assertEquals(10, page.getIntValue("pageSize"));
    }

    @Test
    void modifiesAndReadsALabel() throws Exception {
        String name = "new goods " + System.nanoTime();
        Long id = add(name, 0).getLong("id");
        // Updating with the unchanged name still answers 1, so a label's own name is not counted
        // as taken against itself.
        assertEquals(1, post(BASE + "/update", label(id, name, 0)).getIntValue("data"));
        assertEquals(1, post(BASE + "/update", label(id, name + " (old)", 0)).getIntValue("data"));
        assertEquals(name + " (old)", detail(id).getString("name"));
    }

    @Test
    void deletesALabel() throws Exception {
        Long id = add("to delete " + System.nanoTime(), 1).getLong("id");
        assertEquals(1, post(BASE + "/delete", Map.of("id", id)).getIntValue("data"));
        // A second delete of the same id answers 0, and detail afterwards returns data with no id.
        assertEquals(0, post(BASE + "/delete", Map.of("id", id)).getIntValue("data"));
        assertNull(detail(id).getLong("id"));
    }

    @Test
    void refusesBlankNamesMissingTypesAndTakenNames() throws Exception {
        String name = "vip " + System.nanoTime();
        add(name, 1);
        JSONObject res = post(BASE + "/add", label(null, " ", 1));
        // A name of one space counts as blank and is refused with result code 201.
        assertEquals(201, res.getIntValue("resultCode"));
        assertEquals("标签名称不能为空", res.getString("resultMsg"));
        assertEquals("标签类型不能为空", post(BASE + "/add", label(null, name, null)).getString("resultMsg"));
        res = post(BASE + "/add", label(null, name, 1));
        // A taken name of customer type (1) comes back with result code 200 and the taken-name
        // message.
        assertEquals(200, res.getIntValue("resultCode"));
        assertEquals("客户类型的标签名称已经存在", res.getString("resultMsg"));
        // The same name is accepted again with type 0, so names are unique per type. An update
        // with an id a million past that label then gets the goods-type (0) taken-name message.
        Long goods = add(name, 0).getLong("id");
        assertEquals("商品类型的标签名称已经存在", post(BASE + "/update", label(goods + 1_000_000, name, 0)).getString("resultMsg"));
    }
}
