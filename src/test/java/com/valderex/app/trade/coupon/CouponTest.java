/*
 * Drives the coupon endpoints: templates are saved and looked up with the default token, shelved
 * with OnSale and downSale, and exchanged by the dealer for points, and the tests assert the
 * status numbers, counts and refusal messages answered. Template names carry System.nanoTime so a
 * page query by name finds the template the test just saved. providerType picks the kind of
 * points: 1 draws on the dealer's rebate points, 2 on exchange points and needs a customerId, and
 * 9 is refused as unknown.
 */
package com.valderex.app.trade.coupon;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.valderex.app.trade.ApiTestBase;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class CouponTest extends ApiTestBase {

    private static final String URL = "/v1/valderex/trade/coupon";

    /**
     * Builds a map from alternating key and value arguments; keys must be Strings, and an odd
     * count throws on the missing last value.
     */
    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** Adds a template of the seller's org and answers its row. */
    private JSONObject template(String name, int providerType, long needPoint) throws Exception {
        // Fixed code QT, amount 50 and 10 to issue, valid across a window that spans the present;
        // needPoint is the price in points.
        post(URL + "/saveCouponTemplate", map("tenantId", 1, "templateCode", "QT", "templateName", name, "providerType", providerType,
                "needPoint", needPoint, "couponAmount", 50, "total", 10,
                "validBeginTime", "2020-01-01T00:00:00", "validEndTime", "2099-12-31T00:00:00"));
        // The name is unique per test, so row 0 of the name search is the template just saved.
        return post(URL + "/queryCouponTemplateByPage", map("templateName", name)).getJSONObject("data").getJSONArray("list").getJSONObject(0);
    }

    @Test
    void templateShelvesAndExchangeForRebatePoints() throws Exception {
        String name = "满500减50券" + System.nanoTime();
        Long id = template(name, 1, 200).getLong("id");
        // The id travels as a query parameter with no body.
        post(URL + "/OnSale?templateId=" + id, null);
        JSONObject available = post(DEALER, URL + "/queryCouponTemplateAvailableByPage", map("orgId", 2001, "templateName", name));
        // After OnSale the dealer sees the template among those available from org 2001, with
        // status 2.
        assertEquals(2, available.getJSONObject("data").getJSONArray("list").getJSONObject(0).getIntValue("couponTemplateStatus"));
        assertEquals(name, post(URL + "/queryCouponTemplateById?id=" + id, null).getJSONObject("data").getString("templateName"));

        // No customerId is sent, so the dealer pays with its own rebate points; resultCode 0 marks
        // success.
        assertEquals(0, post(DEALER, URL + "/exchangeCoupon", map("id", id, "tenantId", 1)).getIntValue("resultCode"));
        JSONObject own = post(DEALER, URL + "/queryCustomerCouponSelfByPage", map("templateId", id, "filterCurrentValid", 1, "tenantId", 1))
                .getJSONObject("data").getJSONArray("list").getJSONObject(0);
        // The coupon is recorded under the dealer's org 2002 with customerStatus 0, not yet used.
        assertEquals(2002L, own.getLongValue("customerIdentify"));
        assertEquals(0, own.getIntValue("customerStatus"));
        // The seller-side query counts the single coupon issued.
        assertEquals(1, post(URL + "/queryCustomerCouponByPage", map("templateId", id)).getJSONObject("data").getLongValue("total"));

        post(URL + "/downSale?templateId=" + id, null);
        // downSale moves the template to status 3 while sendCount still reports the one coupon
        // exchanged.
        assertEquals(3, post(URL + "/queryCouponTemplateById?id=" + id, null).getJSONObject("data").getIntValue("couponTemplateStatus"));
        assertEquals(1, post(URL + "/queryCouponTemplateById?id=" + id, null).getJSONObject("data").getIntValue("sendCount"));
    }

    @Test
    void exchangeRefusesUnknownPointTypesAndShortPoints() throws Exception {
        // Point type 9 is refused before any point balance is consulted.
        Long unknown = template("未知积分券" + System.nanoTime(), 9, 10).getLong("id");
        assertEquals("未知积分类型", post(DEALER, URL + "/exchangeCoupon", map("id", unknown, "tenantId", 1)).getString("resultMsg"));

        // 900000 rebate points exceeds what the dealer holds.
        Long dear = template("大额券" + System.nanoTime(), 1, 900000).getLong("id");
        assertEquals("可用返利积分不足，无法兑换", post(DEALER, URL + "/exchangeCoupon", map("id", dear, "tenantId", 1)).getString("resultMsg"));

        // Exchange-point coupons are bought for a dealer's customer, so the call without
        // customerId is refused.
        Long exchange = template("兑换积分券" + System.nanoTime(), 2, 10).getLong("id");
        assertEquals("经销的客户兑换优惠券，客户id必传", post(DEALER, URL + "/exchangeCoupon", map("id", exchange, "tenantId", 1)).getString("resultMsg"));
    }

    @Test
    void customerExchangesForExchangePointsUnderItsOwnOrg() throws Exception {
        Long id = template("兑换积分券" + System.nanoTime(), 2, 10).getLong("id");
        post(URL + "/OnSale?templateId=" + id, null);
        // With customer 5001 the exchange succeeds, yet the coupon is still recorded under org
        // 2002 and tenant 1, with exchangeType 2 matching the template's point kind.
        assertEquals(0, post(DEALER, URL + "/exchangeCoupon", map("id", id, "tenantId", 1, "customerId", 5001)).getIntValue("resultCode"));
        JSONObject coupon = post(URL + "/queryCustomerCouponByPage", map("templateId", id)).getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals(2002L, coupon.getLongValue("customerIdentify"));
        assertEquals(1L, coupon.getLongValue("customerTenantId"));
        assertEquals(2, coupon.getIntValue("exchangeType"));
    }
}
