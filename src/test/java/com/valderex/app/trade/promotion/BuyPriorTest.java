/*
 * Tests the buyPrior policy endpoints: add, list by unique name, detail, edit and status change,
 * plus a refusal when the requesting user cannot be found. A policy pairs items with member-level
 * rules, each rule a daily time window. After both the add and the edit, detail must return the
 * same window for each level. Requests are nested maps built by map.
 */
package com.valderex.app.trade.promotion;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valderex.app.trade.ApiTestBase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class BuyPriorTest extends ApiTestBase {

    private static final String URL = "/v1/yingzi/trade/buyPrior";

    /**
     * Builds a map from alternating key and value arguments, e.g. map("id", 7, "status", 2) gives
     * id 7 and status 2; an odd count throws ArrayIndexOutOfBoundsException and a non-String key a
     * ClassCastException.
     */
    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /**
     * Code YX1 is the same on every call and run, so only the caller's unique name identifies the
     * policy in the list.
     */
    private Map<String, Object> policy(String name) {
        return map("code", "YX1", "name", name, "orgId", 2001, "tenantId", 1,
                "buyPriorAddItemReqDtos", Arrays.asList(map("itemId", 4001, "skuId", 4101), map("itemId", 4002, "skuId", 4201)),
                "buyPriorAddRuleReqDtos", Arrays.asList(
                        map("memberLevelId", 71, "priorBeginDate", "08:00:00", "priorEndDate", "10:30:00"),
                        map("memberLevelId", 72, "priorBeginDate", "13:00:00", "priorEndDate", "18:00:00")));
    }

    @Test
    void addPageDetailEditAndStatus() throws Exception {
        String name = "优先购" + System.nanoTime();
        assertEquals(0, post(URL + "/add/save", policy(name)).getIntValue("resultCode"));
        JSONObject row = post(URL + "/list/get", map("name", name)).getJSONObject("data").getJSONArray("list").getJSONObject(0);
        // The body carries no createPerson; it comes back as seller01, filled in by the server
        // from the requesting user.
        assertEquals("seller01", row.getString("createPerson"));
        Long id = row.getLong("id");

        // two items times two rules are stored as four rows and read back as two and two
        JSONObject detail = post(URL + "/detail/get", map("id", id)).getJSONObject("data");
        assertEquals(2, detail.getJSONArray("buyPriorAddItemReqDtos").size());
        assertEquals(2, detail.getJSONArray("buyPriorAddRuleReqDtos").size());
        assertTimes(detail);

        Map<String, Object> edit = policy(name + "改");
        edit.put("id", id);
        // The edit drops item 4002 but keeps both rules, so detail shows one item while both time
        // windows must stay unchanged.
        edit.put("buyPriorAddItemReqDtos", Arrays.asList(map("itemId", 4001, "skuId", 4101)));
        post(URL + "/edit/update", edit);
        // The status set through status/change is read back as the integer 2 in detail.
        post(URL + "/status/change", map("id", id, "status", 2));
        detail = post(URL + "/detail/get", map("id", id)).getJSONObject("data");
        assertEquals(name + "改", detail.getString("name"));
        assertEquals(2, detail.getIntValue("status"));
        assertEquals(1, detail.getJSONArray("buyPriorAddItemReqDtos").size());
        assertTimes(detail);
    }

    /** Each member level's times of day come back as given. */
    private static void assertTimes(JSONObject detail) {
        JSONArray rules = detail.getJSONArray("buyPriorAddRuleReqDtos");
        // The rules are sorted by member level because their order in the response is not relied
        // on; level 71 then sits at index 0 and level 72 at index 1.
        rules.sort(java.util.Comparator.comparing(r -> ((JSONObject) r).getLong("memberLevelId")));
        assertEquals("08:00:00-10:30:00", rules.getJSONObject(0).getString("priorBeginDate") + "-" + rules.getJSONObject(0).getString("priorEndDate"));
        assertEquals("13:00:00-18:00:00", rules.getJSONObject(1).getString("priorBeginDate") + "-" + rules.getJSONObject(1).getString("priorEndDate"));
    }

    @Test
    void refusesAnUnknownUser() throws Exception {
        // token(9999L, 1L) sends the add as user 9999, whom the user lookup does not find, so the
        // add is refused with that message.
        assertEquals("用户查询出错", post(token(9999L, 1L), URL + "/add/save", policy("无用户")).getString("resultMsg"));
    }
}
