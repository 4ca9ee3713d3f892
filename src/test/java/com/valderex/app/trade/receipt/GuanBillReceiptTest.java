/*
 * Exercises the dealer's customer receipts: adding, completing a draft, deleting, reverse audit
 * and voiding. Each step is checked against two separate figures: the account balance the receipt
 * endpoints report, and the customer money the customer centre API keeps. A completed receipt
 * moves both figures, and a draft moves neither. Tests read the figures before and after each
 * step, so they do not depend on amounts left by other tests.
 */
package com.valderex.app.trade.receipt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dtyunxi.huieryun.comm.impl.MessageStore;
import com.valderex.app.trade.ApiTestBase;
import com.valderex.center.customer.api.query.ICustomerTradeQueryApi;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class GuanBillReceiptTest extends ApiTestBase {

    private static final String URL = "/v1/yingzi/trade/guanBillReceipt";

    @Autowired
    private ICustomerTradeQueryApi customerTradeQueryApi;
    /**
     * The test reads this store after a receipt to find the last message the application sent.
     */
    @Autowired
    private MessageStore messageStore;

    /** A receipt of the dealer from the customer (status 1 draft, 2 completed). */
    private long add(long customerId, int amount, int status) throws Exception {
        // The body has a fixed pay type and business date. The status argument decides whether the
        // receipt counts at once.
        JSONObject receipt = JSON.parseObject("{'tenantId':1,'payType':1,'businessDate':'2024-06-03 10:00:00'}")
                .fluentPut("customerId", customerId).fluentPut("actualPayment", amount).fluentPut("status", status);
        JSONObject answer = post(DEALER, URL + "/add", receipt);
        // A non-zero result code fails the test with the whole answer as its message.
        assertEquals(0, answer.getIntValue("resultCode"), answer.toJSONString());
        return answer.getLongValue("data");
    }

    /** The customer's balance with the dealer (none before the customer's first bill). */
    private BigDecimal balance(long customerId) throws Exception {
        // A missing moneyBalance maps to zero so before-and-after sums work from the first receipt
        // on.
        BigDecimal balance = post(DEALER, URL + "/getBody", new JSONObject().fluentPut("tenantId", 1).fluentPut("customerId", customerId))
                .getJSONObject("data").getBigDecimal("moneyBalance");
        return balance != null ? balance : BigDecimal.ZERO;
    }

    /** The customer's money as the customer centre keeps it. */
    private BigDecimal money(long customerId) {
        // The centre keeps the money as a string, and null counts as "0".
        String money = customerTradeQueryApi.queryCustomerDetailDto(customerId).getData().getCustomerMoney();
        return new BigDecimal(money == null ? "0" : money);
    }

    private JSONObject detail(long id) throws Exception {
        return post(DEALER, URL + "/detail", new JSONObject().fluentPut("id", id)).getJSONObject("data");
    }

    @Test
    void receiptMovesTheAccountBalanceAndTheCustomersMoneyAndIsListed() throws Exception {
        BigDecimal before = balance(5002L);
        String money = customerTradeQueryApi.queryCustomerDetailDto(5002L).getData().getCustomerMoney();
        long id = add(5002L, 300, 2);

        // compareTo is used instead of equals, so 300 and 300.00 count as the same.
        assertEquals(0, before.add(new BigDecimal(300)).compareTo(balance(5002L)));
        // This check compares text, so the centre's text must match the sum's scale exactly; for
        // example, "100.00" must become "400.00".
        assertEquals(new BigDecimal(money == null ? "0" : money).add(new BigDecimal(300)).toString(),
                customerTradeQueryApi.queryCustomerDetailDto(5002L).getData().getCustomerMoney());
        // The last message in the store is taken as the receipt's message, so nothing else may
        // send between the add and this read.
        MessageStore.SentMessage sent = messageStore.getMessages().get(messageStore.getMessages().size() - 1);
        assertEquals("BILL_RECEIPT_ADD_MESSAGE_SMS", sent.getEventCode());
        assertEquals("13900000002", sent.getSendTarget());

        // With page size 1 and status 2, the receipt just added is expected to be the first
        // completed receipt.
        JSONObject row = post(DEALER, URL + "/list", JSON.parseObject("{'pageNum':1,'pageSize':1,'tenantId':1,'status':2}"))
                .getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals(id, row.getLongValue("id"));
        assertEquals("Eastlake Store", row.getString("shopName"));
        assertEquals(1, row.getIntValue("audit"));
        JSONObject detail = detail(id);
        assertEquals("dealer01", detail.getString("createPerson"));
        assertEquals("2024-06-03 10:00:00", detail.getString("businessDate"));
    }

    @Test
    void draftIsCompletedByItsChangeAndOnlyDraftsAreDeleted() throws Exception {
        BigDecimal before = balance(5001L);
        BigDecimal money = money(5001L);
        long id = add(5001L, 80, 1);
        // A draft (status 1) leaves both figures unchanged.
        assertEquals(0, before.compareTo(balance(5001L)));
        assertEquals(0, money.compareTo(money(5001L)));

        // Updating with status 2 completes the draft. Both figures move by the new amount of 90,
        // not the draft's 80.
        JSONObject change = JSON.parseObject("{'customerId':5001,'amount':90,'billPayType':3,'status':2,'businessDate':'2024-06-04 09:30:00'}");
        assertEquals(0, post(DEALER, URL + "/update", change.fluentPut("id", id)).getIntValue("resultCode"));
        assertEquals(0, before.add(new BigDecimal(90)).compareTo(balance(5001L)));
        assertEquals(0, money.add(new BigDecimal(90)).compareTo(money(5001L)));
        // Once completed, the receipt can no longer be deleted.
        assertEquals("只有草稿收款单可以删除", post(DEALER, URL + "/delete", JSON.parseObject("{'ids':[" + id + "]}")).getString("resultMsg"));

        long draft = add(5001L, 10, 1);
        assertEquals(0, post(DEALER, URL + "/delete", JSON.parseObject("{'ids':[" + draft + "]}")).getIntValue("resultCode"));
        // A deleted receipt answers a detail object without an id rather than an error.
        assertNull(detail(draft).get("id"));
    }

    @Test
    void reverseAuditAndVoidAreSeenInTheNextRead() throws Exception {
        BigDecimal before = balance(5001L);
        long id = add(5001L, 300, 2);
        JSONObject redo = JSON.parseObject("{'remark':'金额有误','tenantId':1,'customerId':5001,'actualPayment':250,'payType':2,'businessDate':'2024-06-03 11:00:00'}");
        // Reverse audit gives the original status 4 and creates a new receipt from this body. The
        // balance ends at before + 250, and the original 300 no longer counts.
        assertEquals(0, post(DEALER, URL + "/antiAuditReceipt", redo.fluentPut("id", id)).getIntValue("resultCode"));
        assertEquals(4, detail(id).getIntValue("status"));
        assertEquals(0, before.add(new BigDecimal(250)).compareTo(balance(5001L)));

        // The first log row holds the reverse-audit remark and the id of the new receipt.
        JSONObject log = post(DEALER, URL + "/findAntiBillLog", new JSONObject().fluentPut("id", id))
                .getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals("金额有误", log.getString("remark"));
        long newId = log.getLongValue("newBillId");
        assertEquals(0, new BigDecimal(250).compareTo(detail(newId).getBigDecimal("actualPayment")));

        // Voiding the new receipt sets status 3 and removes its 250, which brings the balance back
        // to its starting value.
        assertEquals(0, post(DEALER, URL + "/invalidReceipt", new JSONObject().fluentPut("id", newId).fluentPut("remark", "重复")).getIntValue("resultCode"));
        assertEquals(3, detail(newId).getIntValue("status"));
        assertEquals(0, before.compareTo(balance(5001L)));
        // A voided receipt cannot be voided again, and id 1 is expected to match no receipt.
        assertTrue(post(DEALER, URL + "/invalidReceipt", new JSONObject().fluentPut("id", newId)).getString("resultMsg").contains("只有已完成"));
        assertEquals("收款单不存在", post(DEALER, URL + "/invalidReceipt", new JSONObject().fluentPut("id", 1L)).getString("resultMsg"));
    }
}
