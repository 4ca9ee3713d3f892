/*
 * Drives the market-channel endpoints: add, detail, the edit read, paged list, update and the
 * status toggle. Channels are named with a nanoTime suffix, which keeps each test's channels apart
 * from the others. The channelName filter also matches name + " 2", so it is not an exact match.
 */
package com.valderex.app.trade.market;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.alibaba.fastjson.JSONObject;
import com.valderex.app.trade.ApiTestBase;

import java.util.Map;

import org.junit.jupiter.api.Test;

class MarketChannelTest extends ApiTestBase {

    private static final String BASE = "/v1/yingzi/trade/marketChannel";

    private Long add(String name) throws Exception {
        // Add answers the new id in data. The code is built from the name, so each channel gets
        // its own code.
        return post(BASE + "/add", Map.of("channelCode", "C-" + name, "channelName", name, "remark", "county stores")).getLong("data");
    }

    private JSONObject detail(Long id) throws Exception {
        return post(BASE + "/detail/get", Map.of("id", id)).getJSONObject("data");
    }

    @Test
    void addsReadsAndPagesChannels() throws Exception {
        String name = "offline " + System.nanoTime();
        Long id = add(name);
        add(name + " 2");
        JSONObject channel = detail(id);
        assertEquals(name, channel.getString("channelName"));
        assertEquals(1, channel.getIntValue("status"));
        // The edit read takes its id from the query string and an empty body, unlike detail, which
        // takes it in the body.
        assertEquals(name, post(BASE + "/edit/get?id=" + id, Map.of()).getJSONObject("data").getString("channelName"));
        // Page size 1 with a total of 2 shows the filter also matched the " 2" channel. The single
        // row is expected to be the channel added first.
        JSONObject page = post(BASE + "/list/get", Map.of("channelName", name, "pageNum", 1, "pageSize", 1)).getJSONObject("data");
        assertEquals(2, page.getIntValue("total"));
        assertEquals(id, page.getJSONArray("list").getJSONObject(0).getLong("id"));
    }

    @Test
    void editsAChannel() throws Exception {
        Long id = add("online " + System.nanoTime());
        post(BASE + "/update", Map.of("id", id, "channelCode", "C-MALL", "channelName", "mall", "remark", "mini program"));
        JSONObject channel = detail(id);
        assertEquals("mall", channel.getString("channelName"));
        assertEquals("mini program", channel.getString("remark"));
    }

    @Test
    void enablesAndDisablesAndRefusesUnknownChannels() throws Exception {
        String name = "wholesale " + System.nanoTime();
        Long id = add(name);
        // status/modify takes no target status: each call flips it, here from 1 to 0 and below
        // back to 1.
        post(BASE + "/status/modify", Map.of("id", id));
        assertEquals(0, detail(id).getIntValue("status"));
        assertEquals(1, post(BASE + "/list/get", Map.of("channelName", name, "status", 0)).getJSONObject("data").getIntValue("total"));
        post(BASE + "/status/modify", Map.of("id", id));
        assertEquals(1, detail(id).getIntValue("status"));
        JSONObject res = post(BASE + "/status/modify", Map.of("id", id + 1_000_000));
        // An unknown id comes back with a non-zero result code and the not-found message, not with
        // a silent no-op.
        assertNotEquals(0, res.getIntValue("resultCode"));
        assertEquals("营销渠道不存在", res.getString("resultMsg"));
    }
}
