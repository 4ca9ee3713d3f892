/*
 * Drives the stock-in endpoints through ApiTestBase's post helper, mostly signed in as DEALER, and
 * checks resultCode, resultMsg and data in each answer. The stockIn and change builders make the
 * request bodies. The add helper saves a bill and returns its id, and the detail helper reads a
 * bill back. Each test uses its own itemOperatorId (3601 to 3604), which also ends the item name
 * that the page/list queries filter on. Covered: listing, detail, print, drafts being edited and
 * deleted, reverse audit, void, and the refusal messages.
 */
package com.valderex.app.trade.stock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valderex.app.trade.ApiTestBase;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class StockInTest extends ApiTestBase {

    private static final String URL = "/v1/yingzi/trade/stockIn";
    /**
     * Token for user 1003 in tenant 1; the last test expects this user's save to be refused with
     * the dealer-not-bound-to-an-organisation message.
     */
    private static final String NO_ORG_USER = token(1003L, 1L);

    /** A stock-in body of one item of the dealer (status 0 stocks it in, -1 keeps a draft). */
    static JSONObject stockIn(long itemOperatorId, int status, int quantity, String conversionRate) {
        // The item name is 仔猪料 followed by the operator id, and the SKU code is SKU followed by
        // it, so each test's bill is told apart by its id; the price is fixed at 100.
        JSONObject item = JSON.parseObject("{'itemName':'仔猪料" + itemOperatorId + "','skuCode':'SKU" + itemOperatorId
                + "','skuName':'40kg/袋','catalogName':'猪料','accountUnit':'kg','itemPrice':100}");
        item.put("itemOperatorId", itemOperatorId);
        item.put("outOrInNum", quantity);
        // Kept as a string so a test can pass "" to reach the missing-rate refusal.
        item.put("conversionRate", conversionRate);
        // busiType 3 is the same value the list query and change() send.
        JSONObject bill = JSON.parseObject("{'busiType':3,'sellerId':2001,'operator':'dealer01','outOrInTime':'2024-05-01'}");
        bill.put("status", status);
        bill.put("stockInInfoReqDtos", new JSONArray().fluentAdd(item));
        return bill;
    }

    private long add(JSONObject bill) throws Exception {
        JSONObject answer = post(DEALER, URL + "/add/save", bill);
        // The whole answer is the failure message, so a refused save shows the server's reason.
        assertEquals(0, answer.getIntValue("resultCode"), answer.toJSONString());
        // On success, data holds the new bill's id.
        return answer.getLongValue("data");
    }

    private JSONObject detail(long id) throws Exception {
        return post(DEALER, URL + "/detail/get", new JSONObject().fluentPut("id", id)).getJSONObject("data");
    }

    /** A change of the bill to one item (operation type 1 modifies, 2 reverse audits). */
    private static JSONObject change(long id, long itemOperatorId, int operationType, int status, int quantity) {
        // Price and rate go as strings here; only name, operator id and quantity vary per call.
        JSONObject item = JSON.parseObject("{'itemPrice':'100','conversionRate':'40'}");
        item.put("itemName", "仔猪料" + itemOperatorId);
        item.put("itemOperatorId", itemOperatorId);
        item.put("outOrInNum", quantity);
        return new JSONObject().fluentPut("id", id).fluentPut("operationType", operationType).fluentPut("status", status)
                .fluentPut("busiType", 3).fluentPut("stockInUpdateItemDtos", new JSONArray().fluentAdd(item));
    }

    @Test
    void stockInIsListedDetailedAndPrinted() throws Exception {
        // 10 units at conversion rate 40, stocked in at once (status 0).
        long id = add(stockIn(3601L, 0, 10, "40"));

        // Looks for the bill among the first 100 entries of busiType 3.
        JSONArray page = post(DEALER, URL + "/list/get", JSON.parseObject("{'pageNum':1,'pageSize':100,'busiType':3}"))
                .getJSONObject("data").getJSONArray("list");
        assertTrue(page.stream().anyMatch(b -> ((JSONObject) b).getLongValue("id") == id));

        JSONObject detail = detail(id);
        assertEquals("Valderex Supply Co., Ltd.", detail.getString("sellerName"));
        JSONObject line = detail.getJSONArray("stockInInfoDtos").getJSONObject(0);
        // compareTo ignores scale, so 10 and 10.00 both pass.
        assertEquals(0, BigDecimal.TEN.compareTo(line.getBigDecimal("endStock")));
        // accountNum is 10 units × rate 40 = 400.
        assertEquals("400", line.getString("accountNum"));

        JSONObject print = post(DEALER, URL + "/bill/print", new JSONObject().fluentPut("id", id)).getJSONObject("data");
        assertEquals("普通入库", print.getString("status"));
        // totalPrice is 10 units × itemPrice 100 = 1000.
        assertEquals("1000", print.getString("totalPrice"));

        // The mobile list is searched by the item name 仔猪料3601 that stockIn built.
        JSONArray mobile = post(DEALER, URL + "/page/list", JSON.parseObject("{'pageNum':1,'pageSize':100,'outOrInNo':'仔猪料3601'}"))
                .getJSONObject("data").getJSONArray("list");
        assertEquals(id, mobile.getJSONObject(0).getLongValue("id"));
        assertEquals("100", mobile.getJSONObject(0).getJSONArray("stockInInfoDtos").getJSONObject(0).getString("itemPrice"));
    }

    @Test
    void draftIsModifiedAndDeletedButAStockedInBillIsNotDeleted() throws Exception {
        // Status -1 saves a draft of 5 units.
        long id = add(stockIn(3602L, -1, 5, "40"));
        // Operation type 1 with status still -1 changes the draft to 7 units.
        assertEquals(0, post(DEALER, URL + "/edit/update", change(id, 3602L, 1, -1, 7)).getIntValue("resultCode"));
        assertEquals(7, detail(id).getIntValue("itemTotalNum"));

        assertEquals(0, post(DEALER, URL + "/delete", new JSONObject().fluentPut("id", id)).getIntValue("resultCode"));
        // After deletion the detail answer carries no data.
        assertNull(post(DEALER, URL + "/detail/get", new JSONObject().fluentPut("id", id)).get("data"));

        // The same item saved with status 0 is stocked in and so may not be deleted.
        long stocked = add(stockIn(3602L, 0, 5, "40"));
        assertEquals("只有草稿单据可以删除", post(DEALER, URL + "/delete", new JSONObject().fluentPut("id", stocked)).getString("resultMsg"));
    }

    @Test
    void reverseAuditAndVoidAreSeenInTheNextRead() throws Exception {
        long id = add(stockIn(3603L, 0, 10, "40"));
        // Operation type 2 reverse-audits the bill and resubmits it with 12 units.
        assertEquals(0, post(DEALER, URL + "/edit/update", change(id, 3603L, 2, 0, 12)).getIntValue("resultCode"));
        // The original bill is then read back with status -3.
        assertEquals(-3, detail(id).getIntValue("status"));

        // The resubmitted bill is found by item name and status 0, and is taken as the first
        // match.
        JSONObject redone = post(DEALER, URL + "/page/list", JSON.parseObject("{'outOrInNo':'仔猪料3603','status':0}"))
                .getJSONObject("data").getJSONArray("list").getJSONObject(0);
        redone = detail(redone.getLongValue("id"));
        // The new bill points back to the original through backAuditId, and its
        // backAuditStockInDtos hold the original number as oldInNo.
        assertEquals(id, redone.getLongValue("backAuditId"));
        assertEquals(detail(id).getString("outOrInNo"), redone.getJSONArray("backAuditStockInDtos").getJSONObject(0).getString("oldInNo"));
        assertEquals(0, new BigDecimal(12).compareTo(redone.getJSONArray("stockInInfoDtos").getJSONObject(0).getBigDecimal("endStock")));

        // Voiding needs the bill id and a remark.
        JSONObject discard = new JSONObject().fluentPut("id", redone.getLongValue("id")).fluentPut("remark", "录错");
        assertEquals(0, post(DEALER, URL + "/stockIn/discard", discard).getIntValue("resultCode"));
        JSONObject voided = detail(redone.getLongValue("id"));
        assertEquals(-2, voided.getIntValue("status"));
        // A voided bill reads status -2, and its end stock drops from 12 to 0.
        assertEquals(0, BigDecimal.ZERO.compareTo(voided.getJSONArray("stockInInfoDtos").getJSONObject(0).getBigDecimal("endStock")));
    }

    @Test
    void refusesBillsWithoutItemsOrRatesUnknownBillsAndUsersWithoutOrg() throws Exception {
        // Same valid bill as elsewhere, but with its item list emptied.
        JSONObject noItems = stockIn(3604L, 0, 1, "40").fluentPut("stockInInfoReqDtos", new JSONArray());
        assertEquals("请选择入库商品", post(DEALER, URL + "/add/save", noItems).getString("resultMsg"));
        assertEquals("商品的换算率传值为空!", post(DEALER, URL + "/add/save", stockIn(3604L, 0, 1, "")).getString("resultMsg"));
        // The update path's missing-rate message differs in wording from the save path's; its item
        // has a quantity but no rate.
        assertEquals("商品换算率传值为空", post(DEALER, URL + "/edit/update",
                change(1L, 3604L, 1, -1, 1).fluentPut("stockInUpdateItemDtos", JSON.parseArray("[{'outOrInNum':1}]"))).getString("resultMsg"));
        // Id 99 is expected to match no bill, for detail and print alike.
        assertEquals("入库单不存在", post(DEALER, URL + "/detail/get", new JSONObject().fluentPut("id", 99L)).getString("resultMsg"));
        assertEquals("入库单不存在", post(DEALER, URL + "/bill/print", new JSONObject().fluentPut("id", 99L)).getString("resultMsg"));
        assertEquals("经销商未绑定组织", post(NO_ORG_USER, URL + "/add/save", stockIn(3604L, 0, 1, "40")).getString("resultMsg"));
    }
}
