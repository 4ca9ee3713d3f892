/*
 * Runs one customer's full exchange as the dealer. It creates a customer and two commodities,
 * stocks in 10 gifts, and records a sale of the activity commodity. It then drafts, posts and
 * deletes exchange bills and checks the refusals. `bills()` filters by the per-instance `name`, so
 * it sees only this test's bills.
 */
package com.valderex.app.trade.guan;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valderex.app.trade.ApiTestBase;

import org.junit.jupiter.api.Test;

/**
 * Points exchanges of the dealer's own customers: the customer earns points on a sale in a
 * marketing activity and exchanges them for a gift commodity the dealer stocked in.
 */
class CustomerPointTest extends ApiTestBase {

    private static final String URL = "/v1/yingzi/trade/customerPoint";

    /**
     * Serves as the customer code, the customer name and the bill-list filter, which keeps this
     * test's bills apart from other data.
     */
    private final String name = "兑换客户" + System.nanoTime();

    /**
     * Posts as the dealer, asserts resultCode 0 (printing the answer if not) and returns `data` as
     * a long id.
     */
    private long data(String path, JSONObject body) throws Exception {
        JSONObject answer = post(DEALER, path, body);
        assertEquals(0, answer.getIntValue("resultCode"), answer.toJSONString());
        return answer.getLongValue("data");
    }

    /**
     * `more` must start with a comma because it is spliced inside the closing brace of the fixed
     * JSON. The item name is put in afterwards.
     */
    private long commodity(String itemName, String more) throws Exception {
        return data("/v1/valderex/trade/commodity/add", JSON.parseObject("{'tenantId':1,'catalogId':3004,'busiUnit':'个','conversionRate':'1',"
                + "'sellPrice':'30','status':1,'isSell':1,'isBuy':1" + more + "}").fluentPut("itemName", itemName));
    }

    /**
     * Builds an exchange bill with one line whose `id` is the commodity id. `exchangedNumTotal`
     * equals that line's count. A null `id` creates a bill, and an existing id rewrites it.
     */
    private static JSONObject exchange(Long id, int status, long customerId, long commodityId, int number) {
        JSONObject line = new JSONObject().fluentPut("id", commodityId).fluentPut("skuId", 0).fluentPut("skuName", "保温杯").fluentPut("exchangedNum", number);
        return new JSONObject().fluentPut("id", id).fluentPut("status", status).fluentPut("customerId", customerId)
                .fluentPut("exchangedNumTotal", number).fluentPut("addOrUpdatePointExchangedItemsReqDtoList", new JSONArray().fluentAdd(line));
    }

    private JSONArray bills() throws Exception {
        return post(DEALER, URL + "/list", new JSONObject().fluentPut("customerName", name).fluentPut("pageNum", 1).fluentPut("pageSize", 10))
                .getJSONObject("data").getJSONArray("list");
    }

    private JSONObject detail(long id) throws Exception {
        return post(DEALER, URL + "/detail", new JSONObject().fluentPut("id", id).fluentPut("pageNum", 1).fluentPut("pageSize", 10)).getJSONObject("data");
    }

