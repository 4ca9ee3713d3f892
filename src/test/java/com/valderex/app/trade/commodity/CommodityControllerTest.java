/*
 * Exercises the dealer-side commodity endpoints end to end, posting each request with the DEALER
 * token and asserting on the JSON answered for add, list, detail, edit, price, sort, delete and
 * clear. Each test reads back what it created by listing under the tenant field, or, for the
 * system commodity, under a code built from it, so rows of other tests stay out of its lists.
 * Request bodies are written as single-quoted JSON text that fastjson parses leniently. The add
 * helper supplies a full commodity so a test only spells out the keys it cares about.
 */
package com.valderex.app.trade.commodity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valderex.app.trade.ApiTestBase;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * A dealer's commodities; each test keeps its commodities under a tenant or a name of its own.
 */
class CommodityControllerTest extends ApiTestBase {

    /**
     * Base path; both helpers append an endpoint sub-path to it.
     */
    private static final String URL = "/v1/valderex/trade/commodity";

    /**
     * Set from System.nanoTime when the instance is built, so a list filtered by this tenant is
     * expected to hold just the rows this test added, which is why tests read list element 0 as
     * the commodity they just made.
     */
    private final long tenant = System.nanoTime();

    /**
     * Posts a commodity in catalog 3004 with fixed prices and isSell, isBuy and status all 1, and
     * answers the new id from the data field. The extra text is spliced in just before the closing
     * brace, so it must be empty or start with a comma. A key it repeats, such as isSell, comes
     * later in the text and so replaces the earlier value when the map is parsed.
     */
    private long add(String name, String more) throws Exception {
        return post(DEALER, URL + "/add", JSON.parseObject("{'tenantId':" + tenant + ",'itemName':'" + name
                + "','catalogId':3004,'busiUnit':'tin','conversionRate':'250','sellPrice':'32','stockPrice':'18.5',"
                + "'exchangeIntegral':'300','isExchange':1,'status':1,'isSell':1,'isBuy':1" + more + "}")).getLongValue("data");
    }

    /**
     * Every call goes out as the dealer; the whole answer is returned, so callers read resultMsg
     * on refusals and data on success.
     */
    private JSONObject call(String path, String body) throws Exception {
        return post(DEALER, URL + path, JSON.parseObject(body));
    }

    /**
     * Turns answered rows into their ids in list order, so orderings can be compared with List.of.
     * A null rows value gives null, so an absent data field compares as null instead of throwing.
     */
    private List<Long> ids(Object rows) {
        return rows == null ? null : ((JSONArray) rows).stream().map(r -> ((JSONObject) r).getLong("id")).collect(Collectors.toList());
    }

    @Test
    void addedCommodityIsListedShownEditedAndRepriced() throws Exception {
        // Attaches one media entry so the detail answer can be checked for its fileUrl.
        long id = add("House Tea", ",'cmptMediaDtos':[{'fileUrl':'http://img/tea.jpg','sort':0}]");

        // Under the fresh tenant, element 0 of the list is the commodity just added.
        JSONObject row = call("/list/get", "{'tenantId':" + tenant + "}").getJSONObject("data").getJSONArray("list").getJSONObject(0);
        // The list answers text labels, not codes: the status label here reflects status 1 with
        // isSell and isBuy set, and item type and catalog name are resolved from the commodity's
        // kind and catalogId 3004.
        assertEquals("在售可购", row.getString("commodityStatus"));
        assertEquals("自定义商品", row.getString("itemType"));
        assertEquals("浓缩饲料", row.getString("catalogName"));
        JSONObject detail = call("/detail/get", "{'id':" + id + "}").getJSONObject("data");
        // The request carries no orgId, so 2002 is filled in from the dealer's identity.
        assertEquals(2002, detail.getIntValue("orgId"));
        assertEquals("300", detail.getString("exchangeIntegral"));
        assertEquals("允许兑换", detail.getString("exchangeType"));
        assertEquals("http://img/tea.jpg", detail.getJSONArray("cmptMediaDtos").getJSONObject(0).getString("fileUrl"));

        // The update sends no stockPrice and sets isSell to 0; the edit view then answers an empty
        // stockPrice, so omitted fields are replaced, not kept.
        call("/update", "{'id':" + id + ",'itemName':'House Tea 2','catalogId':3004,'sellPrice':'30','isSell':0}");
        JSONObject edit = call("/edit/get", "{'id':" + id + "}").getJSONObject("data");
        assertEquals("House Tea 2", edit.getString("itemName"));
        assertEquals("", edit.getString("stockPrice"));
        // Only the sell price is sent; the list then shows 28.8 and still the not-on-sale label,
        // because the isSell 0 set by the update survives the price change.
        call("/price/update", "{'id':" + id + ",'sellPrice':'28.8'}");
        row = call("/list/get", "{'tenantId':" + tenant + "}").getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals("28.8", row.getString("sellPrice"));
        assertEquals("非在售可购", row.getString("commodityStatus"));
    }

