/*
 * Drives the dealer's sale stock-out bills through add, update, posting, voiding, reverse audit
 * and return, checking the customer's balance, points and stock. Static helpers build the
 * commodity, line and bill bodies, and SaleReturnBillTest reuses them along with URL. Bills are
 * drafts at status -1 and posted at status 0. The list's queryStatus selects drafts (-1), posted
 * bills (1) or voided bills (-2).
 */
package com.valderex.app.trade.stock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valderex.app.trade.ApiTestBase;

import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** The dealer's sale stock-outs; each test sells to a customer name of its own. */
class SaleStockOutTest extends ApiTestBase {

    static final String URL = "/v1/yingzi/trade/stockOut";

    /**
     * Each test method gets its own instance and so its own customer name, which keeps list
     * filters to that test's bills.
     */
    private final String customer = "客户" + System.nanoTime();

    /** A new commodity of the dealer; with points per bag when it is in a marketing activity. */
    static JSONObject commodity(String name, Integer pointsPerBag) {
        // The body uses catalog 3004, a 40 kg bag and a sell price of 160. The activity block is
        // added only when points are given, with the points per bag as rebateNum.
        JSONObject body = JSON.parseObject("{'tenantId':1,'catalogId':3004,'busiUnit':'袋','conversionRate':'40','sellPrice':'160','status':1,'isSell':1,'isBuy':1}")
                .fluentPut("itemName", name);
        if (pointsPerBag != null) {
            body.put("enableActivity", 1);
            body.put("marketActivityDto", JSON.parseObject("{'name':'订货积分活动','beginDatetime':'2024-01-01','endDatetime':'2099-12-31','rebateType':1,'rebateNumMax':100}")
                    .fluentPut("rebateNum", pointsPerBag));
        }
        return body;
    }

    private long add(String name, Integer pointsPerBag) throws Exception {
        return post(DEALER, "/v1/valderex/trade/commodity/add", commodity(name, pointsPerBag)).getLongValue("data");
    }

    /**
     * The bag count goes into both itemNum and outOrInNum. A paid line is priced 160 per bag (5
     * bags give 800), and a gift line (gift 1) is priced 0. The item name comes from the id, not
     * from the commodity's name.
     */
    static JSONObject line(long itemOperatorId, int bags, int gift) {
        return JSON.parseObject("{'busiUnit':'袋','accountUnit':'kg','conversionRate':40,'itemPrice':160}")
                .fluentPut("itemOperatorId", itemOperatorId).fluentPut("itemName", "商品" + itemOperatorId).fluentPut("itemNum", bags).fluentPut("outOrInNum", bags)
                .fluentPut("itemTotalPrice", gift == 0 ? 160 * bags : 0).fluentPut("isGifts", gift);
    }

    /**
     * A sale (business type 1) or return (5) of the lines at the dealer's shop, of which the
     * customer pays cash; the client numbers its bills.
     */
    static JSONObject bill(String customer, int busiType, int status, int total, int cash, JSONObject... lines) {
        // Shop 4001 and customer 5001 are fixed, and each call takes a fresh bill number from the
        // nano time.
        return JSON.parseObject("{'shopId':4001,'customerId':5001,'outOrInTime':'2024-06-05 09:30','operator':'dealer01'}")
                .fluentPut("outOrInNo", "XS" + System.nanoTime()).fluentPut("customerName", customer).fluentPut("busiType", busiType).fluentPut("status", status)
                .fluentPut("itemTotalAmount", total).fluentPut("cashAmount", cash).fluentPut("saleItemList", new JSONArray().fluentAddAll(Arrays.asList(lines)));
    }

    private long add(JSONObject bill) throws Exception {
        JSONObject answer = post(DEALER, URL + "/add", bill);
        // A non-zero result code fails the test with the whole answer as its message.
        assertEquals(0, answer.getIntValue("resultCode"), answer.toJSONString());
        return answer.getLongValue("data");
    }

    private JSONObject detail(long id) throws Exception {
        return post(DEALER, URL + "/detail/get", new JSONObject().fluentPut("id", id)).getJSONObject("data");
    }

