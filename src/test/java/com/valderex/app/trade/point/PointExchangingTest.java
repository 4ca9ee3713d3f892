/*
 * Drives the point-exchange bill endpoints over HTTP. Bills from bill are posted to addOrUpdate,
 * found again through the page listing, edited by id and read back through detail. The tests rely
 * on fixed data: a 300-point bill for customer 5002 is accepted as a status-1 draft but refused at
 * status 2, while customer 5001 can have a 300-point bill at status 2.
 */
package com.valderex.app.trade.point;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.valderex.app.trade.ApiTestBase;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class PointExchangingTest extends ApiTestBase {

    private static final String URL = "/v1/yingzi/pointExchanging";

    /**
     * Builds one bill with a single item line; points is written both as the line's integralSum
     * and as the bill's exchangedPointTotal, so the two always agree, while item, sku and quantity
     * 2 stay fixed.
     */
    private static Map<String, Object> bill(int status, long customerId, int points) {
        Map<String, Object> item = new HashMap<>();
        item.put("id", 3001);
        item.put("skuId", 4101);
        item.put("exchangedNum", 2);
        item.put("integralSum", points);
        Map<String, Object> bill = new HashMap<>();
        bill.put("status", status);
        bill.put("customerId", customerId);
        bill.put("exchangedPointTotal", points);
        bill.put("addOrUpdatePointExchangedItemsReqDtoList", Collections.singletonList(item));
        return bill;
    }

    @Test
    void addsDraftsAndConfirmedBillsWithinTheCustomersPoints() throws Exception {
        assertEquals(0, post(URL + "/addOrUpdate", bill(1, 5002, 300)).getIntValue("resultCode"));
        assertEquals(0, post(URL + "/addOrUpdate", bill(2, 5001, 300)).getIntValue("resultCode"));
        JSONObject page = post(URL + "/page/get", new HashMap<>()).getJSONObject("data");
        // The page is read without filters, so the draft is picked by customer 5002 and status 1
        // rather than by position; get fails the test if no such row exists.
        JSONObject draft = page.getJSONArray("list").toJavaList(JSONObject.class).stream()
                .filter(b -> b.getLongValue("customerId") == 5002 && b.getIntValue("status") == 1).findFirst().get();

        Map<String, Object> edit = bill(1, 5002, 120);
        // Sending the draft's id turns addOrUpdate into an edit of that bill, so detail then shows
        // the lowered total of 120.
        edit.put("id", draft.getLong("id"));
        assertEquals(0, post(URL + "/addOrUpdate", edit).getIntValue("resultCode"));
        JSONObject detail = post(URL + "/detail/get", Collections.singletonMap("id", draft.getLong("id"))).getJSONObject("data");
        assertEquals(120, detail.getIntValue("exchangedPointTotal"));
    }

    @Test
    void confirmingRefusesABillOverTheStockOrTheCustomersPoints() throws Exception {
        JSONObject answer = post(URL + "/addOrUpdate", bill(2, 5002, 300));
        assertEquals("客户积分不足", answer.getString("resultMsg"));

        Map<String, Object> overStock = bill(2, 5001, 10);
        ((Map<String, Object>) ((java.util.List<?>) overStock.get("addOrUpdatePointExchangedItemsReqDtoList")).get(0)).put("exchangedNum", 100000);
        assertEquals("商品库存不足", post(URL + "/addOrUpdate", overStock).getString("resultMsg"));
    }
}