    @Test
    void systemCommodityEditedWithoutStockPriceKeepsItsPickUpPointPrices() throws Exception {
        // Prefix plus the nanoTime tenant gives a code that no other run's item shares.
        String code = "SYS" + tenant;
        // Posted with the default token: creates a system item in tenant 1, org 2001, with a
        // single chosen SKU.
        post("/v1/valderex/trade/item/add", JSON.parseObject("{'tenantId':1,'orgId':2001,'productId':11001,'catalogId':3003,'status':1,'code':'"
                + code + "','name':'" + code + "','extendPropList':[],'mediaList':[],'itemDetail':{'content':'x'},"
                + "'skuList':[{'productSkuId':11201,'code':'" + code + "-40','name':'40kg/bag','isChoose':1}]}"));
        // The SKU page is searched by that code to learn the skuId the price policy must
        // reference.
        long skuId = post("/v1/valderex/trade/item/sku/page", JSON.parseObject("{'codeOrName':'" + code + "'}"))
                .getJSONObject("data").getJSONArray("list").getJSONObject(0).getLongValue("skuId");
        // A price policy gives that SKU price 150 at pick-up point DP01 and warehouse WH01 for
        // customer 5001.
        post("/v1/valderex/trade/price/add", JSON.parseObject("{'tenantId':1,'orgId':2001,'code':'P" + code + "','name':'P" + code + "',"
                + "'vilidStartDate':'2020-01-01','vilidEndDate':'2099-12-31','itemList':[{'skuId':" + skuId + "}],'deliveryPointDtoList':[{'skuId':"
                + skuId + ",'deliveryPointId':'DP01','warehouseId':'WH01','itemPrice':150}],'customerIds':[5001]}"));
        String query = "{'tenantId':1,'itemName':'" + code + "'}";
        // The system item appears in the dealer's commodity list for tenant 1 under its code as
        // name; its commodity id drives the update.
        long id = call("/list/get", query).getJSONObject("data").getJSONArray("list").getJSONObject(0).getLongValue("id");

        // Edits with an empty stockPrice. The assertions that follow show the pick-up prices from
        // the policy are left in place.
        call("/update", "{'id':" + id + ",'itemName':'" + code + "','catalogId':3004,'sellPrice':'160','stockPrice':'','isSell':1}");
        JSONObject row = call("/list/get", query).getJSONObject("data").getJSONArray("list").getJSONObject(0);
        // 150 is the policy's price, unchanged by the 160 sell price sent in the update.
        assertEquals(150, row.getJSONArray("activityItemDeliveryPointPriceDtoList").getJSONObject(0).getIntValue("itemPrice"));
        assertEquals("DP01", call("/detail/get", "{'id':" + id + "}").getJSONObject("data")
                .getJSONArray("activityItemDeliveryPointPriceDtoList").getJSONObject(0).getString("deliveryPointId"));
    }

    @Test
    void addAndDetailRefuseUnknownOrNonLeafCatalogsAndMissingCommodities() throws Exception {
        // Left open so each case appends its catalog id and closing brace.
        String base = "{'tenantId':" + tenant + ",'itemName':'Water','catalogId':";
        // Catalog 3001 exists but is not a leaf and is refused; catalog 9 does not exist and gets
        // a different message.
        assertEquals("商品分类不是底层类目，请修改", call("/add", base + "3001}").getString("resultMsg"));
        assertEquals("类目不存在", call("/add", base + "9}").getString("resultMsg"));
        // Id 1 is expected to match no commodity of this dealer.
        assertEquals("不存在该商品", call("/detail/get", "{'id':1}").getString("resultMsg"));
        // Neither refused add left a row, so the tenant's list answers no data at all rather than
        // an empty list.
        assertNull(call("/list/get", "{'tenantId':" + tenant + "}").get("data"));
    }

