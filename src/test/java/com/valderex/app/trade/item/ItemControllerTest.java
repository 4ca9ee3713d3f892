/*
 * Tests the item routes. Most calls go through `post` without a token, but the download test sends
 * the seller token itself through `mockMvc`. It covers product lookup and init,
 * add/detail/modify/page, the sku page and status switch, and the refusals of bad items. It also
 * covers the customer-facing sku lists, import from an Excel file placed in object storage, and
 * the template download. Item codes come from `System.nanoTime()` so searches by code find only
 * this run's items.
 */
package com.valderex.app.trade.item;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dtyunxi.huieryun.oss.api.IObjectStorageService;
import com.valderex.app.trade.ApiTestBase;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ClassPathResource;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class ItemControllerTest extends ApiTestBase {

    private static final String URL = "/v1/valderex/trade/item";

    /**
     * Lets the upload test put the filled workbook where the upload route reads it from.
     */
    @Autowired
    private IObjectStorageService objectStorageService;

    /** An item of org 2001 made from product 11001: its 40kg sku chosen with its picture. */
    private JSONObject item(String code) {
        // The code becomes the item code, part of its name and the chosen sku's code `code-40`.
        // The second sku is left unchosen. Each call parses a new object, so callers may change it
        // freely.
        return JSON.parseObject("{'tenantId':1,'orgId':2001,'productId':11001,'catalogId':3003,'status':1,'code':'" + code
                + "','name':'Feed " + code + "','extendPropList':[{'propName':'Bag','propValue':'No'}],"
                + "'skuList':[{'productSkuId':11201,'code':'" + code + "-40','name':'40kg/bag','sellPrice':168.5,'isChoose':1,"
                + "'skuMedia':{'fileUrl':'http://img/sku.jpg','sort':0}},{'productSkuId':11202,'name':'20kg/bag','isChoose':0}],"
                + "'mediaList':[{'fileUrl':'http://img/main.jpg','sort':0}],'itemDetail':{'content':'Spring water'}}");
    }

    /**
     * Returns `data` without checking resultCode.
     */
    private long add(JSONObject item) throws Exception {
        return post(URL + "/add", item).getLongValue("data");
    }

    @Test
    void productsAndInitialDataComeFromTheTenantsProducts() throws Exception {
        JSONArray products = post(URL + "/list/product", JSON.parseObject("{'tenantId':1}")).getJSONArray("data");
        // Tenant 1 is expected to have exactly products 11001 and 11002, in that order.
        assertEquals(Arrays.asList(11001L, 11002L), products.stream().map(p -> ((JSONObject) p).getLong("id")).collect(Collectors.toList()));

        JSONObject init = post(URL + "/init", JSON.parseObject("{'productId':11001}")).getJSONObject("data");
        assertEquals("乳猪料", init.getString("alias"));
        // The property names of the product template are compared as a JSON array, so their order
        // matters.
        assertEquals("[\"产地\",\"保质期\"]", JSON.toJSONString(init.getJSONArray("tempPropList").stream()
                .map(p -> ((JSONObject) p).getString("propName")).toArray()));
        // Init offers the skus unchosen.
        assertEquals(0, init.getJSONArray("skuList").getJSONObject(0).getIntValue("isChoose"));
        // Init without a productId is refused.
        assertEquals("请先选择商品", post(URL + "/init", new JSONObject()).getString("resultMsg"));
    }

    @Test
    void addedItemIsPagedShownModifiedAndSwitched() throws Exception {
        String code = "IT" + System.nanoTime();
        long id = add(item(code));

        JSONObject detail = post(URL + "/detail", JSON.parseObject("{'id':" + id + "}")).getJSONObject("data");
        JSONObject sku = detail.getJSONArray("skuList").getJSONObject(0);
        // The test expects "EAS-M" followed by the product sku id 11201.
        assertEquals("EAS-M11201", sku.getString("thirdPartyBusiId"));
        assertEquals("http://img/sku.jpg", sku.getJSONObject("skuMedia").getString("fileUrl"));
        assertEquals("Spring water", detail.getJSONObject("itemDetail").getString("content"));

        // Uses the sku id the detail answered, so modify changes that sku's price to 30 and clears
        // the extend properties.
        JSONObject modify = JSON.parseObject("{'id':" + id + ",'name':'Renamed " + code + "','extendPropList':[],"
                + "'skuList':[{'id':" + sku.getLong("id") + ",'sellPrice':30,'isChoose':1}]}");
        assertEquals(0, post(URL + "/modify", modify).getIntValue("resultCode"));
        JSONObject row = post(URL + "/page", JSON.parseObject("{'orgIds':[2001],'code':'" + code + "'}"))
                .getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals("Renamed " + code, row.getString("name"));
        assertEquals("Valderex Supply Co., Ltd.", row.getString("orgName"));
        // The list picture is the main picture from `mediaList`, not the sku's.
        assertEquals("http://img/main.jpg", row.getString("picUrl"));

        JSONObject skuQuery = JSON.parseObject("{'codeOrName':'" + code + "'}");
        JSONObject skuRow = post(URL + "/sku/page", skuQuery).getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals(30, skuRow.getIntValue("sellPrice"));
        // The unit list comes from the product; the item body sends no unit.
        assertEquals("[\"袋\"]", skuRow.getJSONArray("unitStrs").toJSONString());
        post(URL + "/status/modify", JSON.parseObject("{'id':" + id + ",'status':0}"));
        // Once the item is disabled its skus leave the sku page, whose `list` is then absent.
        assertNull(post(URL + "/sku/page", skuQuery).getJSONObject("data").get("list"));
        // An empty org list matches no items.
        assertEquals(0, post(URL + "/page", JSON.parseObject("{'orgIds':[]}")).getJSONObject("data").getIntValue("total"));
    }

    @Test
    void addRefusesBadSkusPropertiesPicturesAndProducts() throws Exception {
        // Each variant starts from a fresh item, so each carries exactly one fault.
        String code = "BAD" + System.nanoTime();
        JSONObject noChosenSku = item(code);
        noChosenSku.getJSONArray("skuList").getJSONObject(0).put("isChoose", 0);
        JSONObject sameExtendName = item(code);
        sameExtendName.getJSONArray("extendPropList").add(JSON.parseObject("{'propName':'Bag','propValue':'Yes'}"));
        JSONObject twoMainPictures = item(code);
        twoMainPictures.getJSONArray("mediaList").add(JSON.parseObject("{'fileUrl':'http://img/b.jpg','sort':0}"));
        JSONObject unknownProduct = item(code);
        unknownProduct.put("productId", 99);
        JSONObject noSkus = item(code);
        noSkus.put("skuList", new JSONArray());

        assertEquals("请至少选择1个sku规格", post(URL + "/add", noChosenSku).getString("resultMsg"));
        assertEquals("扩展属性名重复", post(URL + "/add", sameExtendName).getString("resultMsg"));
        assertEquals("商品主图数量不能超过1张", post(URL + "/add", twoMainPictures).getString("resultMsg"));
        assertEquals("根据productId获取对象为空", post(URL + "/add", unknownProduct).getString("resultMsg"));
        // An empty sku list gets its own message, apart from the case of skus present but none
        // chosen.
        assertEquals("sku 属性不能为空", post(URL + "/add", noSkus).getString("resultMsg"));
        // None of the refused items was stored under the code.
        assertEquals(0, post(URL + "/page", JSON.parseObject("{'orgIds':[2001],'code':'" + code + "'}"))
                .getJSONObject("data").getIntValue("total"));
    }

    @Test
    void skusForACustomerNeedASupplierAndThePoliciesOfTheCustomer() throws Exception {
        // Both customer-facing routes demand a supplier first. With supplier 2001 and customer 1
        // they succeed but list nothing.
        for (String path : Arrays.asList("/listWithActivity", "/sku/page/byclient")) {
            assertEquals("请先选择供应商", post(URL + path, JSON.parseObject("{'customerId':1}")).getString("resultMsg"));
            JSONObject page = post(URL + path, JSON.parseObject("{'supplierId':2001,'customerId':1}"));
            assertEquals(0, page.getIntValue("resultCode"));
            assertNull(page.getJSONObject("data").get("list"));
        }
    }

    @Test
    void uploadAddsTheItemsOfTheTemplateFilledInObjectStorage() throws Exception {
        // Both codes share `n`, which later lets one sku search by `n` find both imported items.
        long n = System.nanoTime();
        String first = "UA" + n;
        String second = "UB" + n;
        // Items with these codes are added first, in org 2001 and with names that don't start with
        // "Uploaded".
        add(item(first));
        add(item(second));
        String key = "items-" + n + ".xlsx";
        // Fills the classpath template: sheet 0 holds item rows and sheet 1 sku rows. The sku rows
        // name the same codes as the item rows.
        try (Workbook workbook = new XSSFWorkbook(new ClassPathResource("template/商品导入模板.xlsx").getInputStream())) {
            fill(workbook.getSheetAt(0), Arrays.asList("1", "", "ORG2002", "C0101", "", first, "Uploaded " + first, "UW", "否", "是", "是", "启用"),
                    Arrays.asList("2", "", "ORG2002", "C0101", "", second, "Uploaded " + second, "", "否", "否", "否", "启用"));
            fill(workbook.getSheetAt(1), Arrays.asList("1", "40kg/bag", "11201", first, "160.5", "180"),
                    Arrays.asList("2", "20kg/bag", "11202", second, "90.5", "99"));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            workbook.write(out);
            // Stored in bucket "trade" under `key`; the upload names the file as "trade/" followed
            // by the key.
            objectStorageService.put("trade", key, new ByteArrayInputStream(out.toByteArray()));
        }

        // The body is null; the tenant and file path travel in the query string.
        assertEquals(0, post(URL + "/upload?tenantId=1&filePath=trade/" + key, null).getIntValue("resultCode"));

        for (String code : Arrays.asList(first, second)) {
            JSONObject row = post(URL + "/page", JSON.parseObject("{'orgIds':[2002],'code':'" + code + "'}"))
                    .getJSONObject("data").getJSONArray("list").getJSONObject(0);
            // Each imported item lands in org 2002, enabled, and with the name from the sheet.
            assertEquals("Uploaded " + code + " 1", row.getString("name") + " " + row.getIntValue("status"));
        }
        JSONArray skus = post(URL + "/sku/page", JSON.parseObject("{'codeOrName':'" + n + "','pageSize':10}")).getJSONObject("data").getJSONArray("list");
        // Keeps only skus whose item name starts with "Uploaded", which drops the org-2001 items
        // added first. Sorting makes the result independent of page order, with "UA" before "UB".
        assertEquals(first + " 40kg/bag 160.5, " + second + " 20kg/bag 90.5", skus.stream().map(r -> (JSONObject) r)
                .filter(r -> r.getString("itemName").startsWith("Uploaded")).map(r -> r.getString("skuCode") + " " + r.getString("skuName")
                        + " " + r.getString("sellPrice")).sorted().collect(Collectors.joining(", ")));

        // A key with nothing stored under it is answered as an empty import file.
        assertEquals("商品导入文件不能为空", post(URL + "/upload?tenantId=1&filePath=trade/none-" + key, null).getString("resultMsg"));
    }

    @Test
    void downloadsTheImportTemplateFromItsPlaceUnderTmp() throws Exception {
        try (InputStream in = new ClassPathResource("template/商品导入模板.xlsx").getInputStream()) {
            // The download route reads the template from /tmp, so it is copied there first.
            Files.copy(in, Paths.get("/tmp/商品导入模板.xlsx"), StandardCopyOption.REPLACE_EXISTING);
        }
        // The route answers the file alone, with no JSON after it.
        byte[] file = mockMvc.perform(MockMvcRequestBuilders.post(URL + "/template/download").header("X-Auth-Token", SELLER))
                .andReturn().getResponse().getContentAsByteArray();
        // The answer must match the file byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("/tmp/商品导入模板.xlsx")), file);
    }

    /**
     * Writes row `i` of `rows` to sheet row `i + 1`, leaving row 0 for the template's header.
     * Every cell is written as a string.
     */
    private static void fill(Sheet sheet, List<String>... rows) {
        for (int i = 0; i < rows.length; i++) {
            Row row = sheet.createRow(i + 1);
            for (int j = 0; j < rows[i].size(); j++) {
                row.createCell(j).setCellValue(rows[i].get(j));
            }
        }
    }
}