    @Test
    void customerExchangesEarnedPointsForStockedGifts() throws Exception {
        long customer = data("/v1/yingzi/trade/guanCustomer/add", new JSONObject().fluentPut("tenantId", 1).fluentPut("customerCode", name)
                .fluentPut("customerName", name).fluentPut("customerGenre", 2).fluentPut("personPhone", "13900000031").fluentPut("creditType", 0));
        // The gift costs 50 points per piece, and only it is marked for exchange.
        long gift = commodity("保温杯", ",'exchangeIntegral':'50','isExchange':1");
        // The activity commodity earns points on sale. It has no exchangeIntegral, which the last
        // check relies on.
        long feed = commodity("活动料", ",'enableActivity':1,'marketActivityDto':{'name':'订货积分','beginDatetime':'2024-01-01',"
                + "'endDatetime':'2099-12-31','rebateType':1,'rebateNumMax':100,'rebateNum':5}");
        // Stock-in of 10 gifts at price 20, so the detail can report inventory 10.
        JSONObject stockIn = JSON.parseObject("{'busiType':3,'sellerId':2001,'operator':'dealer01','outOrInTime':'2024-06-01','status':0}");
        stockIn.put("stockInInfoReqDtos", new JSONArray().fluentAdd(JSON.parseObject("{'itemName':'保温杯','busiUnit':'个','accountUnit':'个',"
                + "'itemPrice':20,'outOrInNum':10,'conversionRate':'1'}").fluentPut("itemOperatorId", gift)));
        data("/v1/yingzi/trade/stockIn/add/save", stockIn);
        // A sale of 20 activity items to this customer; the unique outOrInNo keeps repeated runs
        // apart.
        JSONObject sale = JSON.parseObject("{'shopId':4001,'outOrInTime':'2024-06-05 09:30','operator':'dealer01','busiType':1,'status':0,"
                + "'itemTotalAmount':3200,'cashAmount':3200}").fluentPut("customerId", customer).fluentPut("customerName", name)
                .fluentPut("outOrInNo", "XS" + System.nanoTime());
        sale.put("saleItemList", new JSONArray().fluentAdd(JSON.parseObject("{'busiUnit':'袋','accountUnit':'kg','conversionRate':40,'itemPrice':160,"
                + "'itemName':'活动料','itemNum':20,'outOrInNum':20,'itemTotalPrice':3200,'isGifts':0}").fluentPut("itemOperatorId", feed)));
        data("/v1/yingzi/trade/stockOut/add", sale);

        // Status 1 is the draft; this call's answer is not checked, and the draft is found through
        // the list instead.
        post(DEALER, URL + "/addOrUpdate", exchange(null, 1, customer, gift, 1));
        long draft = bills().getJSONObject(0).getLongValue("id");
        JSONObject detail = detail(draft);
        assertEquals("草稿", detail.getString("statusName"));
        // The sale is expected to leave 100 points. That equals both 20 items times rebateNum 5
        // and the rebateNumMax of 100.
        assertEquals(100, detail.getIntValue("customerPoint"));
        JSONObject line = detail.getJSONArray("list").getJSONObject(0);
        assertEquals(gift, line.getLongValue("id"));
        assertEquals(50, line.getIntValue("requiredPoint"));
        // The draft has not touched stock yet: inventory is still the 10 stocked in.
        assertEquals(10, line.getIntValue("inventoryNum"));
        assertEquals("个", line.getString("businessUnit"));

        // Re-sends the draft's id with status 2 and 2 pieces, which turns that draft into the
        // posted bill.
        post(DEALER, URL + "/addOrUpdate", exchange(draft, 2, customer, gift, 2));
        JSONArray bills = bills();
        // Still one bill, so posting rewrote the draft rather than adding a bill.
        assertEquals(1, bills.size());
        JSONObject posted = detail(bills.getJSONObject(0).getLongValue("id"));
        assertEquals("兑换成功", posted.getString("statusName"));
        // 2 pieces × 50 points = 100 spent, leaving 100 − 100 = 0.
        assertEquals(100, posted.getIntValue("exchangedPoint"));
        assertEquals(0, posted.getIntValue("pointAfterExchanging"));
        // Stock falls from 10 to 8 by the 2 pieces exchanged.
        assertEquals(8, posted.getJSONArray("list").getJSONObject(0).getIntValue("inventoryNum"));
        JSONObject account = post(DEALER, "/v1/yingzi/trade/guanCustomer/detail", new JSONObject().fluentPut("tenantId", 1).fluentPut("id", customer))
                .getJSONObject("data");
        // The account's consumed points come back as the string "100".
        assertEquals("100", account.getString("totalConsumePoint"));

        // A second draft is added and one listed bill deleted. The count returning to 1 shows a
        // delete took effect.
        post(DEALER, URL + "/addOrUpdate", exchange(null, 1, customer, gift, 1));
        post(DEALER, URL + "/delete", new JSONObject().fluentPut("id", bills().getJSONObject(0).getLongValue("id")));
        assertEquals(1, bills().size());

        // Id −1 names no customer.
        assertEquals("客户不存在", post(DEALER, URL + "/addOrUpdate", exchange(null, 1, -1, gift, 1)).getString("resultMsg"));
        // A count of 0 is refused.
        assertEquals("兑换数量不正确", post(DEALER, URL + "/addOrUpdate", exchange(null, 1, customer, gift, 0)).getString("resultMsg"));
        // The activity commodity has no exchange points set, so it cannot be exchanged.
        assertEquals("商品未设置兑换积分", post(DEALER, URL + "/addOrUpdate", exchange(null, 1, customer, feed, 1)).getString("resultMsg"));
    }
}
