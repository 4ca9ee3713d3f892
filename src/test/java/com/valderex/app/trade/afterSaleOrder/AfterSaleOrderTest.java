/*
 * Covers the after-sale return flow end to end. Each test first has the seller enter a fresh
 * five-bag order through handOrder, reads its id back from the dealer's order page, and then files
 * return applications against it through apply. The first test takes a pending application and a
 * draft through listing, detail, edit, delete and cancel. The second checks the refusal messages.
 * The third audits applications and compares the receivable balance, read from the injected ERP
 * sync API, before and after.
 */
package com.valderex.app.trade.afterSaleOrder;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valderex.app.trade.ApiTestBase;
import com.valderex.datahub.api.IAccountEasSyncApi;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class AfterSaleOrderTest extends ApiTestBase {

    private static final String URL = "/v1/yingzi/trade/afterSaleOrder";

    /**
     * Receivable-balance lookup used to see the refund that an approved audit books.
     */
    @Autowired
    private IAccountEasSyncApi accountEasSyncApi;

    /**
     * Builds a body from alternating key and value arguments; an odd count reads past the end and
     * throws, and a non-String key throws ClassCastException.
     */
    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** The seller enters an order of 5 bags for the dealer's customer 5001; answers its id. */
    private long newOrder() throws Exception {
        // The order amount is 50, five bags at price 10; the answer is not checked.
        post("/v1/valderex/trade/order/handOrder", map("tenantId", 1, "orgId", 2002, "sellerId", 2001, "customerId", 5001,
                "amount", 50, "deliveryType", 1, "delivery", map(), "itemList",
                new Object[] {map("itemId", 4001, "skuId", 4101, "itemName", "Feed", "itemNum", 5, "itemPrice", 10)}));
        // Takes the only row of a one-row page as the order just entered, which holds only if
        // getPageList lists the newest order first.
        return post(DEALER, "/v1/valderex/trade/order/getPageList", map("pageNum", 1, "pageSize", 1)).getJSONObject("data")
                .getJSONArray("list").getJSONObject(0).getLongValue("orderId");
    }

    /** The dealer applies to return bags of the order (a draft for status -1); answers the new after-sale order's id. */
    private long apply(long orderId, Integer status, int bags) throws Exception {
        // The return amount is bags times the unit price of 10, so 2 bags give 20, the
        // refundAmount checked later in detail.
        JSONObject answer = post(DEALER, URL + "/addAfterSaleOrder", map("orderId", orderId, "type", 1, "status", status, "reason", "torn bags",
                "itemDtos", new Object[] {map("itemId", 4001, "skuId", 4101, "itemPrice", 10, "returnNum", bags, "returnAmount", bags * 10)}));
        assertEquals(0, answer.getIntValue("resultCode"), answer.toString());
        // Takes the first row of the dealer's page for this order as the new application, which
        // again relies on the newest row sorting first.
        return page(DEALER, map("tenantId", 1, "orderId", orderId)).getJSONObject(0).getLongValue("id");
    }

    private JSONArray page(String token, Map<String, Object> query) throws Exception {
        return post(token, URL + "/getPageList", query).getJSONObject("data").getJSONArray("list");
    }

    private JSONObject detail(long id) throws Exception {
        // The id travels as a query parameter with a null body; without it the endpoint answers
        // the missing-number message checked in the second test.
        return post(URL + "/loadDetailById?afterSaleOrderId=" + id, null).getJSONObject("data");
    }

    private BigDecimal balance() {
        // compareTo is used on this value below, so a difference only in BigDecimal scale does not
        // fail the checks.
        return accountEasSyncApi.getRecBalance("EAS-C2001", "EAS-C2002").getData();
    }

    @Test
    void applyChangeAndWithdraw() throws Exception {
        long orderId = newOrder();
        long pending = apply(orderId, null, 2);
        long draft = apply(orderId, -1, 1);
        // The dealer sees both applications, pending and draft, while the seller's page for org
        // 2001 shows only one of them.
        assertEquals(2, page(DEALER, map("tenantId", 1, "orderId", orderId)).size());
        assertEquals(1, page(SELLER, map("tenantId", 1, "orgIds", new Object[] {2001}, "orderId", orderId)).size());
        JSONObject shown = detail(pending);
        assertEquals(0, shown.getIntValue("status"));
        assertEquals(20, shown.getIntValue("refundAmount"));
        assertEquals("ORG2001", shown.getString("sellerCode"));
        // selectItemByOrderId reports the two bags already under return for the order's item.
        assertEquals(2, post(URL + "/selectItemByOrderId?orderId=" + orderId, null).getJSONArray("data").getJSONObject(0).getIntValue("itemNum"));

        // The draft (status -1) may be edited; its item list is replaced, so its return total
        // becomes 3.
        assertEquals(0, post(DEALER, URL + "/updateAfterSaleOrder", map("id", draft, "orderId", orderId, "status", -1, "itemDtos",
                new Object[] {map("skuId", 4101, "returnNum", 3, "returnAmount", 30)})).getIntValue("resultCode"));
        assertEquals(3, detail(draft).getIntValue("returnTotalNum"));
        // Deleting succeeds for the draft; the second test shows that it fails for a pending
        // application.
        assertEquals(0, post(DEALER, URL + "/delAfterSaleOrder?afterSaleOrderId=" + draft, null).getIntValue("resultCode"));
        // Cancelling moves the pending application to status 4 and releases its items, so the
        // order then has nothing under return.
        assertEquals(0, post(DEALER, URL + "/cancel?afterSaleOrderId=" + pending, null).getIntValue("resultCode"));
        assertEquals(4, detail(pending).getIntValue("status"));
        assertEquals(0, post(URL + "/selectItemByOrderId?orderId=" + orderId, null).getJSONArray("data").size());
    }

    @Test
    void refusesWhatTheOrderOrStatusDoesNotAllow() throws Exception {
        long orderId = newOrder();
        // Four of the five bags are already under return, so asking for two more exceeds the one
        // that is left.
        long pending = apply(orderId, null, 4);
        JSONObject tooMany = post(DEALER, URL + "/addAfterSaleOrder", map("orderId", orderId, "itemDtos",
                new Object[] {map("skuId", 4101, "returnNum", 2, "returnAmount", 20)}));
        assertEquals("传入参数有误，超过退货最大数量", tooMany.getString("resultMsg"));
        // Updating the pending application, which is not a draft, is refused.
        assertEquals("参数有误，修改订单失败", post(DEALER, URL + "/updateAfterSaleOrder", map("id", pending, "orderId", orderId, "status", 0))
                .getString("resultMsg"));
        assertEquals("删除售后单失败", post(DEALER, URL + "/delAfterSaleOrder?afterSaleOrderId=" + pending, null).getString("resultMsg"));
        // The request has no afterSaleOrderId parameter at all.
        assertEquals("缺少关键参数售后单号", post(URL + "/loadDetailById", null).getString("resultMsg"));
    }

    @Test
    void approvedAuditRefundsThroughTheReceiveBill() throws Exception {
        long orderId = newOrder();
        long pending = apply(orderId, null, 2);
        BigDecimal before = balance();
        // Status 2 approves, and the balance must fall by exactly the refund: 2 bags times 10
        // gives 20.
        assertEquals(0, post(URL + "/audit", map("afterSaleOrderId", pending, "status", 2, "auditRemark", "ok")).getIntValue("resultCode"));
        assertEquals(0, before.subtract(BigDecimal.valueOf(20)).compareTo(balance()));
        JSONObject audited = detail(pending);
        assertEquals(2, audited.getIntValue("status"));
        assertEquals("ok", audited.getString("auditRemark"));

        long rejected = apply(orderId, null, 1);
        // Status 3 rejects the second application, and the balance must stay where the approval
        // left it, so only approval books a refund.
        assertEquals(0, post(URL + "/audit", map("afterSaleOrderId", rejected, "status", 3)).getIntValue("resultCode"));
        assertEquals(0, before.subtract(BigDecimal.valueOf(20)).compareTo(balance()));
    }
}