    private JSONArray list(String path, Integer queryStatus) throws Exception {
        // Filters on this instance's customer name, and queryStatus selects which bills appear.
        JSONObject query = new JSONObject().fluentPut("pageNum", 1).fluentPut("pageSize", 10).fluentPut("customerName", customer).fluentPut("queryStatus", queryStatus);
        // Lists answer under saleStockOutList. With no matching bills this is null, as the draft
        // test expects.
        return post(DEALER, URL + path, query).getJSONObject("data").getJSONArray("saleStockOutList");
    }

    @Test
    void saleIsStockedOutBookedListedAndDetailed() throws Exception {
        long item = add("教槽料", null);
        // A total of 800 with 500 in cash leaves 300 on the account.
        long id = add(bill(customer, 1, 0, 800, 500, line(item, 5, 0), line(item, 1, 1)));

        JSONObject detail = detail(id);
        assertEquals("Eastlake Store", detail.getString("shopName"));
        assertEquals("2024-06-05 09:30", detail.getString("outOrInTime"));
        // The ending balance is the initial balance minus the unpaid 300.
        assertEquals(0, new BigDecimal(detail.getString("initialBalance")).subtract(new BigDecimal(300)).compareTo(new BigDecimal(detail.getString("endingBalance"))));
        assertEquals(detail.getString("endingBalance"), detail.getString("moneyBalance"));
        // 800 is spread over all 6 bags, gift included: 133.333…, shown as 133.33.
        assertEquals("133.33", detail.getJSONArray("saleItemList").getJSONObject(0).getString("recountPrice"));
        // The account endpoint must agree with the bill's ending balance.
        JSONObject account = post(DEALER, URL + "/customer/accountInfo/get", new JSONObject().fluentPut("customerId", 5001)).getJSONObject("data");
        assertEquals(detail.getString("endingBalance"), account.getString("moneyBalance"));

        JSONObject row = list("/list/get", 1).getJSONObject(0);
        assertEquals(id, row.getLongValue("id"));
        assertEquals("Eastlake Store", row.getString("shopName"));
        // Both the paid line and the gift line come back from the item list and from the mobile
        // list.
        assertEquals(2, post(DEALER, URL + "/itemList/get", new JSONObject().fluentPut("id", id)).getJSONArray("data").size());
        assertEquals(2, list("/list/mobile/get", 1).getJSONObject(0).getJSONArray("saleItemList").size());

        // Queries the stock report by the name the lines carried.
        JSONObject stock = post(DEALER, "/v1/valderex/trade/report/storage/get", new JSONObject().fluentPut("itemName", "商品" + item))
                .getJSONObject("data").getJSONArray("list").getJSONObject(0);
        // The new item had no stock in, so 5 + 1 bags out leave -6.
        assertEquals(-6, stock.getIntValue("stockNum"));
    }

    @Test
    void draftIsEditedStockedOutOnceThenVoided() throws Exception {
        long item = add("育肥料", null);
        long id = add(bill(customer, 1, -1, 320, 0, line(item, 2, 0)));
        // The draft still at status -1 is changed from 2 bags to 3 bags at 480.
        JSONObject change = bill(customer, 1, -1, 480, 0, line(item, 3, 0)).fluentPut("id", id);
        assertEquals(0, post(DEALER, URL + "/update", change).getIntValue("resultCode"));
        assertEquals(-1, list("/list/get", -1).getJSONObject(0).getIntValue("status"));

        // Posting the draft books the full 480 because no cash was paid.
        assertEquals(0, post(DEALER, URL + "/sale", new JSONObject().fluentPut("id", id)).getIntValue("resultCode"));
        JSONObject posted = detail(id);
        assertEquals(0, posted.getIntValue("status"));
        assertEquals(0, new BigDecimal(posted.getString("initialBalance")).subtract(new BigDecimal(480)).compareTo(new BigDecimal(posted.getString("endingBalance"))));
        // A posted bill cannot be posted again.
        assertEquals("该单据不能出库", post(DEALER, URL + "/sale", new JSONObject().fluentPut("id", id)).getString("resultMsg"));

        // Status 2 with a remark voids the posted bill, which then appears among voided bills.
        JSONObject voiding = new JSONObject().fluentPut("id", id).fluentPut("status", 2).fluentPut("remark", "客户取消");
        assertEquals(0, post(DEALER, URL + "/delete", voiding).getIntValue("resultCode"));
        assertEquals("客户取消", list("/list/get", -2).getJSONObject(0).getString("remark"));

        long draft = add(bill(customer, 1, -1, 160, 0, line(item, 1, 0)));
        // Deleting without a status removes the draft. No drafts remain for this customer, so the
        // list is null.
        assertEquals(0, post(DEALER, URL + "/delete", new JSONObject().fluentPut("id", draft)).getIntValue("resultCode"));
        assertNull(list("/list/get", -1));
    }

