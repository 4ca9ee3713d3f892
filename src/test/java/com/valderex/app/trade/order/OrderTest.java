/*
 * Follows sale orders of seed customer 5002 through the order endpoints: creation, listing,
 * export, audit, job-driven delivery and receipt, rejection, cancellation, draft deletion, and the
 * rules that refuse an order. order() builds a fresh request body on each call and first makes
 * sure pricePolicy() has created the shared policy, whose prices the refusal test shows orders
 * being checked against. Delivery is advanced by running OrderJob directly instead of waiting for
 * its schedule. Status codes are read back through getDetail.
 */
package com.valderex.app.trade.order;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dtyunxi.huieryun.oss.api.IObjectStorageService;
import com.valderex.app.trade.ApiTestBase;
import com.valderex.app.trade.report.ReportTest;
import com.dtyunxi.huieryun.registry.api.IRegistryService;
import com.valderex.app.trade.job.OrderJob;

import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class OrderTest extends ApiTestBase {

    private static final String URL = "/v1/valderex/trade/order";
    /**
     * Static, so the policy with its fixed code PP-ORD is made only once across test instances.
     */
    private static boolean policyMade;

    @Autowired
    private IRegistryService registryService;
    @Autowired
    private IObjectStorageService objectStorageService;

    /** Seed customer 5002 buys SKUs 4101 (160) and 4201 (200) at pick-up point DP01, warehouse WH01. */
    private synchronized void pricePolicy() throws Exception {
        if (!policyMade) {
            JSONObject policy = JSON.parseObject("{'tenantId':1,'orgId':2001,'code':'PP-ORD','name':'订单价格','vilidStartDate':'2020-01-01','vilidEndDate':'2099-12-31',"
                    + "'itemList':[{'itemId':4001,'skuId':4101,'skuCode':'SKU4101'},{'itemId':4002,'skuId':4201,'skuCode':'SKU4201'}],"
                    + "'deliveryPointDtoList':[{'skuId':4101,'deliveryPointId':'DP01','warehouseId':'WH01','itemPrice':160},"
                    + "{'skuId':4201,'deliveryPointId':'DP01','warehouseId':'WH01','itemPrice':200}],'customerIds':[5002]}");
            // policyMade is set only after the add succeeds, so a failed add is tried again by the
            // next test.
            assertEquals(0, post("/v1/valderex/trade/price/add", policy).getIntValue("resultCode"));
            policyMade = true;
        }
    }

    /** A seller's order (operate type 1) for 5002, picked up (delivery type 2): one bag of SKU 4101 at its policy price. */
    private JSONObject order() throws Exception {
        pricePolicy();
        // A new object on each call, so a test can change fields through fluentPut or item()
        // without affecting other tests.
        return JSON.parseObject("{'tenantId':1,'sellerId':2001,'sellerName':'Valderex','customerId':5002,'operateType':1,'deliveryType':2,"
                + "'channelName':'PC','selfLiftingDto':{'selfLiftingId':'DP01','selfLiftingName':'杭州提货点'},"
                + "'delivery':{'deliveryName':'Wang Min','deliveryMobile':'13900000002','address':'No. 6 Zhongshan West Road'},"
                + "'itemList':[{'itemId':4001,'itemCode':'IT4001','itemName':'乳猪配合饲料','skuId':4101,'skuDesc':'40kg/袋','itemNum':1,'itemPrice':160,"
                + "'warehouseId':'WH01','accountNum':'40','thirdPartyBusiId':'EAS-M11201'}]}");
    }

    /**
     * Returns the object held inside the item list, so putting into it changes the order body
     * itself.
     */
    private JSONObject item(JSONObject order) {
        return order.getJSONArray("itemList").getJSONObject(0);
    }

    private int status(long orderId) throws Exception {
        return post(URL + "/getDetail", new JSONObject().fluentPut("orderId", orderId)).getJSONObject("data").getIntValue("status");
    }

    @Test
    void orderIsCreatedAuditedDeliveredByTheJobAndReceived() throws Exception {
        long id = post(URL + "/createOrder", order()).getLongValue("data");
        JSONObject detail = post(URL + "/getDetail", new JSONObject().fluentPut("orderId", id)).getJSONObject("data");
        assertEquals(1, detail.getIntValue("status"));
        // The total is 1 × 160 = 160. compareTo ignores scale, unlike equals, so a value such as
        // 160.00 also matches.
        assertEquals(0, detail.getBigDecimal("totalAmount").compareTo(new java.math.BigDecimal(160)));
        JSONArray page = post(URL + "/getPageList", JSON.parseObject("{'pageNum':1,'pageSize':100,'orgIds':[2001]}")).getJSONObject("data").getJSONArray("list");
        assertTrue(page.stream().anyMatch(r -> ((JSONObject) r).getLongValue("orderId") == id));

        JSONObject audit = JSON.parseObject("{'pageNum':1,'pageSize':10,'sellerId':2001}").fluentPut("orderNo", detail.getString("orderNo"));
        // The export answers a stored file, which the helper reads back as a sheet. Row 1, column
        // 1 must hold the order number.
        Sheet sheet = ReportTest.storedSheet(objectStorageService, post(URL + "/exportAuditOrderItem", audit));
        assertEquals(detail.getString("orderNo"), sheet.getRow(1).getCell(1).getStringCellValue());

        assertEquals(0, post(URL + "/auditPass", new JSONObject().fluentPut("orderId", id).fluentPut("tenantId", 1)).getIntValue("resultCode"));
        // Audit moves the pick-up order from 1 to 4.
        assertEquals(4, status(id));
        // sent by logistics (delivery type 1): it goes to the ERP through the vTradEx system
        long logistics = post(URL + "/createOrder", order().fluentPut("deliveryType", 1)).getLongValue("data");
        post(URL + "/auditPass", new JSONObject().fluentPut("orderId", logistics).fluentPut("tenantId", 1));
        assertEquals(4, status(logistics));
        // The ERP ships the sale order the sync made; the scheduled order job moves the order on.
        assertTrue(registryService.get("valderex.admin.jobregistryvo").contains("\"com.valderex.app.trade.job.adapter.OrderJobAdapter\""));
        // Runs the job at most twice, stopping once neither order is still at 4.
        for (int i = 0; i < 2 && (status(id) == 4 || status(logistics) == 4); i++) {
            new OrderJob().process(null);
        }
        // The pick-up order need only reach 5 or more, while the logistics one must be exactly 5.
        assertTrue(status(id) >= 5);
        assertEquals(5, status(logistics));
        // Receiving the pick-up order by hand moves it to 6. The logistics order reaches 6 only
        // through the next job run.
        post(URL + "/receive", new JSONObject().fluentPut("orderId", id).fluentPut("tenantId", 1));
        assertEquals(6, status(id));
        new OrderJob().process(null); // the ERP has closed the sale order: the job receives the order
        assertEquals(6, status(logistics));
    }

    @Test
    void aPriorityPurchaseInItsHoursTakesOnlyTheLevelsOfItsRules() throws Exception {
        pricePolicy();
        // A fresh level that no customer holds yet. Its code carries nanoTime.
        long level = post("/v1/yingzi/trade/customerLevel/add", JSON.parseObject("{'tenantId':1,'orgId':2001,'levelName':'优先'}")
                .fluentPut("levelCode", "LV" + System.nanoTime())).getLongValue("data");
        String name = "订单优先购" + System.nanoTime();
        // The rule spans the whole day, 00:00:00 to 23:59:59, for SKU 4101 and only the new level,
        // so an order at any time of day is limited to that level.
        post("/v1/yingzi/trade/buyPrior/add/save", JSON.parseObject("{'code':'YX-ORD','orgId':2001,'tenantId':1,"
                + "'buyPriorAddItemReqDtos':[{'itemId':4001,'skuId':4101}],'buyPriorAddRuleReqDtos':[{'memberLevelId':" + level
                + ",'priorBeginDate':'00:00:00','priorEndDate':'23:59:59'}]}").fluentPut("name", name));
        long prior = post("/v1/yingzi/trade/buyPrior/list/get", new JSONObject().fluentPut("name", name))
                .getJSONObject("data").getJSONArray("list").getJSONObject(0).getLongValue("id");
        // The finally sets the priority purchase's status to 2 whether or not the assertions pass,
        // and that is the state the other tests that order SKU 4101 find.
        try {
            // customer 5002 has no level yet
            assertTrue(post(URL + "/createOrder", order()).getString("resultMsg").endsWith("还没到可购买时间喔~"));
            JSONObject customer = post("/v1/valderex/trade/customer/get", new JSONObject().fluentPut("id", 5002)).getJSONObject("data");
            // The update passes the customer's current priceDtoList1, so its price bindings are
            // sent along with the new level.
            assertEquals(0, post("/v1/valderex/trade/customer/update", JSON.parseObject("{'id':5002,'tenantId':1,'orgId':2001,'status':1}")
                    .fluentPut("customerLevel", level).fluentPut("priceDtoList1", customer.getJSONArray("priceDtoList1"))).getIntValue("resultCode"));
            JSONObject taken = post(URL + "/createOrder", order());
            assertEquals(0, taken.getIntValue("resultCode"), taken.toJSONString());
        } finally {
            post("/v1/yingzi/trade/buyPrior/status/change", new JSONObject().fluentPut("id", prior).fluentPut("status", 2));
        }
    }

    @Test
    void rejectCancelAndDraftDelete() throws Exception {
        long rejected = post(URL + "/createOrder", order()).getLongValue("data");
        // Rejection leaves the order at status 2.
        post(URL + "/auditNotPass", new JSONObject().fluentPut("orderId", rejected).fluentPut("customerId", 5002).fluentPut("reason", "数量有误"));
        assertEquals(2, status(rejected));

        long cancelled = post(URL + "/createOrder", order()).getLongValue("data");
        // Cancel leaves status 0. A second cancel of the same order is refused with the
        // cancel-failed message.
        assertEquals(0, post(URL + "/cancel", new JSONObject().fluentPut("orderId", cancelled).fluentPut("cancelDesc", "不要了")).getIntValue("resultCode"));
        assertEquals(0, status(cancelled));
        assertEquals("取消订单失败", post(URL + "/cancel", new JSONObject().fluentPut("orderId", cancelled)).getString("resultMsg"));

        // Status -1 in the request saves the order as a draft.
        long draft = post(URL + "/createOrder", order().fluentPut("status", -1)).getLongValue("data");
        assertEquals(-1, status(draft));
        post(URL + "/deleteOrder", new JSONObject().fluentPut("orderId", draft));
        // After deleteOrder, detail data no longer has an orderId.
        assertEquals(null, post(URL + "/getDetail", new JSONObject().fluentPut("orderId", draft)).getJSONObject("data").get("orderId"));
    }

    @Test
    void refusesOrdersTheRulesForbid() throws Exception {
        JSONObject empty = order().fluentPut("itemList", new JSONArray());
        assertEquals("请添加商品", post(URL + "/createOrder", empty).getString("resultMsg"));

        JSONObject otherPrice = order();
        // 150 differs from the policy price of 160 for SKU 4101 at DP01.
        item(otherPrice).put("itemPrice", 150);
        assertTrue(post(URL + "/createOrder", otherPrice).getString("resultMsg").contains("价格政策中设置价格不一致"));

        JSONObject tooDear = order().fluentPut("deliveryType", 1).fluentPut("operateType", 2);
        // 1000 bags at 160 is 160000, an amount the test expects to be over the available balance.
        item(tooDear).put("itemNum", 1000);
        assertTrue(post(URL + "/createOrder", tooDear).getString("resultMsg").startsWith("可用余额不足"));

        JSONObject tooMuch = order().fluentPut("deliveryType", 1);
        // accountNum 100000 is expected to exceed the stock that can be bought at WH01.
        item(tooMuch).put("accountNum", "100000");
        assertTrue(post(URL + "/createOrder", tooMuch).getString("resultMsg").contains("可购买库存数量不足"));

        JSONObject rebate = order().fluentPut("rebateActivitys", JSON.parseArray("[{'id':1,'activityType':2,'rebateType':1,'rebateNum':159}]"));
        // A rebate of 159 on a 160 order is refused as over the merchant's discount limit.
        assertEquals("优惠金额超过商户配置的优惠上限,请重新选择商品", post(URL + "/createOrder", rebate).getString("resultMsg"));

        String name = "过期券" + System.nanoTime();
        // The template's validity window has already ended, so a coupon from it is refused as
        // outside its usable time.
        post("/v1/valderex/trade/coupon/saveCouponTemplate", JSON.parseObject("{'tenantId':1,'templateCode':'QO','providerType':1,'needPoint':0,'couponAmount':10,"
                + "'total':5,'validBeginTime':'2020-01-01T00:00:00','validEndTime':'2020-12-31T00:00:00'}").fluentPut("templateName", name));
        long templateId = post("/v1/valderex/trade/coupon/queryCouponTemplateByPage", new JSONObject().fluentPut("templateName", name))
                .getJSONObject("data").getJSONArray("list").getJSONObject(0).getLongValue("id");
        JSONObject coupon = order().fluentPut("couponDeductionDto", new JSONObject().fluentPut("couponTemplateId", templateId).fluentPut("couponId", 1));
        assertEquals("所选优惠券不在可用时间内", post(URL + "/createOrder", coupon).getString("resultMsg"));

        String limit = "订单限购" + System.nanoTime();
        post("/v1/yingzi/trade/buyLimitation/add", JSON.parseObject("{'code':'XG-ORD','orgId':2001,'orderAmountPerDay':1,'expiryDateStart':'2020-01-01',"
                + "'expiryDateEnd':'2099-12-31','buyLimitationItemDtoList':[{'skuId':4201,'code':'SKU4201'}]}").fluentPut("name", limit));
        JSONObject limited = order();
        // Switches the item to SKU 4201 at its policy price of 200, the SKU the new purchase limit
        // covers, so the limit refuses the order.
        item(limited).fluentPut("skuId", 4201).fluentPut("itemId", 4002).fluentPut("itemPrice", 200).fluentPut("thirdPartyBusiId", "EAS-M11211");
        assertTrue(post(URL + "/createOrder", limited).getString("resultMsg").endsWith("超出今日限购数量"));
        long limitId = post("/v1/yingzi/trade/buyLimitation/list/get", new JSONObject().fluentPut("policyName", limit))
                .getJSONObject("data").getJSONArray("list").getJSONObject(0).getLongValue("id");
        // Status 2 and the id go in the query string, with a null body.
        post("/v1/yingzi/trade/buyLimitation/status/modify?status=2&id=" + limitId, null);
    }
}
