/*
 * Lists brands by tenant and name: the seed name returns two brands, the first with id 6001, and a
 * name that matches nothing returns data without any brandList key rather than an empty array.
 */
package com.valderex.app.trade.brand;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valderex.app.trade.ApiTestBase;

import org.junit.jupiter.api.Test;

class BrandControllerTest extends ApiTestBase {

    private static final String URL = "/v1/valderex/trade/brand/list";

    @Test
    void brandListByName() throws Exception {
        JSONObject query = new JSONObject();
        query.put("tenantId", 1);
        query.put("name", "Harvest");
        JSONArray brands = post(URL, query).getJSONObject("data").getJSONArray("brandList");
        assertEquals(2, brands.size());
        assertEquals("6001", brands.getJSONObject(0).getString("id"));

        // The same query object is reused with only the name changed.
        query.put("name", "No such brand");
        assertNull(post(URL, query).getJSONObject("data").get("brandList"));
    }
}
