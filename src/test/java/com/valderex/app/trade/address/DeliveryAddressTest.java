/*
 * Exercises the delivery-address endpoints through the base class's post helpers. One test drives
 * a dealer's address through add, default switch, edit and delete, and checks the list and detail
 * answers after each step. The other adds an address under a customer id and checks that it lands
 * under that customer rather than tenant 1. Every address comes from one JSON template, so the
 * rows differ only in street, default flag and owner field.
 */
package com.valderex.app.trade.address;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valderex.app.trade.ApiTestBase;

import java.util.Map;

import org.junit.jupiter.api.Test;

/** The delivery addresses of the signed-in dealer (tenant 1) and of a customer without a user. */
class DeliveryAddressTest extends ApiTestBase {

    private static final String URL = "/v1/valderex/trade/address";

    /**
     * Posts as the dealer and fails the test with the full answer text unless resultCode is 0; the
     * endpoint returns the new row's id in data.
     */
    private long add(JSONObject address) throws Exception {
        JSONObject answer = post(DEALER, URL + "/add", address);
        assertEquals(0, answer.getIntValue("resultCode"), answer.toJSONString());
        return answer.getLongValue("data");
    }

    /**
     * Starts from a fixed contact and region template; the caller adds tenantId or customerId,
     * which decides whose address it becomes.
     */
    private static JSONObject address(String street, int isDefault) {
        return JSON.parseObject("{'deliveryName':'Chen Hao','deliveryMobile':'13800000002','province':'330000','city':'330100','district':'330106'}")
                .fluentPut("address", street).fluentPut("isDefault", isDefault);
    }

    /**
     * Linear scan of a list answer by id; it returns null when the id is absent, so a later
     * getIntValue on the result throws instead of failing an assertion.
     */
    private JSONObject find(JSONArray list, long id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.getJSONObject(i).getLongValue("id") == id) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    @Test
    void addsSetsDefaultUpdatesAndDeletes() throws Exception {
        // nanoTime makes the street unique per run, so the edited value checked below cannot match
        // a row left by an earlier run.
        String street = "No. " + System.nanoTime() + " Wensan Road";
        long first = add(address(street, 1).fluentPut("tenantId", 1));
        long second = add(address("No. 1 Hubin Road", 0).fluentPut("tenantId", 1));
        // The first address was added with isDefault 1; making the second the default must clear
        // the first, and the two asserts below check both sides.
        assertEquals(0, post(DEALER, URL + "/updateAddressStatus", Map.of("id", second)).getIntValue("resultCode"));
        JSONArray list = post(DEALER, URL + "/list", Map.of("tenantId", 1)).getJSONObject("data").getJSONArray("list");
        assertEquals(1, find(list, second).getIntValue("isDefault"));
        assertEquals(0, find(list, first).getIntValue("isDefault"));
        // The stored userId comes from the signed-in dealer, not from the body, which carries only
        // tenantId.
        assertEquals(1002, find(list, first).getLongValue("userId"));

        assertEquals(0, post(DEALER, URL + "/update", Map.of("id", first, "address", street + " 2F")).getIntValue("resultCode"));
        JSONObject detail = post(DEALER, URL + "/get", Map.of("id", first)).getJSONObject("data");
        assertEquals(street + " 2F", detail.getString("address"));
        assertEquals("Chen Hao", detail.getString("deliveryName"));

        assertEquals(0, post(DEALER, URL + "/delete", Map.of("id", first)).getIntValue("resultCode"));
        // After deletion /get still answers, but its data object has no id.
        assertNull(post(DEALER, URL + "/get", Map.of("id", first)).getJSONObject("data").get("id"));
    }

    @Test
    void keepsACustomersAddressesUnderTheCustomer() throws Exception {
        long id = add(address("No. 6 Zhongshan West Road", 1).fluentPut("customerId", 5002));
        // Posted without the DEALER token; the address is stored with tenantId and userId both set
        // to the customer id, so it must not appear in tenant 1's list.
        JSONArray list = post(URL + "/list", Map.of("customerId", 5002)).getJSONObject("data").getJSONArray("list");
        JSONObject address = find(list, id);
        assertEquals(5002, address.getLongValue("tenantId"));
        assertEquals(5002, address.getLongValue("userId"));
        assertTrue(post(URL + "/list", Map.of("tenantId", 1)).getJSONObject("data").getJSONArray("list").stream()
                .noneMatch(a -> ((JSONObject) a).getLongValue("id") == id));
    }
}
