/*
 * Checks the trade report endpoints: stock, stock moves, customer balances, order discounts, sale
 * lines, purchases and rebates given on orders. Several tests make their own data first: a
 * stock-in bill or a receipt posted through the app's endpoints, or orders written straight
 * through the trade centre API. The report is then read as the dealer or the seller, and a read
 * under the other identity checks that each report is scoped to the user's org. storedSheet is
 * public and static so other tests can open an export the same way.
 */
package com.valderex.app.trade.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dtyunxi.huieryun.oss.api.IObjectStorageService;
import com.dtyunxi.yundt.center.trade.api.ITradeOrderApi;
import com.dtyunxi.yundt.center.trade.dto.TrOrderDto;
import com.dtyunxi.yundt.center.trade.dto.TrOrderItemDto;
import com.dtyunxi.yundt.center.trade.eo.TrOrderEo;
import com.dtyunxi.yundt.center.trade.eo.TrOrderItemEo;
import com.valderex.app.trade.ApiTestBase;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class ReportTest extends ApiTestBase {

    private static final String URL = "/v1/valderex/trade/report";

    @Autowired
    private IObjectStorageService objectStorageService;
    @Autowired
    private ITradeOrderApi tradeOrderApi;

    /** The first sheet of the workbook an export stored under the URL it answered. */
    public static Sheet storedSheet(IObjectStorageService storage, JSONObject answer) throws Exception {
        // Export answers carry a URL in data. Only its last path segment is used, and it is looked
        // up under the "yz-common/" prefix in storage.
        String url = answer.getString("data");
        // The cast needs the storage service to return a ByteArrayOutputStream; any other stream
        // type throws ClassCastException.
        ByteArrayOutputStream stored = (ByteArrayOutputStream) storage.get("yz-common/" + url.substring(url.lastIndexOf('/') + 1));
        try (Workbook workbook = new XSSFWorkbook(new ByteArrayInputStream(stored.toByteArray()))) {
            // Only the first sheet is returned, so callers that need another sheet open the
            // workbook themselves.
            return workbook.getSheetAt(0);
        }
    }

    /** Stocks in 8 of a new item of the dealer, and 8 more in a bill that is voided. */
    private void moveStock(long itemOperatorId) throws Exception {
        // Template for one stock-in line: 8 units at price 10 with conversion rate 40. The item id
        // and a name suffixed with that id are filled in below, so each item id gets its own name.
        JSONObject line = JSON.parseObject("{'itemName':'报表料','skuCode':'SKU-R','catalogName':'猪料','accountUnit':'kg','conversionRate':'40','itemPrice':10,'outOrInNum':8}");
        line.put("itemOperatorId", itemOperatorId);
        line.put("itemName", "报表料" + itemOperatorId);
        // The bill has busiType 3 and status 0 and is dated 2024-06-01, the same day the in-out
        // query filters on.
        JSONObject bill = JSON.parseObject("{'busiType':3,'status':0,'outOrInTime':'2024-06-01','operator':'dealer01'}");
        bill.put("stockInInfoReqDtos", new JSONArray().fluentAdd(line));
        // The first save is checked for success. The second save of the same body gives the id
        // that is sent to the discard endpoint, so only the first bill's 8 should show as a posted
        // move.
        assertEquals(0, post(DEALER, "/v1/yingzi/trade/stockIn/add/save", bill).getIntValue("resultCode"));
        long id = post(DEALER, "/v1/yingzi/trade/stockIn/add/save", bill).getLongValue("data");
        post(DEALER, "/v1/yingzi/trade/stockIn/stockIn/discard", new JSONObject().fluentPut("id", id));
    }

    @Test
    void storagePageAndExportShowTheStockOfTheItems() throws Exception {
        // Filters on an existing item of org 2002 by name.
        JSONObject query = JSON.parseObject("{'pageNum':1,'pageSize':10,'orgId':2002,'itemName':'蛋鸡配合料'}");
        JSONObject page = post(DEALER, URL + "/storage/get", query).getJSONObject("data");
        JSONObject row = page.getJSONArray("list").getJSONObject(0);
        assertEquals("Eastlake Store", row.getString("shopName"));
        // The audit number is expected to be the stock number times 20 for this item.
        assertEquals(0, row.getBigDecimal("auditNum").compareTo(row.getBigDecimal("stockNum").multiply(BigDecimal.valueOf(20))));

        Sheet sheet = storedSheet(objectStorageService, post(DEALER, URL + "/storage/export", query));
        // In the header row, column 3 is the stock quantity. Data row columns 1, 3 and 4 hold the
        // name, quantity and shop.
        assertEquals("库存数量", sheet.getRow(0).getCell(3).getStringCellValue());
        Row first = sheet.getRow(1);
        assertEquals("蛋鸡配合料", first.getCell(1).getStringCellValue());
        // The stock number must match the page's value, read here as a double from the numeric
        // cell.
        assertEquals(row.getDoubleValue("stockNum"), first.getCell(3).getNumericCellValue());
        assertEquals("Eastlake Store", first.getCell(4).getStringCellValue());
    }

    @Test
    void inOutPageAndExportShowPostedMovesWithTheirSums() throws Exception {
        moveStock(3801L);
        // The query uses page size 1 and a single day. A total of 1 shows that the discarded bill
        // adds no row.
        JSONObject query = JSON.parseObject("{'pageNum':1,'pageSize':1,'itemOperatorId':3801,'statisticsBeginDate':'2024-06-01','statisticsEndDate':'2024-06-01'}");
        JSONObject page = post(DEALER, URL + "/inOrOutStorage/get", query).getJSONObject("data");
        assertEquals(1, page.getIntValue("total"));
        // inStockNum sums the stocked-in units on the page: 8 from the one posted bill.
        assertEquals(8, page.getIntValue("inStockNum"));
        JSONObject row = page.getJSONArray("list").getJSONObject(0);
        assertEquals("入库", row.getString("operationType"));
        // The quantity is a signed string, and endStock 8 is the stock after this move, starting
        // from none.
        assertEquals("+8", row.getString("num"));
        assertEquals(8, row.getIntValue("endStock"));

        Sheet sheet = storedSheet(objectStorageService, post(DEALER, URL + "/inOrOutStorage/export", query));
        // A last row index of 1 means a header plus the one move.
        assertEquals(1, sheet.getLastRowNum());
        assertEquals("报表料3801", sheet.getRow(1).getCell(2).getStringCellValue());
        assertEquals("+8", sheet.getRow(1).getCell(4).getStringCellValue());
    }

    /** An order of the dealer (buyer org 2002) from the seller (org 2001), with lines of name, number, tonnes. */
    private void order(String customer, String day, int discount, Object... lines) throws Exception {
        // The order is written directly through the trade centre API, so the seller and buyer orgs
        // must be set explicitly here.
        TrOrderEo order = new TrOrderEo();
        order.setSellerId(2001L);
        order.setSellerName("Valderex Feed");
        order.setMemberId(2002L);
        order.setCustomerUsername(customer);
        order.setOrderTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(day + " 15:00"));
        // The item amount is fixed at 500, and the total is 500 minus the discount; a discount of
        // 30 gives 470.
        order.setItemAmount(BigDecimal.valueOf(500));
        order.setActivityDiscountAmount(BigDecimal.valueOf(discount));
        order.setTotalAmount(BigDecimal.valueOf(500 - discount));
        TrOrderDto dto = new TrOrderDto();
        dto.setOrder(order);
        dto.setItemList(new ArrayList<>());
        // lines is read in triples: a String name, an Integer number and a String of tonnes. A
        // wrong type throws ClassCastException, and a count that is not a multiple of 3 throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < lines.length; i += 3) {
            TrOrderItemEo item = new TrOrderItemEo();
            item.setItemName((String) lines[i]);
            item.setItemNum(BigDecimal.valueOf((Integer) lines[i + 1]));
            item.setAccountNum((String) lines[i + 2]);
            item.setAccountUnit("吨");
            TrOrderItemDto line = new TrOrderItemDto();
            line.setTrOrderItemEo(item);
            dto.getItemList().add(line);
        }
        assertEquals("SUCCESS", tradeOrderApi.addOrder(dto).getResult());
    }

    @Test
    void customerBalanceShowsTheAccountsOfTheUsersOrg() throws Exception {
        // Completes a receipt of 250 for customer 5002, then reads the resulting balance to
        // compare with the report row.
        JSONObject receipt = JSON.parseObject("{'tenantId':1,'payType':1,'customerId':5002,'actualPayment':250,'status':2,'businessDate':'2024-06-03 10:00:00'}");
        assertEquals(0, post(DEALER, "/v1/yingzi/trade/guanBillReceipt/add", receipt).getIntValue("resultCode"));
        BigDecimal balance = post(DEALER, "/v1/yingzi/trade/guanBillReceipt/getBody", JSON.parseObject("{'tenantId':1,'customerId':5002}"))
                .getJSONObject("data").getBigDecimal("moneyBalance");

        // The name filter is expected to match customer 5002 only.
        JSONObject page = post(DEALER, URL + "/customerBalance/get", JSON.parseObject("{'pageNum':1,'pageSize':10,'customerName':'Harbour'}")).getJSONObject("data");
        assertEquals(1, page.getIntValue("total"));
        JSONObject row = page.getJSONArray("list").getJSONObject(0);
        assertEquals(5002, row.getIntValue("customerId"));
        assertEquals(0, balance.compareTo(row.getBigDecimal("moneyBalance")));
        // The token from token(1003L, 1L) is expected to be refused because it has no org.
        assertEquals("用户未绑定组织", post(token(1003L, 1L), URL + "/customerBalance/get", new JSONObject()).getString("resultMsg"));
    }

    @Test
    void discountDetailShowsTheSellersOrdersInTheDays() throws Exception {
        // Two orders are placed a day apart. The query's single day keeps only the first one,
        // which has discount 30.
        order("折扣客户", "2023-03-01", 30, "乳猪料", 2, "0.08");
        order("折扣客户", "2023-03-02", 0, "乳猪料", 1, "0.04");
        JSONObject query = JSON.parseObject("{'pageNum':1,'pageSize':10,'customerName':'折扣客户','statisticsBeginDate':'2023-03-01','statisticsEndDate':'2023-03-01'}");
        JSONObject page = post(SELLER, URL + "/discountDetail/get", query).getJSONObject("data");
        assertEquals(1, page.getIntValue("total"));
        JSONObject row = page.getJSONArray("list").getJSONObject(0);
        assertEquals("折扣客户", row.getString("customerName"));
        assertEquals(30, row.getIntValue("activityDiscountAmount"));
        assertEquals(470, row.getIntValue("totalAmount"));
        // The dealer, the buyer here, sees no discount rows because the report is scoped to the
        // seller.
        assertEquals(0, post(DEALER, URL + "/discountDetail/get", query).getJSONObject("data").getIntValue("total"));
    }

    @Test
    void saleShowsTheLinesOfTheSellersOrders() throws Exception {
        order("销售客户", "2023-04-01", 0, "乳猪料", 2, "0.08", "育肥料", 5, "0.2");
        JSONObject page = post(SELLER, URL + "/sale/get", JSON.parseObject("{'pageNum':1,'pageSize':10,'customerName':'销售客户'}")).getJSONObject("data");
        // total counts the one order, while list holds its two lines in the order they were given.
        assertEquals(1, page.getIntValue("total"));
        JSONArray rows = page.getJSONArray("list");
        assertEquals(2, rows.size());
        assertEquals("乳猪料", rows.getJSONObject(0).getString("itemName"));
        assertEquals(5, rows.getJSONObject(1).getIntValue("itemNum"));
        assertEquals("销售客户", rows.getJSONObject(1).getString("customerName"));
    }

    @Test
    void procurementShowsTheLinesTheDealerBoughtInDetailOrTonnes() throws Exception {
        order("采购客户", "2023-05-01", 0, "育肥料", 5, "0.2");
        JSONObject query = JSON.parseObject("{'pageNum':1,'pageSize':10,'statisticsBeginDate':'2023-05-01','statisticsEndDate':'2023-05-01'}");
        JSONObject detail = post(DEALER, URL + "/procurement/get", query).getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals("Valderex Feed", detail.getString("sellerName"));
        assertEquals(5, detail.getIntValue("itemNum"));
        // Type 2 switches from the item-number view to account quantities in tonnes. fluentPut
        // changes query in place, so the seller read below also carries type 2.
        JSONObject tonnes = post(DEALER, URL + "/procurement/get", query.fluentPut("type", 2)).getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals("0.2", tonnes.getString("accountNum"));
        assertEquals("吨", tonnes.getString("accountUnit"));
        // The seller sees no rows because the purchase report is scoped to the buyer.
        assertEquals(0, post(SELLER, URL + "/procurement/get", query).getJSONObject("data").getIntValue("total"));
    }

    @Test
    void orderPresentShowsTheGoodsOrMoneyRebatesGaveOnOrders() throws Exception {
        // Relies on existing rebate usage for the named customer. The same order numbers and
        // amounts appear, negated, in the usage-record lists.
        JSONObject query = JSON.parseObject("{'pageNum':1,'pageSize':50,'customerName':'王记'}");
        JSONArray goods = post(SELLER, URL + "/orderPresent/get", query).getJSONObject("data").getJSONArray("list");
        assertTrue(goods.stream().anyMatch(r -> "DD20240315001".equals(((JSONObject) r).getString("orderNo")) && ((JSONObject) r).getIntValue("usedAmount") == 5));
        // Type 2 selects money rebates, while the default selects goods rebates. Amounts here are
        // positive.
        JSONArray money = post(SELLER, URL + "/orderPresent/get", query.fluentPut("type", 2)).getJSONObject("data").getJSONArray("list");
        assertTrue(money.stream().anyMatch(r -> "DD20240320003".equals(((JSONObject) r).getString("orderNo")) && ((JSONObject) r).getIntValue("usedBalance") == 800));
    }
}
