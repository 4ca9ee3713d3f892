/*
 * Builds sales and their returns through the stock-out endpoints and SaleStockOutTest's helpers,
 * then reads them through the sale-return list and detail. A return is a stock-out bill of
 * business type 5, linked to its sale by id and number. The checks cover how the return is priced
 * against the sale's paid goods.
 */
package com.valderex.app.trade.stock;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.valderex.app.trade.ApiTestBase;

import org.junit.jupiter.api.Test;

/** Returns of the dealer's sales; each test returns goods of a customer name of its own. */
class SaleReturnBillTest extends ApiTestBase {

    private static final String URL = "/v1/yingzi/trade/saleReturn";

    /**
     * JUnit makes a new instance for each test method by default, so each test gets a fresh name
     * and the list filter sees only its own bills.
     */
    private final String customer = "退货客户" + System.nanoTime();

    /** Sells 5 bags and 1 free bag (800 in all), then takes 2 bags back; answers the return's id. */
    private long saleAndReturn() throws Exception {
        long item = post(DEALER, "/v1/valderex/trade/commodity/add", SaleStockOutTest.commodity("退货料", null)).getLongValue("data");
        // 5 paid bags at 160 make 800, and the gift line is priced 0.
        JSONObject sale = SaleStockOutTest.bill(customer, 1, 0, 800, 800, SaleStockOutTest.line(item, 5, 0), SaleStockOutTest.line(item, 1, 1));
        long saleId = post(DEALER, SaleStockOutTest.URL + "/add", sale).getLongValue("data");
        // The return covers 2 bags valued at 320, with no cash. associateNo is the number the sale
        // body carried, because the client numbers bills.
        JSONObject back = SaleStockOutTest.bill(customer, 5, 0, 320, 0, SaleStockOutTest.line(item, 2, 0)).fluentPut("associateId", saleId)
                .fluentPut("associateNo", sale.getString("outOrInNo"));
        return post(DEALER, SaleStockOutTest.URL + "/add", back).getLongValue("data");
    }

    @Test
    void returnIsListedWithTheTotalOfItsSale() throws Exception {
        long id = saleAndReturn();
        JSONObject row = post(DEALER, URL + "/list/get", new JSONObject().fluentPut("customerName", customer))
                .getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals(id, row.getLongValue("id"));
        // The list shows the sale's total of 800, not the return's 320.
        assertEquals("800", row.getString("itemTotalAmount"));
        assertEquals("Eastlake Store", row.getString("shopName"));
    }

    @Test
    void returnDetailPricesTheGoodsByTheSalesShareOfPaidGoods() throws Exception {
        long id = saleAndReturn();
        JSONObject detail = post(DEALER, URL + "/detail/get", new JSONObject().fluentPut("id", id)).getJSONObject("data");
        assertEquals("320", detail.getString("itemTotalAmount"));
        // 320 is scaled by the paid share of the bags sold, 5 of 6: 320 × 5/6 = 266.666…. It is
        // shown as 266.66, so the value is cut, not rounded up.
        assertEquals("266.66", detail.getJSONArray("saleReturnBillDetailItemDtos").getJSONObject(0).getString("totalReturePrice"));
        // Id 1 is expected to match no return.
        assertEquals("该销售退货单不存在", post(DEALER, URL + "/detail/get", new JSONObject().fluentPut("id", 1L)).getString("resultMsg"));
    }
}
