/*
 * Exercises the seller's price-policy endpoints: add, update and status change, paging and detail,
 * export to a stored spreadsheet, the check for shared SKUs, and spreadsheet import, plus download
 * of the import template. policy() builds a body with one SKU at one pick-up point and a chosen
 * customer list. Update and status calls go through a local PUT helper sending the SELLER token,
 * and other calls through the inherited post. Import writes an xlsx with Apache POI, stores it in
 * object storage under trade and passes that path to importPrice. Export output is read back
 * through ReportTest.storedSheet.
 */
package com.valderex.app.trade.price;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dtyunxi.huieryun.oss.api.IObjectStorageService;
import com.valderex.app.trade.ApiTestBase;
import com.valderex.app.trade.report.ReportTest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class PricePolicyTest extends ApiTestBase {

    private static final String URL = "/v1/valderex/trade/price";

    @Autowired
    private IObjectStorageService objectStorageService;

    /**
     * customers is raw JSON array text; the code is set after parsing so any characters it holds
     * cannot break the JSON text.
     */
    private JSONObject policy(String code, String customers) {
        return JSON.parseObject("{'tenantId':1,'orgId':2001,'name':'价格政策','vilidStartDate':'2020-01-01','vilidEndDate':'2099-12-31',"
                + "'itemList':[{'itemId':4001,'skuId':4102,'skuCode':'SKU4102'}],"
                + "'deliveryPointDtoList':[{'skuId':4102,'deliveryPointId':'DP01','deliveryPointName':'杭州提货点','warehouseId':'WH01','itemPrice':85}],"
                + "'customerIds':" + customers + "}").fluentPut("code", code);
    }

    /**
     * The answer is decoded as UTF-8 so refusal messages compare correctly.
     */
    private JSONObject put(String url, Object body) throws Exception {
        return JSON.parseObject(mockMvc.perform(MockMvcRequestBuilders.put(url).header("X-Auth-Token", SELLER)
                .contentType(MediaType.APPLICATION_JSON).content(JSON.toJSONString(body))).andReturn().getResponse()
                .getContentAsString(StandardCharsets.UTF_8));
    }

    @Test
    void addEditDisablePageDetailExportAndCheck() throws Exception {
        String code = "PP" + System.nanoTime();
        // Bound to customers 5001 and 5002, so it cannot be disabled.
        long id = post(URL + "/add", policy(code, "[5001,5002]")).getLongValue("data");
        put(URL + "/update", policy(code, "[5001,5002]").fluentPut("id", id).fluentPut("name", "改后价格"));
        assertEquals("禁用失败，该政策已有客户使用", put(URL + "/status/update", new JSONObject().fluentPut("id", id).fluentPut("status", 0)).getString("resultMsg"));
        // No customers, so disabling it succeeds.
        long other = post(URL + "/add", policy(code + "B", "[]")).getLongValue("data");
        put(URL + "/status/update", new JSONObject().fluentPut("id", other).fluentPut("status", 0));

        // Searching by the code with suffix B finds just the disabled policy, with status 0.
        JSONObject query = JSON.parseObject("{'pageNum':1,'pageSize':10,'orgIds':[2001]}").fluentPut("code", code + "B");
        assertEquals(0, post(URL + "/list/get", query).getJSONObject("data").getJSONArray("priceDtoList").getJSONObject(0).getIntValue("status"));
        query.put("code", code);
        // The code search matches both policies, since the second one's code starts with the first
        // one's, giving a total of 2.
        assertEquals(2, post(URL + "/list/get", query).getJSONObject("data").getLongValue("total"));
        // Added after the page queries, so only the export is filtered to enabled policies.
        query.put("status", 1);
        JSONObject detail = post(URL + "/detail/get", new JSONObject().fluentPut("id", id)).getJSONObject("data");
        assertEquals("改后价格", detail.getString("name"));
        assertEquals(85, detail.getJSONArray("pointDtos").getJSONObject(0).getIntValue("itemPrice"));
        // the edit that keeps both customers lists each once
        assertEquals("[5001,5002]", JSON.toJSONString(detail.getJSONArray("customerDetailDtos").stream()
                .map(c -> ((JSONObject) c).getLongValue("id")).sorted().toArray()));

        // Row 1 is the first data row below the header, here the enabled policy.
        Row exported = ReportTest.storedSheet(objectStorageService, post(URL + "/export", query)).getRow(1);
        boolean hasCode = false;
        for (Cell cell : exported) {
            hasCode |= code.equals(cell.toString());
        }
        assertTrue(hasCode);
        // Column 8 joins the customer codes with commas.
        assertEquals("C5001,C5002", exported.getCell(8).toString());

        // Both policies price SKU 4102, so checking them together is refused.
        JSONObject check = new JSONObject().fluentPut("priceId", other).fluentPut("priceIdList", new long[] {id, other});
        assertEquals("选择的价格政策中绑定了相同的商品规格，请重新选择", post(URL + "/check/item", check).getString("resultMsg"));
        // A null itemList is refused on add.
        assertEquals("添加失败，请选择商品", post(URL + "/add", policy(code + "C", "[]").fluentPut("itemList", null)).getString("resultMsg"));

        // an import that overwrites a policy of 5001 with SKU 4102, which policy id already gives 5001, is refused and keeps it
        long overwritten = post(URL + "/add", JSON.parseObject(policy(code + "I", "[5001]").toJSONString().replace("4102", "4101"))).getLongValue("data");
        // The row gives 5001 SKU 4102 and is refused because the first policy already binds that
        // SKU for 5001; the target policy is left as it was.
        assertTrue(importPrice(overwritten, code + "I", "4102").getString("resultMsg").startsWith("已选择的客户绑定的价格政策中包含了页面已选的商品规格"));
        assertEquals(code + "I", post(URL + "/detail/get", new JSONObject().fluentPut("id", overwritten)).getJSONObject("data").getString("code"));
        // With SKU 4101 the import succeeds, and the old id then no longer resolves, so the import
        // replaces the policy instead of updating it under the same id.
        assertEquals(0, importPrice(overwritten, code + "I", "4101").getIntValue("resultCode"));
        assertEquals("不存在该价格策略", post(URL + "/detail/get", new JSONObject().fluentPut("id", overwritten)).getString("resultMsg"));
    }

    /** Imports one row of customer 5001 that overwrites the policy of that id with the SKU at price 90. */
    private JSONObject importPrice(long id, String code, String sku) throws Exception {
        // Header of the import template with required columns starred, then one data row at price
        // 90 for customer C5001.
        String[][] rows = {{"序号", "组织编码*", "组织名称", "提货点ID*", "提货点*", "价格政策Id", "价格政策编码*", "价格政策名称*", "客户编码*", "客户名称",
                "商品编码*", "SKU编码*", "商品名称", "规格", "销售价*", "仓库ID*", "仓库*", "有效期开始日期*", "有效期结束日期*"},
                {"1", "ORG2001", "", "DP01", "Hangzhou Pick-up Point", String.valueOf(id), code, code, "C5001", "", "IT4001", "SKU" + sku, "", "", "90",
                        "WH01", "Hangzhou Central Warehouse", "2020-01-01", "2099-12-31"}};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (Workbook workbook = new XSSFWorkbook()) {
            Sheet sheet = workbook.createSheet("价格政策");
            for (int i = 0; i < rows.length; i++) {
                Row row = sheet.createRow(i);
                for (int j = 0; j < rows[i].length; j++) {
                    row.createCell(j).setCellValue(rows[i][j]);
                }
            }
            workbook.write(out);
        }
        // The file name includes the SKU so the two imports in one test use separate files.
        objectStorageService.put("trade", code + sku + ".xlsx", new ByteArrayInputStream(out.toByteArray()));
        // filePath is the storage folder and file name joined, matching the put above.
        return post(URL + "/importPrice?tenantId=1&filePath=trade/" + code + sku + ".xlsx", null);
    }

    @Test
    void downloadsTheImportTemplateFromItsPlaceUnderTmp() throws Exception {
        String name = "价格政策导入模版.xlsx";
        // Copies the classpath template into /tmp, where the download endpoint is expected to read
        // it; REPLACE_EXISTING lets reruns overwrite an earlier copy.
        try (java.io.InputStream in = new org.springframework.core.io.ClassPathResource("template/" + name).getInputStream()) {
            java.nio.file.Files.copy(in, java.nio.file.Paths.get("/tmp", name), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        // The endpoint answers the file alone, with no JSON after it.
        byte[] file = mockMvc.perform(MockMvcRequestBuilders.post(URL + "/template/download").header("X-Auth-Token", SELLER))
                .andReturn().getResponse().getContentAsByteArray();
        // The bytes served must equal the copied file's bytes exactly.
        org.junit.jupiter.api.Assertions.assertArrayEquals(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("/tmp", name)), file);
    }
}
