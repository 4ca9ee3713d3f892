/*
 * Drives the rebate-policy endpoints end to end through the shared base class's post helper, then
 * reads exported workbooks back out of object storage. The first test saves a money policy and a
 * goods policy under one fresh code, so every later query, page and export can count exactly those
 * two. The second builds an import workbook in memory, stores it, and checks the imported quantity
 * through the same condition query. Both tests need the storage service to hold what the export
 * and import endpoints wrote.
 */
package com.valderex.app.trade.rebate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dtyunxi.huieryun.oss.api.IObjectStorageService;
import com.valderex.app.trade.ApiTestBase;
import com.valderex.app.trade.report.ReportTest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class RebatePolicyTest extends ApiTestBase {

    private static final String URL = "/v1/yingzi/trade/rebateActivity";

    @Autowired
    private IObjectStorageService objectStorageService;

    /**
     * Builds a save body for org 2001 that is valid until 2099, with customer 5001 and one item
     * line. Each call parses a fresh object, so callers may change the result without touching
     * other bodies.
     */
    private JSONObject policy(String code, int rebateType) {
        return JSON.parseObject("{'tenantId':1,'orgId':2001,'name':'返利政策','activityType':2,'rebateNum':100,"
                + "'beginDatetime':'2020-01-01','endDatetime':'2099-12-31','customerIds':[5001],"
                + "'activityItemEos':[{'skuId':4101,'itemCode':'IT4001','itemName':'乳猪配合饲料','itemNum':3}]}")
                .fluentPut("code", code).fluentPut("rebateType", rebateType);
    }

    @Test
    void addPageDetailCustomerItemsAndExport() throws Exception {
        // nanoTime makes the code unique per run, so the condition query below matches only this
        // test's policies.
        String code = "RB" + System.nanoTime();
        long money = post(URL + "/save", policy(code, 1)).getLongValue("data");
        // This uses the same code with a "G" suffix and rebate type 2. The condition query on the
        // plain code still counts it, which gives the total of 2 below.
        long goods = post(URL + "/save", policy(code + "G", 2)).getLongValue("data");
        // Sending the same customer list twice checks that a repeated update does not duplicate
        // customers. The detail below must list 5001 and 5002 once each.
        for (int edit = 0; edit < 2; edit++) { // adds 5002, then keeps the same two
            post(URL + "/updateCus", JSON.parseObject("{'tenantId':1,'orgId':2001,'customerIds':[5001,5002]}").fluentPut("id", money));
        }

        JSONObject query = JSON.parseObject("{'pageNum':1,'pageSize':10,'orgIds':[2001]}").fluentPut("code", code);
        assertEquals(2, post(URL + "/list/byCondition/get", query).getJSONObject("data").getLongValue("total"));
        JSONObject detail = post(URL + "/detail/get", new JSONObject().fluentPut("id", money)).getJSONObject("data");
        assertEquals(code, detail.getString("code"));
        // each of the two once
        assertEquals("[5001,5002]", JSON.toJSONString(detail.getJSONArray("customerDetailDtos").stream()
                .map(c -> ((JSONObject) c).getLongValue("id")).sorted().toArray()));
        // The blurry search filters by rebate type 2 and by the goods policy's code, so its first
        // row must be the goods policy.
        JSONObject blurry = JSON.parseObject("{'pageNum':1,'pageSize':10,'tenantId':1,'orgId':2001,'rebateType':2}").fluentPut("codeOrName", code + "G");
        assertEquals(goods, post(URL + "/list/byBlurryCondition/get", blurry).getJSONObject("data").getJSONArray("list").getJSONObject(0).getLongValue("id"));
        // The items endpoint takes the activity id as a URL parameter and has no body.
        assertEquals(4101, post(URL + "/RebatingItems/get/byActId?activityId=" + goods, null).getJSONArray("data").getJSONObject(0).getLongValue("skuId"));
        JSONObject itemPage = post(URL + "/list/getPageActivityItemByActivityId", new JSONObject().fluentPut("activityId", goods).fluentPut("pageNum", 1).fluentPut("pageSize", 10)).getJSONObject("data");
        assertEquals(4101, itemPage.getJSONArray("list").getJSONObject(0).getLongValue("skuId"));
        // Customer 5001 is on both policies, so anyMatch only needs the money policy's code
        // somewhere in the answer.
        assertTrue(post(URL + "/list/getRebateByCustomerId?customerId=5001", null).getJSONArray("data").stream()
                .anyMatch(r -> code.equals(((JSONObject) r).getString("code"))));

        JSONObject export = post(URL + "/list/byCondition/export", query);
        // A last row index of 2 means a header row plus the two policies.
        assertEquals(2, ReportTest.storedSheet(objectStorageService, export).getLastRowNum());
        String url = export.getString("data");
        // This repeats the shared helper's lookup by hand because the helper only opens the first
        // sheet, and this check needs the customer sheet by name.
        ByteArrayOutputStream stored = (ByteArrayOutputStream) objectStorageService.get("yz-common/" + url.substring(url.lastIndexOf('/') + 1));
        try (Workbook workbook = new XSSFWorkbook(new ByteArrayInputStream(stored.toByteArray()))) {
            Sheet customers = workbook.getSheet("客户明细");
            // Rows from index 1 skip the header. The fourth column must hold both customers joined
            // by a comma, in the form "C5001,C5002".
            assertTrue(java.util.stream.IntStream.rangeClosed(1, customers.getLastRowNum())
                    .anyMatch(i -> "C5001,C5002".equals(customers.getRow(i).getCell(3).toString())));
        }
        // A goods policy saved with no item list is refused with a message instead of being
        // stored.
        assertEquals("请添加返利商品", post(URL + "/save", policy(code + "X", 2).fluentPut("activityItemEos", null)).getString("resultMsg"));
    }

    @Test
    void importsAMoneyRebateFromStorage() throws Exception {
        // The modulo keeps at most nine digits of the nano time after the prefix.
        String code = "RBI" + (System.nanoTime() % 1000000000L);
        // Row 0 is the header the import expects. Row 1 is one money rebate of 120 for org code
        // ORG2001, with blank dates, which the headers require only for points.
        String[][] rows = {{"序号", "返利政策编码*", "返利政策名称*", "组织编码*", "组织名称", "返利类型（返钱/返物/返积分）*", "数量（返钱返积分必填）",
                "有效期开始时间（返积分必填，格式：yyyy-MM-dd）", "有效期结束时间（返积分必填，格式：yyyy-MM-dd）"},
                {"1", code, "导入返利" + code, "ORG2001", "Valderex Supply Co., Ltd.", "返钱", "120", "", ""}};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (Workbook workbook = new XSSFWorkbook()) {
            Sheet sheet = workbook.createSheet("返利政策");
            // Every cell is written as a string, including the sequence number and the quantity.
            for (int i = 0; i < rows.length; i++) {
                Row row = sheet.createRow(i);
                for (int j = 0; j < rows[i].length; j++) {
                    row.createCell(j).setCellValue(rows[i][j]);
                }
            }
            workbook.write(out);
        }
        // The bucket "trade" and the file name here must match the filePath parameter below, which
        // is "trade/" followed by the file name.
        objectStorageService.put("trade", code + ".xlsx", new ByteArrayInputStream(out.toByteArray()));
        assertEquals(0, post(URL + "/import?tenantId=1&filePath=trade/" + code + ".xlsx", null).getIntValue("resultCode"));
        JSONObject query = JSON.parseObject("{'pageNum':1,'pageSize':10,'orgIds':[2001]}").fluentPut("code", code);
        // The imported policy is expected under org 2001 for org code ORG2001, so the same
        // condition query finds it in the first row.
        assertEquals(120, post(URL + "/list/byCondition/get", query).getJSONObject("data").getJSONArray("list").getJSONObject(0).getIntValue("rebateNum"));
    }
}
