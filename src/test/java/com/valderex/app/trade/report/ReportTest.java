package com.valderex.app.trade.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dtyunxi.huieryun.oss.api.IObjectStorageService;
import com.valderex.app.trade.ApiTestBase;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;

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

    /** The first sheet of the workbook an export stored under the URL it answered. */
    public static Sheet storedSheet(IObjectStorageService storage, JSONObject answer) throws Exception {
        String url = answer.getString("data");
        ByteArrayOutputStream stored = (ByteArrayOutputStream) storage.get("yz-common/" + url.substring(url.lastIndexOf('/') + 1));
        try (Workbook workbook = new XSSFWorkbook(new ByteArrayInputStream(stored.toByteArray()))) {
            return workbook.getSheetAt(0);
        }
    }

    /** Stocks in 8 of a new item of the dealer, and 8 more in a bill that is voided. */
    private void moveStock(long itemOperatorId) throws Exception {
        JSONObject line = JSON.parseObject("{'itemName':'报表料','skuCode':'SKU-R','catalogName':'猪料','accountUnit':'kg','conversionRate':'40','itemPrice':10,'outOrInNum':8}");
        line.put("itemOperatorId", itemOperatorId);
        line.put("itemName", "报表料" + itemOperatorId);
        JSONObject bill = JSON.parseObject("{'busiType':3,'status':0,'outOrInTime':'2024-06-01','operator':'dealer01'}");
        bill.put("stockInInfoReqDtos", new JSONArray().fluentAdd(line));
        assertEquals(0, post(DEALER, "/v1/yingzi/trade/stockIn/add/save", bill).getIntValue("resultCode"));
        long id = post(DEALER, "/v1/yingzi/trade/stockIn/add/save", bill).getLongValue("data");
        post(DEALER, "/v1/yingzi/trade/stockIn/stockIn/discard", new JSONObject().fluentPut("id", id));
    }

    @Test
    void storagePageAndExportShowTheStockOfTheItems() throws Exception {
        JSONObject query = JSON.parseObject("{'pageNum':1,'pageSize':10,'orgId':2002,'itemName':'蛋鸡配合料'}");
        JSONObject page = post(DEALER, URL + "/storage/get", query).getJSONObject("data");
        JSONObject row = page.getJSONArray("list").getJSONObject(0);
        assertEquals("Eastlake Store", row.getString("shopName"));
        assertEquals(0, row.getBigDecimal("auditNum").compareTo(row.getBigDecimal("stockNum").multiply(BigDecimal.valueOf(20))));

        Sheet sheet = storedSheet(objectStorageService, post(DEALER, URL + "/storage/export", query));
        assertEquals("库存数量", sheet.getRow(0).getCell(3).getStringCellValue());
        Row first = sheet.getRow(1);
        assertEquals("蛋鸡配合料", first.getCell(1).getStringCellValue());
        assertEquals(row.getDoubleValue("stockNum"), first.getCell(3).getNumericCellValue());
        assertEquals("Eastlake Store", first.getCell(4).getStringCellValue());
    }

    @Test
    void inOutPageAndExportShowPostedMovesWithTheirSums() throws Exception {
        moveStock(3801L);
        JSONObject query = JSON.parseObject("{'pageNum':1,'pageSize':1,'itemOperatorId':3801,'statisticsBeginDate':'2024-06-01','statisticsEndDate':'2024-06-01'}");
        JSONObject page = post(DEALER, URL + "/inOrOutStorage/get", query).getJSONObject("data");
        assertEquals(1, page.getIntValue("total"));
        assertEquals(8, page.getIntValue("inStockNum"));
        JSONObject row = page.getJSONArray("list").getJSONObject(0);
        assertEquals("入库", row.getString("operationType"));
        assertEquals("+8", row.getString("num"));
        assertEquals(8, row.getIntValue("endStock"));

        Sheet sheet = storedSheet(objectStorageService, post(DEALER, URL + "/inOrOutStorage/export", query));
        assertEquals(1, sheet.getLastRowNum());
        assertEquals("报表料3801", sheet.getRow(1).getCell(2).getStringCellValue());
        assertEquals("+8", sheet.getRow(1).getCell(4).getStringCellValue());
    }

    @Test
    void reportsWithoutAServiceAnswerNoPage() throws Exception {
        for (String path : new String[] {"/customerBalance/get", "/discountDetail/get", "/procurement/get", "/sale/get", "/orderPresent/get"}) {
            JSONObject answer = post(URL + path, new JSONObject());
            assertEquals(0, answer.getIntValue("resultCode"));
            assertNull(answer.get("data"));
        }
    }
}
