/*
 * Reads the goods, money and point usage records from their paged lists and from the export, using
 * records already present rather than ones the tests create. Each list check takes the first row
 * of a filtered page. The export check opens the stored workbook through the report test's helper.
 */
package com.valderex.app.trade.rebate;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dtyunxi.huieryun.oss.api.IObjectStorageService;
import com.valderex.app.trade.ApiTestBase;
import com.valderex.app.trade.report.ReportTest;

import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Usage records come from the bill centre's seed (orders that use rebates are not built yet). */
class RebateUsedRecordTest extends ApiTestBase {

    private static final String URL = "/v1/yingzi/trade/rebateUsedRecord";

    @Autowired
    private IObjectStorageService objectStorageService;

    /**
     * Posts the parsed JSON query to a path under the usage-record URL and returns the first row
     * of its page. An empty page makes getJSONObject(0) throw instead of returning null.
     */
    private JSONObject firstRow(String path, String query) throws Exception {
        return post(URL + path, JSON.parseObject(query)).getJSONObject("data").getJSONArray("list").getJSONObject(0);
    }

    @Test
    void itemUsagePage() throws Exception {
        JSONObject row = firstRow("/item/list", "{'pageNum':1,'pageSize':10,'customerName':'王记'}");
        // Used amounts come back as signed strings, while remaining amounts are read as numbers.
        assertEquals("-5", row.getString("usedAmount"));
        assertEquals(15, row.getIntValue("leftAmount"));
    }

    @Test
    void moneyUsagePage() throws Exception {
        JSONObject row = firstRow("/money/list", "{'pageNum':1,'pageSize':10,'rebateCode':'FQ202402'}");
        assertEquals("-800", row.getString("usedBalance"));
        assertEquals(2200, row.getIntValue("leftBalance"));
        assertEquals("DD20240320003", row.getString("billNo"));
    }

    @Test
    void pointUsagePage() throws Exception {
        JSONObject row = firstRow("/point/list", "{'pageNum':1,'pageSize':10,'rebateCode':'JF202403'}");
        assertEquals("-120", row.getString("consumePoint"));
        assertEquals(380, row.getIntValue("leftPoint"));
    }

    @Test
    void exportsTheWholeResultOfTheTypeAndRefusesNoTypeOrNoRecords() throws Exception {
        // Export ignores the page size of 1. A last row index of 2 means a header plus two
        // goods-type records.
        Sheet sheet = ReportTest.storedSheet(objectStorageService, post(URL + "/export", JSON.parseObject("{'pageNum':1,'pageSize':1,'rebateType':2,'rebateCode':'FL202401'}")));
        assertEquals(2, sheet.getLastRowNum());
        // Column 0 holds the running sequence number, so the second data row reads "2".
        assertEquals("2", sheet.getRow(2).getCell(0).getStringCellValue());
        assertEquals("-5", sheet.getRow(2).getCell(6).getStringCellValue());

        sheet = ReportTest.storedSheet(objectStorageService, post(URL + "/export", JSON.parseObject("{'pageNum':1,'pageSize':10,'rebateType':1,'rebateCode':'FQ202402'}")));
        // For money records the bill number sits in column 9.
        assertEquals("DD20240320003", sheet.getRow(1).getCell(9).getStringCellValue());

        // An export with no rebate type is refused. A type with a customer name that matches
        // nothing is refused with a different message.
        assertEquals("导出返利政策使用记录类型传参为空", post(URL + "/export", new JSONObject()).getString("resultMsg"));
        assertEquals("没有返利政策使用记录信息，无法导出",
                post(URL + "/export", JSON.parseObject("{'rebateType':3,'customerName':'无此客户'}")).getString("resultMsg"));
    }
}
