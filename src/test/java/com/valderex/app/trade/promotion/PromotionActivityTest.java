package com.valderex.app.trade.promotion;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.valderex.app.trade.ApiTestBase;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class PromotionActivityTest extends ApiTestBase {

    private static final String URL = "/v1/valderex/trade/promotion";

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /**
     * The types become promotionTypeReqDtoList in argument order; the dates run from 2020 to 2099
     * so the promotion is current, and callers pass a fresh code each time.
     */
    private static Map<String, Object> promotion(String code, Object... types) {
        return map("tenantId", 1, "orgId", 2001, "name", "促销" + code, "code", code, "status", 1, "overlying", 1,
                "targetUserType", 1, "itemType", 1, "beginDatetime", "2020-01-01T00:00:00", "endDatetime", "2099-12-31T00:00:00",
                "promotionItemReqDtoList", Collections.singletonList(map("itemId", 4001, "skuId", 4101, "sellPrice", 120)),
                "promotionTypeReqDtoList", Arrays.asList(types));
    }

    /**
     * Each type carries exactly one rule: conditionNum is the threshold, resultNum the deduction,
     * and any gifts are attached to that rule.
     */
    private static Map<String, Object> type(int activityType, int condition, int result, Object... gifts) {
        return map("activityType", activityType, "promotionTypeRuleReqDtoList",
                Collections.singletonList(map("conditionNum", condition, "resultNum", result, "promotionGiftReqDtoList", Arrays.asList(gifts))));
    }

    @Test
    void createPageDetailAndStatus() throws Exception {
        String code = "CX" + System.nanoTime();
        // Creates two types: type 1 with threshold 1000 and deduction 100, and type 5 with
        // threshold 2000, deduction 0 and one gift of sku 4201; data holds the new id.
        Long id = post(URL + "/create", promotion(code, type(1, 1000, 100),
                type(5, 2000, 0, map("skuId", 4201, "sellPrice", 90, "itemNum", 1)))).getLong("data");
        // Here orgId is sent as a list, unlike the single value used at create.
        JSONObject row = post(URL + "/byParam/get", map("orgId", Collections.singletonList(2001), "code", code))
                .getJSONObject("data").getJSONArray("list").getJSONObject(0);
        // activityTypeAndNum summarises both types together with their count of 2, and
        // activityStatus 1 is read for a promotion whose dates span now.
        assertEquals("满金额减金额等2种", row.getString("activityTypeAndNum"));
        assertEquals(1, row.getIntValue("activityStatus"));

        JSONObject detail = post(URL + "/detail/get", map("id", id)).getJSONObject("data");
        assertEquals("满金额减金额、满金额送赠品", detail.getString("activityType"));
        // The rule text shows the deduction with two decimals, 100 becoming 100.00, while the
        // threshold keeps its integer form 1000.
        assertEquals("满金额减金额:单笔满1000元减100.00元", detail.getJSONArray("activityTypeRuleList").getString(0));
        // Item and gift names are filled in from the sku ids, since the request carried only ids
        // and prices.
        assertEquals("乳猪配合饲料", detail.getJSONArray("activityItemDtoList").getJSONObject(0).getString("itemName"));
        assertEquals("育肥猪浓缩料 40kg/袋", detail.getJSONArray("activityGiftDtoList").getJSONObject(0).getString("skuName"));
        assertEquals("启用", detail.getString("status"));

        post(URL + "/status/modify", map("id", id, "status", 2));
        assertEquals("禁用", post(URL + "/detail/get", map("id", id)).getJSONObject("data").getString("status"));
    }

    @Test
    void singleItemPromotionKeepsPointPricesAndCustomers() throws Exception {
        // Type 7 carries its per-sku reductions in activityPromotionSingleItemDtos instead of
        // rules; reducePrice is sent as the string 5.5 and must come back unchanged.
        Map<String, Object> single = promotion("CX" + System.nanoTime(), map("activityType", 7, "activityPromotionSingleItemDtos",
                Collections.singletonList(map("skuId", 4102, "reducePrice", "5.5", "warehouseId", "WH01", "warehouseName", "杭州仓"))));
        // Single-item promotions also list their items in promotionSingleItemReqDtoList, here sku
        // 4102, besides the default item list holding sku 4101.
        single.put("promotionSingleItemReqDtoList", Collections.singletonList(map("itemId", 4001, "skuId", 4102)));
        single.put("customerIds", Collections.singletonList(5001));
        Long id = post(URL + "/create", single).getLong("data");

        JSONObject detail = post(URL + "/detail/get", map("id", id)).getJSONObject("data");
        assertEquals("单件减金额", detail.getString("activityType"));
        JSONObject item = detail.getJSONArray("activityPromotionSingleItemDtos").getJSONObject(0);
        assertEquals("5.5", item.getString("reducePrice"));
        assertEquals("杭州仓", item.getString("warehouseName"));
        // The customer ids sent at create come back in detail as customerDetailDtos.
        assertEquals(5001L, detail.getJSONArray("customerDetailDtos").getJSONObject(0).getLongValue("id"));
    }

    @Test
    void refusesADeductionOverEightyPercentOfItsThreshold() throws Exception {
        // With threshold 100, a deduction of 81 is refused and exactly 80 is accepted, so
        // deductions up to and including 80 percent of the threshold pass.
        JSONObject answer = post(URL + "/create", promotion("CX" + System.nanoTime(), type(1, 100, 81)));
        assertEquals("扣减金额要小于满足金额的80%", answer.getString("resultMsg"));
        assertEquals(0, post(URL + "/create", promotion("CX" + System.nanoTime(), type(1, 100, 80))).getIntValue("resultCode"));
    }
}
