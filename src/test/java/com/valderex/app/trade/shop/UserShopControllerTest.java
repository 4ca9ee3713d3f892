/*
 * Adds a shop with a random name, changes only its address, then checks the detail and the
 * name-filtered list. Finally it reads an id that matches no shop.
 */
package com.valderex.app.trade.shop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSONObject;
import com.valderex.app.trade.ApiTestBase;

import java.util.UUID;

import org.junit.jupiter.api.Test;

class UserShopControllerTest extends ApiTestBase {

    private static final String URL = "/v1/yingzi/trade/userShop/";

    @Test
    void addModifyListAndDetail() throws Exception {
        // A random UUID keeps the name unique, so the name filter below returns exactly this shop.
        String name = "Shop " + UUID.randomUUID();
        JSONObject shop = new JSONObject();
        shop.put("tenantId", 1);
        shop.put("userId", 1002);
        shop.put("shopCode", "SH01");
        shop.put("name", name);
        shop.put("address", "No. 8 Hubin Rd, Hangzhou");
        // The id comes back as a string and is compared as a string in the list.
        String id = post(URL + "add", shop).getString("data");

        JSONObject change = new JSONObject();
        // The update carries only the id and the address, and the detail check shows the name is
        // kept.
        change.put("id", id);
        change.put("address", "No. 10 Hubin Rd, Hangzhou");
        assertEquals(0, post(URL + "update", change).getIntValue("resultCode"));

        // The update body is reused as the detail query because it already holds the id.
        JSONObject detail = post(URL + "get", change).getJSONObject("data");
        assertEquals(name, detail.getString("name"));
        assertEquals("No. 10 Hubin Rd, Hangzhou", detail.getString("address"));

        JSONObject query = new JSONObject();
        query.put("name", name);
        JSONObject page = post(URL + "list", query).getJSONObject("data");
        assertEquals(1, page.getIntValue("total"));
        assertEquals(id, page.getJSONArray("list").getJSONObject(0).getString("id"));

        // an unknown shop answers an empty detail
        JSONObject unknown = new JSONObject();
        unknown.put("id", -1);
        assertNull(post(URL + "get", unknown).getJSONObject("data").get("id"));
    }
}
