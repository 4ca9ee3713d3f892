/*
 * Records a two-line stock count as the dealer, finds it by today's date, and reads back its
 * header and lines. It also filters the lines by item name, opens the menu detail, and checks that
 * the seller sees none of its lines. The unique `operPerson` marks the count among any others
 * listed for the day.
 */
package com.valderex.app.trade.inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valderex.app.trade.ApiTestBase;

import java.time.LocalDate;

import org.junit.jupiter.api.Test;

class InventoryCheckControllerTest extends ApiTestBase {

    private static final String URL = "/v1/valderex/trade/inventory/check";

    @Test
    void aCountIsListedWithItsHeaderAndLinesForItsOrgOnly() throws Exception {
        String person = "counter" + System.nanoTime();
        // First line: 10 on record, 8 counted, difference −2 at conversion rate 250. The second
        // line has no difference.
        long id = post(DEALER, URL + "/add", JSON.parseObject("{'operPerson':'" + person + "','remark':'Month end','dataList':["
                + "{'itemOperatorId':1,'itemName':'House Tea','conversionRate':250,'inventory':10,'inventoryNum':8,'profitLossNum':-2},"
                + "{'itemOperatorId':2,'itemName':'Spring Water','conversionRate':1,'inventory':5,'inventoryNum':5,'profitLossNum':0}]}"))
                .getLongValue("data");

        // The test expects the new count to fall within today's date range.
        String today = LocalDate.now().toString();
        JSONObject page = post(DEALER, URL + "/list", JSON.parseObject("{'operStartTime':'" + today + "','operEndTime':'" + today + "'}"))
                .getJSONObject("data");
        assertTrue(page.getJSONArray("list").stream().anyMatch(c -> person.equals(((JSONObject) c).getString("operPerson"))));
        // An end date long past leaves nothing in the list.
        assertEquals(0, post(DEALER, URL + "/list", JSON.parseObject("{'operEndTime':'2000-01-01'}")).getJSONObject("data").getIntValue("total"));

        JSONObject detail = post(DEALER, URL + "/detail", JSON.parseObject("{'id':" + id + "}")).getJSONObject("data");
        assertEquals(person, detail.getString("operPerson"));
        // The count belongs to the dealer's org, 2002.
        assertEquals(2002, detail.getIntValue("orgId"));
        JSONObject line = detail.getJSONArray("list").getJSONObject(0);
        assertEquals(10, line.getIntValue("stockNum"));
        // The difference in account units: −2 × 250 = −500.
        assertEquals(-500, line.getIntValue("profitLossAccountNum"));
        // The name filter matches a part of the name, so "Water" finds only "Spring Water".
        JSONObject lines = post(DEALER, URL + "/detail/list", JSON.parseObject("{'id':" + id + ",'itemName':'Water'}")).getJSONObject("data");
        assertEquals("Spring Water", lines.getJSONArray("list").getJSONObject(0).getString("itemName"));
        assertEquals(1, lines.getIntValue("total"));
        assertEquals(person, post(DEALER, URL + "/meunDetail", JSON.parseObject("{'id':" + id + "}")).getJSONObject("data").getString("operPerson"));

        // The seller gets no lines for the dealer's count, which keeps counts per org.
        assertEquals(0, post(SELLER, URL + "/detail/list", JSON.parseObject("{'id':" + id + "}")).getJSONObject("data").getIntValue("total"));
    }
}