    @Test
    void pointAndStockInListsShowStockAndLiveActivityPoints() throws Exception {
        // Attaches a live market activity: rebate type 2, rebateNum 2, capped at rebateNumMax 20.
        long id = add("Rebate Tea", ",'enableActivity':1,'marketActivityDto':{'name':'Tea week','beginDatetime':'2020-01-01T00:00:00',"
                + "'endDatetime':'2099-01-01T00:00:00','rebateType':2,'rebateNum':2,'rebateNumMax':20}");

        JSONObject point = call("/item/list", "{'tenantId':" + tenant + "}").getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals(id, point.getLongValue("id"));
        // No stock has been booked, so the point list reports inventory 0.
        assertEquals(0, point.getIntValue("inventory"));
        JSONObject stock = call("/stockIn/list", "{'tenantId':" + tenant + "}").getJSONObject("data").getJSONArray("list").getJSONObject(0);
        // 500 matches conversionRate 250 times rebateNum 2; the cap is reported unchanged as 20.
        assertEquals(500, stock.getIntValue("activityPoints"));
        assertEquals(20, stock.getIntValue("activityMaxPoints"));
        assertEquals("0", stock.getString("accountNum"));
        JSONObject detail = call("/detail/get", "{'id':" + id + "}").getJSONObject("data");
        // Rebate type 2 comes back as a text label in the activity's display DTO.
        assertEquals("按核算单位", detail.getJSONObject("marketActivityShowDto").getString("rebateType"));
    }

    @Test
    void sortAddsSwapsAndLeavesTheSortedOutOfTheChoice() throws Exception {
        long first = add("First", "");
        long second = add("Second", "");
        // Sort queries use sortType 2; type 1 is checked separately to stay empty.
        String sellSort = "{'tenantId':" + tenant + ",'sortType':2}";

        // Adds both commodities to the sort in the order given, which fixes their order in the
        // sorted list.
        call("/sort/add", "{'sortType':2,'commodityOperSortDtos':[{'id':" + first + "},{'id':" + second + "}]}");
        assertEquals(List.of(first, second), ids(call("/sort/itemList", sellSort).get("data")));
        // Once both are sorted, the choice list for type 2 has nothing left to offer, so its data
        // is null.
        assertNull(call("/sort/list", sellSort).get("data"));
        // setType 1 swaps the two positions, reversing the sorted order.
        call("/sort/exchange", "{'sortType':2,'setType':1,'commodityOperSortDto1':{'id':" + first + "},'commodityOperSortDto2':{'id':" + second + "}}");
        assertEquals(List.of(second, first), ids(call("/sort/itemList", sellSort).get("data")));
        // Sorting under type 2 leaves type 1 with no sorted rows.
        assertNull(call("/sort/itemList", "{'tenantId':" + tenant + ",'sortType':1}").get("data"));
        // An empty selection is refused with a message instead of being treated as a no-op.
        assertEquals("请选择添加商品", call("/sort/add", "{'sortType':2,'commodityOperSortDtos':[]}").getString("resultMsg"));
    }

    @Test
    void deleteRemovesOneAndClearRemovesThoseNeitherSoldNorBought() throws Exception {
        // Sold but not bought, so clear must keep it.
        long kept = add("Kept", ",'isSell':1,'isBuy':0");
        // Neither sold nor bought: the only row clear should remove.
        long dead = add("Dead", ",'isSell':0,'isBuy':0");
        // Defaults from add, so both flags are 1; it is removed by delete, not clear.
        long deleted = add("Deleted", "");

        call("/delete", "{'id':" + deleted + "}");
        assertEquals("不存在该商品", call("/detail/get", "{'id':" + deleted + "}").getString("resultMsg"));
        // Clears the tenant's commodities whose sell and buy flags are both 0.
        call("/clear", "{'tenantId':" + tenant + "}");
        // After the single delete and the clear, just the kept commodity remains listed.
        assertEquals(List.of(kept), ids(call("/list/get", "{'tenantId':" + tenant + "}").getJSONObject("data").get("list")));
        assertEquals("不存在该商品", call("/detail/get", "{'id':" + dead + "}").getString("resultMsg"));
    }
}
