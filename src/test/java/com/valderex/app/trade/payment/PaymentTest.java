/*
 * Tests paying orders that the seller enters for the dealer's customer 5001. Pay type 500 goes
 * through the payment centre and leaves the order unpaid until a notification signed with the
 * configured public key arrives. Pay type 1 settles from balance at once, consumes a coupon held
 * for the order and refuses when balance runs short. Orders are created through handOrder and
 * found again on the dealer's order page, and notifications are posted as form parameters through
 * mockMvc. The centre key on the shared PaymentVo bean is swapped for one test and restored in a
 * finally block so later tests see the original key.
 */
package com.valderex.app.trade.payment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dtyunxi.huieryun.paycenter.dto.notify.PayOrderNotifyRequest;
import com.dtyunxi.yundt.center.promotion.core.api.IValdeRexCouponApi;
import com.dtyunxi.yundt.center.promotion.core.eo.CouponDeductionEo;
import com.valderex.app.trade.ApiTestBase;
import com.valderex.app.trade.dto.payment.PaymentVo;
import com.valderex.datahub.api.IAccountEasSyncApi;
import com.valderex.datahub.api.impl.DatahubStore;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class PaymentTest extends ApiTestBase {

    private static final String URL = "/v1/valderex/trade/payment";
    private static final String COUPON = "/v1/valderex/trade/coupon";

    /**
     * Supplies the storeId put into notifications and the public key used to check their
     * signatures; one test overwrites the key temporarily.
     */
    @Autowired
    private PaymentVo paymentVo;

    @Autowired
    private IValdeRexCouponApi couponApi;

    /**
     * Read before and after a notification to see the receivable balance between accounts
     * EAS-C2001 and EAS-C2002 rise.
     */
    @Autowired
    private IAccountEasSyncApi accountEasSyncApi;

    /**
     * Records which orders were sent on, checked for the pick-up order.
     */
    @Autowired
    private DatahubStore datahubStore;

    /**
     * Alternating key and value arguments; keys must be Strings.
     */
    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** The seller enters an order of the dealer's customer 5001; answers the dealer's newest order. */
    private long newOrder(int amount, int deliveryType) throws Exception {
        // One line item of amount/10 units at price 10 so the items add up to the order amount,
        // e.g. 50 gives 5 units of 10.
        post("/v1/valderex/trade/order/handOrder", map("tenantId", 1, "orgId", 2002, "sellerId", 2001, "sellerName", "ORG2001",
                "customerId", 5001, "amount", amount, "deliveryType", deliveryType, "delivery", map(), "itemList",
                new Object[] {map("itemId", 4001, "skuId", 4101, "itemName", "Feed", "itemNum", amount / 10, "itemPrice", 10)}));
        // Relies on the new order being the first row the dealer's page answers.
        return order(null).getLongValue("orderId");
    }

    /** The dealer's order of that id (the newest for null). */
    private JSONObject order(Long id) throws Exception {
        // One page of up to 1000 orders is searched, so an order further down would not be found.
        JSONArray list = post(DEALER, "/v1/valderex/trade/order/getPageList", map("pageNum", 1, "pageSize", 1000))
                .getJSONObject("data").getJSONArray("list");
        // A null id takes the first row; get throws when no row matches, failing the test.
        return list.stream().map(o -> (JSONObject) o).filter(o -> id == null || o.getLongValue("orderId") == id).findFirst().get();
    }

    /**
     * Sends the params as form fields and answers the raw body: empty when the notification was
     * rejected, SUCCESS when it was accepted.
     */
    private String notify(Map<String, String> params) throws Exception {
        MockHttpServletRequestBuilder request = MockMvcRequestBuilders.post("/v1/valderex/trade/notify/paySuccess");
        params.forEach(request::param);
        return mockMvc.perform(request).andReturn().getResponse().getContentAsString();
    }

    /**
     * SHA256withRSA over the UTF-8 bytes of the text that PayOrderNotifyRequest.signContent builds
     * from the params, Base64-encoded as the sign field.
     */
    private static String sign(Map<String, String> params, KeyPair keys) throws Exception {
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(PayOrderNotifyRequest.signContent(params).getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(signer.sign());
    }

    @Test
    void payThroughThePaymentCentreStaysUnpaidUntilASignedNotification() throws Exception {
        // A large order so the payment-centre path is used; the second argument is the delivery
        // type.
        long id = newOrder(1000000, 1);
        // Pay type 500 answers a pay link carrying the trade id the notification must quote.
        String link = post(DEALER, URL + "/createPayOrder", map("storeOrderId", String.valueOf(id), "payTypeId", "500", "tenantId", 1,
                "ptUserId", "1002")).getString("data");
        assertTrue(link.startsWith("paycenter:pay?tradeId="), link);
        // Creating the pay order leaves the order at status 25, and enterResult reports fail until
        // the centre confirms.
        assertEquals(25, order(id).getIntValue("status"));
        assertEquals("fail", post(DEALER, URL + "/enterResult?orderId=" + id + "&payTypeId=500", null).getString("resultMsg"));

        // A fresh 2048-bit pair whose public half is installed as the centre key.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair centre = generator.generateKeyPair();
        // TreeMap keeps keys sorted; tradeId is cut out of the link with the regex so the
        // notification names the trade just created.
        Map<String, String> params = new TreeMap<>(Map.of("storeId", paymentVo.getStoreId(), "storeOrderId", String.valueOf(id),
                "tradeId", link.replaceAll(".*tradeId=([^&]+).*", "$1"), "orderStatus", "S", "orderAmt", "1000", "payTypeId", "500"));
        // Kept so the finally block can put the configured key back.
        String shipped = paymentVo.getPublicKey();
        paymentVo.setPublicKey(Base64.getEncoder().encodeToString(centre.getPublic().getEncoded()));
        try {
            // Signed with an unrelated key pair: the notification is rejected with an empty body
            // and the order stays at 25.
            params.put("sign", sign(params, generator.generateKeyPair()));
            assertEquals("", notify(params));
            assertEquals(25, order(id).getIntValue("status"));

            // Re-signed with the installed key, replacing the earlier sign value.
            params.put("sign", sign(params, centre));
            // Balance taken before the accepted notification so the rise can be measured.
            BigDecimal balance = accountEasSyncApi.getRecBalance("EAS-C2001", "EAS-C2002").getData();
            assertEquals("SUCCESS", notify(params));
            // compareTo is used so a difference in scale alone does not fail; the balance must
            // grow by exactly the orderAmt of 1000.
            assertEquals(0, balance.add(BigDecimal.valueOf(1000)).compareTo(accountEasSyncApi.getRecBalance("EAS-C2001", "EAS-C2002").getData()));
        } finally {
            // Restored even when an assertion fails, since the bean is shared with other tests.
            paymentVo.setPublicKey(shipped);
        }
        JSONObject paid = order(id);
        // Status 4 marks the order paid, and the pay type name comes back as text.
        assertEquals(4, paid.getIntValue("status"));
        assertEquals("余额+支付宝", paid.getString("payTypeName"));
    }

    @Test
    void balancePaymentMovesTheOrderOnAndUsesItsCoupon() throws Exception {
        String name = "payment coupon " + System.nanoTime();
        // A 5-amount coupon costing 1 rebate point, shelved and exchanged by the dealer so it owns
        // one.
        post(COUPON + "/saveCouponTemplate", map("tenantId", 1, "templateCode", "QT", "templateName", name, "providerType", 1,
                "needPoint", 1, "couponAmount", 5, "total", 10, "validBeginTime", "2020-01-01T00:00:00", "validEndTime", "2099-12-31T00:00:00"));
        long templateId = post(COUPON + "/queryCouponTemplateByPage", map("templateName", name)).getJSONObject("data")
                .getJSONArray("list").getJSONObject(0).getLongValue("id");
        post(COUPON + "/OnSale?templateId=" + templateId, null);
        post(DEALER, COUPON + "/exchangeCoupon", map("id", templateId, "tenantId", 1));
        // Reused later to see the same coupon's status after payment.
        Map<String, Object> own = map("templateId", templateId, "filterCurrentValid", 1, "tenantId", 1);
        long couponId = post(DEALER, COUPON + "/queryCustomerCouponSelfByPage", own).getJSONObject("data").getJSONArray("list")
                .getJSONObject(0).getLongValue("id");

        long id = newOrder(50, 1);
        // Holds the coupon against the new order through the promotion API with status 1, as
        // checkout would.
        CouponDeductionEo held = new CouponDeductionEo();
        held.setOrderId(id);
        held.setCouponId(couponId);
        held.setStatus(1);
        couponApi.useCoupon(held);

        // Balance payment (pay type 1) settles at once, with resultCode 0 and the order moving to
        // status 4.
        assertEquals(0, post(DEALER, URL + "/createPayOrder", map("storeOrderId", String.valueOf(id), "payTypeId", "1", "tenantId", 1))
                .getIntValue("resultCode"));
        assertEquals(4, order(id).getIntValue("status"));
        // The held coupon moves to customerStatus 2 once the order is paid.
        assertEquals(2, post(DEALER, COUPON + "/queryCustomerCouponSelfByPage", own).getJSONObject("data").getJSONArray("list")
                .getJSONObject(0).getIntValue("customerStatus"));

        // An order beyond the available balance is refused with a message, and its status is
        // unchanged.
        long beyond = newOrder(1000000, 1);
        int status = order(beyond).getIntValue("status");
        assertEquals("可用余额不足", post(DEALER, URL + "/createPayOrder", map("storeOrderId", String.valueOf(beyond), "payTypeId", "1",
                "tenantId", 1)).getString("resultMsg"));
        assertEquals(status, order(beyond).getIntValue("status"));

        // Delivery type 2 is pick-up; paying such an order from balance sends it on, so its id
        // appears among those the store recorded.
        long pickUp = newOrder(50, 2);
        post(DEALER, URL + "/createPayOrder", map("storeOrderId", String.valueOf(pickUp), "payTypeId", "1", "tenantId", 1));
        assertTrue(datahubStore.getSentOrderIds().contains(pickUp));
    }

    @Test
    void qrCodeIsAPng() throws Exception {
        // GET with the token as a header; bytes 1 to 3 of a PNG file's signature spell PNG.
        byte[] png = mockMvc.perform(MockMvcRequestBuilders.get(URL + "/generateQrcode").param("url", "paycenter:pay?tradeId=PT1")
                .header("X-Auth-Token", DEALER)).andReturn().getResponse().getContentAsByteArray();
        assertEquals("PNG", new String(png, 1, 3, StandardCharsets.US_ASCII));
    }
}
