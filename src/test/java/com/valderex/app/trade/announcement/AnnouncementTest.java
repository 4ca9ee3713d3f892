/*
 * Tests the supplier announcement endpoints. An announcement goes either to all customers
 * (deployCustomerType 1) or to chosen customer types and levels (2), and the tests check how
 * detail, list, the customer query and the dealer query honour that choice. A customer type and a
 * level are created first so that their ids can be put on an announcement and their names read
 * back in detail. Codes come from a per-instance nanoTime field, and JUnit's default lifecycle
 * makes a new instance for each test method, so each test gets codes of its own.
 */
package com.valderex.app.trade.announcement;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valderex.app.trade.ApiTestBase;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/** The supplier's (org 2001) announcements; each test uses codes of its own. */
class AnnouncementTest extends ApiTestBase {

    private static final String URL = "/v1/valderex/trade/announcement";

    /**
     * Suffixes b, c and d make further unique codes from this base within one test.
     */
    private final String code = "GG" + System.nanoTime();

    /**
     * typeIds and levelIds are id strings; for deploy type 1 they are sent but are not returned in
     * the announcement's detail.
     */
    private static JSONObject announcement(String code, int deployType, String typeIds, String levelIds) {
        return new JSONObject().fluentPut("tenantId", 1).fluentPut("orgId", 2001).fluentPut("appId", 1).fluentPut("code", code)
                .fluentPut("content", "通知" + code).fluentPut("status", 1).fluentPut("deployCustomerType", deployType)
                .fluentPut("customerTypeIds", typeIds).fluentPut("customerLevelIds", levelIds);
    }

    /**
     * Posts, fails with the answer text on a non-zero resultCode, and returns data as the new id
     * string.
     */
    private String added(String path, JSONObject body) throws Exception {
        JSONObject answer = post(path, body);
        assertEquals(0, answer.getIntValue("resultCode"), answer.toJSONString());
        return answer.getString("data");
    }

    /**
     * Builds the PUT request directly on MockMvc with the seller token and decodes the body as
     * UTF-8, so the Chinese messages compare intact.
     */
    private JSONObject put(String path, JSONObject body) throws Exception {
        String text = mockMvc.perform(MockMvcRequestBuilders.put(URL + path).header("X-Auth-Token", SELLER)
                .contentType(MediaType.APPLICATION_JSON).content(body.toJSONString())).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return JSONObject.parseObject(text);
    }

    private JSONObject detail(String id) throws Exception {
        return post(URL + "/detail", new JSONObject().fluentPut("id", id)).getJSONObject("data");
    }

    /**
     * Compares ids as strings, the form in which the add answers return them.
     */
    private static boolean has(JSONArray rows, String id) {
        return rows.stream().anyMatch(r -> id.equals(((JSONObject) r).getString("id")));
    }

    @Test
    void announcementsReachAllCustomersOrTheChosenTypesAndLevels() throws Exception {
        String type = added("/v1/yingzi/trade/customerType/add", new JSONObject().fluentPut("tenantId", 1).fluentPut("orgId", 2001)
                .fluentPut("typeCode", code).fluentPut("typeName", "养殖场"));
        String level = added("/v1/yingzi/trade/customerLevel/add", new JSONObject().fluentPut("tenantId", 1).fluentPut("orgId", 2001)
                .fluentPut("levelCode", code).fluentPut("levelName", "金牌"));
        String all = added(URL + "/add", announcement(code, 1, type, level));
        String chosen = added(URL + "/add", announcement(code + "b", 2, type, level));

        JSONObject detail = detail(chosen);
        assertEquals("养殖场", detail.getString("customerTypeNames"));
        assertEquals("金牌", detail.getString("customerLevelNames"));
        assertEquals("Valderex Supply Co., Ltd.", detail.getString("orgName"));
        assertNull(detail(all).get("customerTypeIds"));

        JSONObject page = post(URL + "/list", new JSONObject().fluentPut("orgId", 2001).fluentPut("code", code).fluentPut("pageNum", 1).fluentPut("pageSize", 10))
                .getJSONObject("data");
        // A total of 1 means the code filter does not also pick up the announcement whose code is
        // this one plus b.
        assertEquals(1, page.getIntValue("total"));

        JSONObject query = new JSONObject().fluentPut("tenantId", 1).fluentPut("orgId", 2001).fluentPut("customerLevelId", level);
        // The query object is mutated by fluentPut and reused; a type id of "0" with the real
        // level still reaches both announcements, because the chosen one targets that level.
        JSONArray seen = post(URL + "/customer", query.fluentPut("customerTypeId", "0")).getJSONArray("data");
        assertTrue(has(seen, all) && has(seen, chosen));
        // customerTypeId is still "0" from the previous call, so with the level also "0" only the
        // all-customers announcement matches.
        seen = post(URL + "/customer", query.fluentPut("customerLevelId", "0")).getJSONArray("data");
        assertTrue(has(seen, all) && !has(seen, chosen));

        // The dealer's view, with a page large enough to hold every row, shows the all-customers
        // announcement and not the chosen one.
        JSONArray dealer = post(DEALER, URL + "/dealer", new JSONObject().fluentPut("tenantId", 1).fluentPut("pageNum", 1).fluentPut("pageSize", 1000))
                .getJSONObject("data").getJSONArray("list");
        assertTrue(has(dealer, all) && !has(dealer, chosen));
    }

    @Test
    void modifyChecksTargetsAndCodesAndStatusChanges() throws Exception {
        String id = added(URL + "/add", announcement(code, 1, null, null));
        added(URL + "/add", announcement(code + "b", 1, null, null));
        // Adding an existing code again is refused with a message that names the code.
        assertEquals("该编码 " + code + " 已存在", post(URL + "/add", announcement(code, 1, null, null)).getString("resultMsg"));
        // Deploy type 2 with an empty type id and a null level is refused, since at least one
        // target is required.
        assertEquals("请选择客户类型或客户等级", post(URL + "/add", announcement(code + "c", 2, "", null)).getString("resultMsg"));
        // %8001d pads 1 to 8001 characters, one over the 8000-character limit.
        JSONObject tooLong = announcement(code + "d", 1, null, null).fluentPut("content", String.format("%8001d", 1));
        assertEquals("内容不能超过8000个字符", post(URL + "/add", tooLong).getString("resultMsg"));

        // Giving this announcement the code already held by the b announcement is refused;
        // switching back to its own code with new content then succeeds.
        JSONObject change = announcement(code + "b", 1, null, null).fluentPut("id", id);
        assertEquals("要修改的公告编码已存在,请重新输入公告编码", put("/modify", change).getString("resultMsg"));
        assertEquals(0, put("/modify", change.fluentPut("code", code).fluentPut("content", "改了")).getIntValue("resultCode"));
        assertEquals("改了", detail(id).getString("content"));

        // The answer to the status change is not checked; the detail read afterwards shows status
        // 0.
        put("/status/modify", new JSONObject().fluentPut("id", id).fluentPut("tenantId", 1).fluentPut("status", 0));
        assertEquals(0, detail(id).getIntValue("status"));
    }
}