    @Test
    void reverseAuditMakesANewBillThatRecordsTheOldOne() throws Exception {
        long item = add("保育料", null);
        long id = add(bill(customer, 1, 0, 160, 160, line(item, 1, 0)));
        String number = detail(id).getString("outOrInNo");
        // operatorStatus 2 on the update of a posted bill does a reverse audit. The original goes
        // to status -3, and a new posted bill of 2 bags replaces it.
        JSONObject redo = bill(customer, 1, 0, 320, 320, line(item, 2, 0)).fluentPut("id", id).fluentPut("operatorStatus", 2);
        assertEquals(0, post(DEALER, URL + "/update", redo).getIntValue("resultCode"));

        assertEquals(-3, detail(id).getIntValue("status"));
        // The new bill is this customer's only posted bill, so it is found through the list.
        JSONObject redone = detail(list("/list/get", 1).getJSONObject(0).getLongValue("id"));
        assertEquals(id, redone.getLongValue("backAuditId"));
        JSONObject record = redone.getJSONArray("auditRecordDtos").getJSONObject(0);
        assertEquals(id, record.getLongValue("oldId"));
        assertEquals(number, record.getString("oldOutOrInNo"));
        assertEquals(2, redone.getJSONArray("saleItemList").getJSONObject(0).getIntValue("outOrInNum"));
    }

    @Test
    void saleInAnActivityGivesPointsAndItsReturnTakesThemBack() throws Exception {
        long item = add("活动料", 2);
        String before = post(DEALER, URL + "/customer/accountInfo/get", new JSONObject().fluentPut("customerId", 5001)).getJSONObject("data").getString("leftExchangePoints");
        // 10 bags at 2 points per bag give 20 points.
        long sale = add(bill(customer, 1, 0, 1600, 1600, line(item, 10, 0)));
        assertEquals("20", detail(sale).getString("totalExchangePoints"));

        // Returning 3 bags linked to the sale takes 6 points back, so the customer ends 14 points
        // above the starting count.
        add(bill(customer, 5, 0, 480, 0, line(item, 3, 0)).fluentPut("associateId", sale));
        String after = post(DEALER, URL + "/customer/accountInfo/get", new JSONObject().fluentPut("customerId", 5001)).getJSONObject("data").getString("leftExchangePoints");
        assertEquals(0, new BigDecimal(before).add(new BigDecimal(14)).compareTo(new BigDecimal(after)));
        // This read is sent without the dealer token. Its first row is expected to show 6 points
        // consumed and 14 left.
        JSONObject used = post("/v1/yingzi/trade/rebateUsedRecord/point/list", new JSONObject().fluentPut("customerName", customer))
                .getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals("-6", used.getString("consumePoint"));
        assertEquals(14, used.getIntValue("leftPoint"));
    }

    @Test
    void refusesUsersWithoutOrgAndAnswersAMissingShop() throws Exception {
        long item = add("乳猪料", null);
        // The token from token(1003L, 1L) is expected to be refused because its user has no org.
        assertEquals("经销商用户未绑定组织", post(token(1003L, 1L), URL + "/add", bill(customer, 1, -1, 160, 0, line(item, 1, 0))).getString("resultMsg"));
        // Shop 999 is accepted on add, but the detail then reports it missing. The draft is
        // deleted afterwards.
        long id = add(bill(customer, 1, -1, 160, 0, line(item, 1, 0)).fluentPut("shopId", 999));
        assertEquals("查询门店详情错误，该门店不存在", post(DEALER, URL + "/detail/get", new JSONObject().fluentPut("id", id)).getString("resultMsg"));
        post(DEALER, URL + "/delete", new JSONObject().fluentPut("id", id));
    }
}
