/*
 * Reads, marks and deletes the seed system messages through the message endpoints, as the default
 * user and, in deletesMessages, as the DEALER user passed to post. Orders placed by other tests
 * add notices with ids above 7 to the same listings, so exact comparisons first cut a page down to
 * seed ids. Ids are gathered as strings in a TreeSet, which sorts them as text; for ids 1 to 7
 * that equals numeric order. The set's toString gives the "[1, 2, 3]" form the assertions compare
 * against.
 */
package com.valderex.app.trade.message;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valderex.app.trade.ApiTestBase;

import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

/** Reads the seed messages of seed/comm-messages.json (ids 1 to 7). */
class MessageTest extends ApiTestBase {

    private static final String BASE = "/v1/sys/message";

    private static TreeSet<String> ids(JSONObject page) {
        JSONArray list = page.getJSONArray("list");
        TreeSet<String> ids = new TreeSet<>();
        // The null check lets a page with no list yield an empty set.
        for (int i = 0; list != null && i < list.size(); i++) {
            ids.add(list.getJSONObject(i).getString("id"));
        }
        return ids;
    }

    /** The seed ids on a page: other tests' orders send the seller notices too. */
    private static TreeSet<String> seed(JSONObject page) {
        TreeSet<String> ids = ids(page);
        // Parsed as a number, because a text comparison would put "10" before "7".
        ids.removeIf(id -> Long.parseLong(id) > 7);
        return ids;
    }

    @Test
    void pagesOwnMessagesAndTheOrgsNotices() throws Exception {
        // A page size of 100 puts all the org's messages, seed and others, on one page.
        JSONObject page = post(BASE + "/list", Map.of("pageNum", 1, "pageSize", 100, "orgIds", List.of(2001))).getJSONObject("data");
        assertEquals("[1, 2, 3, 6]", seed(page).toString());
        // Takes the first seed row in list order. The expected org name and date are those of that
        // row.
        JSONObject newest = (JSONObject) page.getJSONArray("list").stream().filter(r -> ((JSONObject) r).getLongValue("id") <= 7).findFirst().get();
        assertEquals("Valderex Supply Co., Ltd.", newest.getString("orgName"));
        assertEquals("2024-01-20 09:00:00", newest.getString("date"));
        int total = page.getIntValue("total");
        // Page 2 of size 3 must report the same total as the one-page read. Its first row must
        // equal index 3 of that read, so paging is an offset of (2 - 1) × 3 = 3 into the same
        // ordering.
        page = post(BASE + "/list", Map.of("pageNum", 2, "pageSize", 3, "orgIds", List.of(2001))).getJSONObject("data");
        assertEquals(total, page.getIntValue("total"));
        assertEquals(3, page.getIntValue("pageSize"));
        assertEquals(page.getJSONArray("list").getString(0), post(BASE + "/list", Map.of("pageNum", 1, "pageSize", 100, "orgIds", List.of(2001)))
                .getJSONObject("data").getJSONArray("list").getString(3));
        // Without orgIds, type 2 yields seed ids 1 to 3. With orgs 2001 and 2002, type 3 yields
        // exactly 6 and 7, compared without the seed filter.
        assertEquals("[1, 2, 3]", seed(post(BASE + "/list", Map.of("pageNum", 1, "pageSize", 100, "messageType", "2")).getJSONObject("data")).toString());
        assertEquals("[6, 7]", ids(post(BASE + "/list", Map.of("pageNum", 1, "pageSize", 10, "messageType", "3",
                "orgIds", List.of(2001, 2002))).getJSONObject("data")).toString());
    }

    @Test
    void marksReadAndCountsUnread() throws Exception {
        int unread = post(BASE + "/getMessageNoReadCount", Map.of()).getIntValue("data");
        // Marking id 3 answers 1 and drops the unread count by one, so message 3 is expected to be
        // unread before this test.
        assertEquals(1, post(BASE + "/sign", Map.of("ids", List.of(3))).getIntValue("data"));
        assertEquals(unread - 1, post(BASE + "/getMessageNoReadCount", Map.of()).getIntValue("data"));
        JSONObject message = post(BASE + "/get", Map.of("id", 3)).getJSONObject("data");
        assertEquals(1, message.getIntValue("readStatus"));
        assertEquals("订单 SO202401170001 待审核。", message.getString("content"));
    }

    @Test
    void deletesMessages() throws Exception {
        // Runs as DEALER, whose type-2 list holds seed 4 and 5. Deleting 5 answers 1.
        assertEquals(1, post(DEALER, BASE + "/delete", Map.of("ids", List.of(5))).getIntValue("data"));
        TreeSet<String> left = ids(post(DEALER, BASE + "/list", Map.of("pageNum", 1, "pageSize", 10, "messageType", "2")).getJSONObject("data"));
        assertTrue(left.contains("4") && !left.contains("5"), left.toString()); // other tests' notices may be there too
        // Reading a deleted message answers a non-zero result code rather than its data.
        assertNotEquals(0, post(DEALER, BASE + "/get", Map.of("id", 5)).getIntValue("resultCode"));
    }
}
