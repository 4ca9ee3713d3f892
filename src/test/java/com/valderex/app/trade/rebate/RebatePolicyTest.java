package com.valderex.app.trade.rebate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dtyunxi.huieryun.oss.api.IObjectStorageService;
import com.valderex.app.trade.ApiTestBase;
import com.valderex.app.trade.report.ReportTest;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class RebatePolicyTest extends ApiTestBase {

    private static final String URL = "/v1/yingzi/trade/rebateActivity";

    @Autowired
    private IObjectStorageService objectStorageService;

    private JSONObject policy(String code, int rebateType) {
        return JSON.parseObject("{'tenantId':1,'orgId':2001,'name':'返利政策','activityType':2,'rebateNum':100,"
                + "'beginDatetime':'2020-01-01','endDatetime':'2099-12-31','customerIds':[5001],"
                + "'activityItemEos':[{'skuId':4101,'itemCode':'IT4001','itemName':'乳猪配合饲料','itemNum':3}]}")
                .fluentPut("code", code).fluentPut("rebateType", rebateType);
    }

    @Test
    void addPageDetailCustomerItemsAndExport() throws Exception {
        String code = "RB" + System.nanoTime();
        long money = post(URL + "/save", policy(code, 1)).getLongValue("data");
        long goods = post(URL + "/save", policy(code + "G", 2)).getLongValue("data");
        post(URL + "/updateCus", JSON.parseObject("{'tenantId':1,'orgId':2001,'customerIds':[5002]}").fluentPut("id", money));

        JSONObject query = JSON.parseObject("{'pageNum':1,'pageSize':10,'orgIds':[2001]}").fluentPut("code", code);
        assertEquals(2, post(URL + "/list/byCondition/get", query).getJSONObject("data").getLongValue("total"));
        JSONObject detail = post(URL + "/detail/get", new JSONObject().fluentPut("id", money)).getJSONObject("data");
        assertEquals(code, detail.getString("code"));
        assertTrue(detail.getJSONArray("customerDetailDtos").stream().anyMatch(c -> ((JSONObject) c).getLongValue("id") == 5002));
        JSONObject blurry = JSON.parseObject("{'pageNum':1,'pageSize':10,'tenantId':1,'orgId':2001,'rebateType':2}").fluentPut("codeOrName", code + "G");
        assertEquals(goods, post(URL + "/list/byBlurryCondition/get", blurry).getJSONObject("data").getJSONArray("list").getJSONObject(0).getLongValue("id"));
        assertEquals(4101, post(URL + "/RebatingItems/get/byActId?activityId=" + goods, null).getJSONArray("data").getJSONObject(0).getLongValue("skuId"));
        assertTrue(post(URL + "/list/getRebateByCustomerId?customerId=5001", null).getJSONArray("data").stream()
                .anyMatch(r -> code.equals(((JSONObject) r).getString("code"))));

        assertEquals(2, ReportTest.storedSheet(objectStorageService, post(URL + "/list/byCondition/export", query)).getLastRowNum());
        assertEquals("请添加返利商品", post(URL + "/save", policy(code + "X", 2).fluentPut("activityItemEos", null)).getString("resultMsg"));
    }
}
