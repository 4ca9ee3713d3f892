/*
 * Tests the seller's customer endpoints together with the accounts, rebates, ERP sync and purchase
 * flags they drive. Rebate policies are saved first through the rebate activity endpoint and then
 * attached to a customer body. Adding or updating a customer then writes the bill-centre account
 * (credit line, rebate money and points, goods rebate items), sends a system message to the
 * customer's user, and leaves a customer update in the injected datahub store. Binding makes the
 * customer visible from its own side through DEALER91, and the later tests check status changes,
 * credit changes with their log, and the lookup endpoints.
 */
package com.valderex.app.trade.customer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dtyunxi.yundt.center.item.api.query.IItemQueryApi;
import com.dtyunxi.yundt.center.item.dto.query.ItemOperatorPageDto;
import com.valderex.app.trade.ApiTestBase;
import com.valderex.center.bill.api.query.IAccountQueryApi;
import com.valderex.center.bill.api.query.IRebateItemQueryApi;
import com.valderex.center.bill.dto.request.BaseAccountQueryDto;
import com.valderex.center.bill.eo.AccountEo;
import com.valderex.datahub.api.impl.DatahubStore;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * A seller's customers made from the seed platform customers 5091 (its company user dealer91,
 * 1091, registered with org 2091) and 5092 (a person); each test adds its own pair of platform
 * customer and seller org (the seed items are org 2001's).
 */
class CustomerTest extends ApiTestBase {

    private static final String URL = "/v1/valderex/trade/customer";
    /**
     * Token for user 1091 in tenant 1, used for requests made from the customer's own side.
     */
    private static final String DEALER91 = token(1091L, 1L);

    /**
     * Reads the account that the customer endpoints booked for a customer at a business org.
     */
    @Autowired
    private IAccountQueryApi accountQueryApi;
    @Autowired
    private IRebateItemQueryApi rebateItemQueryApi;
    /**
     * Holds the customer updates sent towards the ERP, so tests can inspect their type, fid and
     * name.
     */
    @Autowired
    private DatahubStore datahubStore;
    @Autowired
    private IItemQueryApi itemQueryApi;

    /** A rebate policy of the org: 1 money, 2 goods (3 bags of SKU 4101), 3 points. */
    private JSONObject policy(long orgId, int rebateType, int amount) throws Exception {
        // Saves the activity first, then returns the body with its new id so it can travel in a
        // customer's priceDtoList2; the goods rebate is saved as activityItemEos but sent to the
        // customer endpoint as itemList with a different unitStrs.
        JSONObject body = JSON.parseObject("{'tenantId':1,'activityType':2,'beginDatetime':'2026-01-01','endDatetime':'2099-12-31'}")
                .fluentPut("orgId", orgId).fluentPut("rebateType", rebateType).fluentPut("rebateNum", amount)
                .fluentPut("code", "RB" + System.nanoTime()).fluentPut("name", "rebate " + rebateType);
        if (rebateType == 2) {
            body.put("activityItemEos", JSON.parseArray("[{'tenantId':1,'skuId':4101,'skuKey':'SKU4101','itemCode':'IT4001','itemName':'乳猪配合饲料','itemNum':3,'unitStrs':'1'}]"));
        }
        // data is the new activity id, later used as rebateId and compared with the customer
        // detail.
        long id = post("/v1/yingzi/trade/rebateActivity/save", body).getLongValue("data");
        body.put("id", id);
        if (rebateType == 2) {
            body.put("itemList", JSON.parseArray("[{'skuId':4101,'skuCode':'SKU4101','itemCode':'IT4001','itemName':'乳猪配合饲料','itemNum':3,'unitStrs':'袋'}]"));
        }
        return body;
    }

    /**
     * The platform customer id is sent as id, creditsFixed as a string, and the rebate bodies
     * become priceDtoList2 in the order given.
     */
    private JSONObject customer(long platformId, long orgId, String credit, JSONObject... rebates) {
        return JSON.parseObject("{'tenantId':1,'status':1,'contact':'Sun Yu','contactNumber':13800000091}")
                .fluentPut("id", platformId).fluentPut("orgId", orgId).fluentPut("creditsFixed", credit)
                .fluentPut("priceDtoList2", List.of(rebates));
    }

    private long add(JSONObject customer) throws Exception {
        JSONObject answer = post(URL + "/add", customer);
        assertEquals(0, answer.getIntValue("resultCode"), answer.toJSONString());
        return answer.getLongValue("data");
    }

    private JSONObject detail(long id) throws Exception {
        return post(URL + "/get", Map.of("id", id)).getJSONObject("data");
    }

    /**
     * Finds the bill-centre account of the customer at the given business org in tenant 1.
     */
    private AccountEo account(long customerId, long orgId) {
        BaseAccountQueryDto query = new BaseAccountQueryDto();
        query.setCustomerId(customerId);
        query.setBusinessOrgId(orgId);
        query.setBusinessTenantId(1L);
        return accountQueryApi.findAccountByCustomerAndBusiness(query).getData();
    }

    @Test
    void addsCustomerWithAccountRebatesNoticeAndErpSync() throws Exception {
        JSONObject money = policy(2002, 1, 500);
        // The goods rebate has amount 0; its value lies in its three bags of SKU 4101, which
        // become one available rebate item on the account.
        JSONObject goods = policy(2002, 2, 0);
        JSONObject points = policy(2002, 3, 200);
        long id = add(customer(5091, 2002, "8000", money, goods, points));

        // The same platform customer at the same org is refused with code 200, whatever credit is
        // sent.
        JSONObject again = post(URL + "/add", customer(5091, 2002, "1"));
        assertEquals(200, again.getIntValue("resultCode"));
        assertEquals("客户已存在", again.getString("resultMsg"));

        JSONObject detail = detail(id);
        assertEquals(5091, detail.getLongValue("mgntCustomerId"));
        assertEquals("Suzhou Canal Agri Trading Co., Ltd.", detail.getString("customerName"));
        // The address is built from the region names followed by the street.
        assertEquals("浙江省杭州市上城区No. 5 Jiefang Road", detail.getString("address"));
        JSONArray rebates = detail.getJSONArray("priceDtoList2");
        assertEquals(3, rebates.size());
        // Rebates come back in the order sent, so index 1 is the goods rebate with its item list.
        assertEquals("SKU4101", rebates.getJSONObject(1).getJSONArray("itemList").getJSONObject(0).getString("skuCode"));

        AccountEo account = account(id, 2002);
        // The credit of 8000, money of 500 and points of 200 come from the body and the policies;
        // compareTo ignores BigDecimal scale.
        assertEquals(0, account.getFixCreditLine().compareTo(new BigDecimal(8000)));
        assertEquals(0, account.getLeftRebateMoney().compareTo(new BigDecimal(500)));
        assertEquals(0, account.getLeftRebatePoints().compareTo(new BigDecimal(200)));
        assertEquals(1, rebateItemQueryApi.queryAvaliableRebateItemByPage(account.getId(), 1, 10).getData().getTotal());

        String notices = post(DEALER91, "/v1/sys/message/list", Map.of("pageNum", 1, "pageSize", 50)).toJSONString();
        assertTrue(notices.contains("CUSTOMER_ADD_MESSAGE_SYS"), notices);
        // An update of type 1 carrying this customer's ERP fid must have been recorded.
        assertTrue(datahubStore.getCustomerUpdates().stream().anyMatch(u -> "1".equals(u.getType())
                && "EAS-C5091".equals(u.getCustomerMQDtos().get(0).getFid())));
    }

    @Test
    void bindingMovesTheAccountToTheDealerAndRebatesFollow() throws Exception {
        JSONObject money = policy(2091, 1, 300);
        long id = add(customer(5091, 2091, "100", money));
        JSONObject rebate = new JSONObject().fluentPut("id", id).fluentPut("rebateId", money.getLongValue("id")).fluentPut("rebateType", 1);
        // isDeleteRebate answers 1 for the attached money rebate, both before binding and again
        // after it.
        assertEquals(1, post(URL + "/isDeleteRebate", rebate).getIntValue("data"));

        // Binding sets the account's customer org to 2091, which makes the supplier list and the
        // detail by org answer for DEALER91.
        assertEquals(0, post(URL + "/updateBindingStatus", Map.of("id", id, "bindingStatus", 1)).getIntValue("resultCode"));
        AccountEo account = account(id, 2091);
        assertEquals(2091L, account.getCustomerOrgId());
        String suppliers = post(DEALER91, URL + "/getSupplierList", Map.of("pageNum", 1, "pageSize", 50)).toJSONString();
        assertTrue(suppliers.contains("\"supplierOrgCode\":\"ORG2091\""), suppliers);
        assertEquals(id, post(DEALER91, URL + "/getCustomerDetailByOrgId", Map.of("orgId", 2091)).getJSONObject("data").getLongValue("id"));

        assertEquals(1, post(URL + "/isDeleteRebate", rebate).getIntValue("data"));
        assertEquals(0, post(URL + "/deleteRebate", rebate).getIntValue("resultCode"));
        // A signum of 0 means no rebate money is left after the deletion.
        assertEquals(0, account(id, 2091).getLeftRebateMoney().signum());

        JSONObject points = policy(2091, 3, 50);
        String renamed = "Canal Agri " + System.nanoTime();
        // The update sends a null credit, a new contact number, a unique name and the points
        // policy, which is passed both in priceDtoList2 and in addRebateList.
        JSONObject modify = customer(5091, 2091, null, points).fluentPut("id", id).fluentPut("contactNumber", 13800000099L)
                .fluentPut("customerName", renamed).fluentPut("addRebateList", List.of(new JSONObject(points)));
        assertEquals(0, post(URL + "/update", modify).getIntValue("resultCode"));
        // the edit is sent to the ERP with its new name
        assertTrue(datahubStore.getCustomerUpdates().stream().flatMap(u -> u.getCustomerMQDtos().stream())
                .anyMatch(c -> renamed.equals(c.getFname_l2()) && "EAS-C5091".equals(c.getFid())));
        JSONObject detail = detail(id);
        assertEquals(13800000099L, detail.getLongValue("contactNumber"));
        // The money rebate was deleted, so the points policy is now first in priceDtoList2, and
        // the account holds its 50 points.
        assertEquals(points.getLongValue("id"), detail.getJSONArray("priceDtoList2").getJSONObject(0).getLongValue("id"));
        assertEquals(0, account(id, 2091).getLeftRebatePoints().compareTo(new BigDecimal(50)));

        // Once the customer is bound, a change of orgId is refused.
        JSONObject moveOrg = customer(5091, 2002, null).fluentPut("id", id);
        assertEquals("客户已绑定，不能修改所属组织", post(URL + "/update", moveOrg).getString("resultMsg"));
    }

    /** Whether the bound customer may buy its price policy's goods, per synced commodity. */
    private List<Integer> buyable(long customerId, long priceId) {
        // Reads every item operator of tenant 1 in one page of 10000 and keeps the isBuy flags of
        // the rows for this customer and price policy; the ids are boxed so that equals compares
        // Long with Long.
        ItemOperatorPageDto query = new ItemOperatorPageDto();
        query.setTenantId(1L);
        query.setPageNum(1);
        query.setPageSize(10000);
        return itemQueryApi.queryPageItemOperator(query).getData().getList().stream()
                .filter(o -> Long.valueOf(customerId).equals(o.getCustomerId()) && Long.valueOf(priceId).equals(o.getPolicyActivityId()))
                .map(o -> o.getIsBuy()).collect(java.util.stream.Collectors.toList());
    }

    @Test
    void aBoundCustomersPricePolicyGivesPickUpPointsAndFollowsItsStatus() throws Exception {
        long id = add(customer(5091, 2001, "0"));
        // Binds the customer first; the price policy added next lists it in customerIds.
        post(URL + "/updateBindingStatus", Map.of("id", id, "bindingStatus", 1));
        long priceId = post("/v1/valderex/trade/price/add", JSON.parseObject("{'tenantId':1,'orgId':2001,'code':'PP91','name':'Price 91',"
                + "'vilidStartDate':'2026-01-01','vilidEndDate':'2099-12-31','itemList':[{'itemId':4001,'itemCode':'IT4001','itemName':'乳猪配合饲料',"
                + "'skuId':4101,'skuCode':'SKU4101','skuName':'40kg/袋','unitStrs':'1,2'}],'deliveryPointDtoList':[{'skuId':4101,"
                + "'deliveryPointId':'DP91','deliveryPointName':'Jiaxing depot','warehouseId':'WH91','warehouseName':'Jiaxing','itemPrice':150}]}")
                .fluentPut("customerIds", List.of(id))).getLongValue("data");

        JSONObject own = post(DEALER91, URL + "/getCustomerDetailByOrgId", Map.of("orgId", 2001, "customerId", id)).getJSONObject("data");
        // The policy's delivery point appears as the customer's pick-up address when read from the
        // customer's side.
        assertEquals("Jiaxing depot", own.getJSONArray("liftGoodsAddressDtos").getJSONObject(0).getString("liftAddress"));
        assertEquals(priceId, detail(id).getJSONArray("priceDtoList1").getJSONObject(0).getLongValue("id"));

        // Disabling the customer sets isBuy to 0 on its one matching commodity row, and enabling
        // sets it back to 1; the status answers are not checked.
        post(URL + "/updateStatus", Map.of("id", id, "status", 0));
        assertEquals(List.of(0), buyable(id, priceId));
        post(URL + "/updateStatus", Map.of("id", id, "status", 1));
        assertEquals(List.of(1), buyable(id, priceId));
    }

    @Test
    void refusesAPlatformCustomerThatIsMissing() throws Exception {
        // For platform customer 5999 the add fails with the third-party-id message, and
        // getSalesOrgId lists no org for it.
        JSONObject answer = post(URL + "/add", customer(5999, 2001, "10"));
        assertEquals("新增客户时获取租户的第三方Id失败，请稍后重试", answer.getString("resultMsg"));
        assertEquals(0, post(URL + "/getSalesOrgId", Map.of("mgntCustomerId", 5999)).getJSONObject("data").getJSONArray("list").size());
    }

    @Test
    void changesCreditAndStatusAndFindsTheCustomer() throws Exception {
        long id = add(customer(5092, 2001, "1000"));
        // Raising the credit from 1000 to 2500 writes a log entry with before, after and remark,
        // and sets the account's credit line.
        assertEquals(0, post(URL + "/updateCreditsFixed", Map.of("id", id, "creditsFixed", "2500", "remark", "season")).getIntValue("resultCode"));
        JSONObject log = post(URL + "/getCreditsList", Map.of("customerId", id, "pageNum", 1, "pageSize", 10))
                .getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals("1000", log.getString("creditsBefore"));
        assertEquals("2500", log.getString("creditsAfter"));
        assertEquals("season", log.getString("remark"));
        assertEquals(0, account(id, 2001).getCreditLine().compareTo(new BigDecimal(2500)));

        // Counts the recorded syncs so the status change can be shown to add exactly one.
        int synced = datahubStore.getCustomerUpdates().size();
        assertEquals(0, post(URL + "/updateStatus", Map.of("id", id, "status", 0)).getIntValue("resultCode"));
        assertEquals(synced + 1, datahubStore.getCustomerUpdates().size());
        String disabled = post(URL + "/list", Map.of("tenantId", 1, "orgId", 2001, "status", 0, "pageNum", 1, "pageSize", 100)).toJSONString();
        // The trailing comma keeps an id such as 12 from matching 123.
        assertTrue(disabled.contains("\"id\":" + id + ","), disabled);
        String forOrders = post(URL + "/fuzzyListByOrgId", Map.of("tenantId", 1, "orgId", 2001, "customerName", "Li Wei", "pageNum", 1, "pageSize", 100)).toJSONString();
        // fuzzyListByOrgId, used when placing orders, leaves the disabled customer out.
        assertTrue(!forOrders.contains("\"id\":" + id + ","), forOrders);

        JSONObject byIds = post(URL + "/getCustomerListByIds", Map.of("ids", List.of(id), "pageNum", 1, "pageSize", 10)).getJSONObject("data");
        assertEquals("Li Wei", byIds.getJSONArray("list").getJSONObject(0).getString("customerName"));
        assertTrue(post(URL + "/getSalesOrgId", Map.of("mgntCustomerId", 5092)).toJSONString().contains("\"orgId\":2001"));
        assertEquals("C5092", post(URL + "/getFuzzy", Map.of("id", 5092)).getJSONObject("data").getString("customerCode"));
        assertEquals(1, post(URL + "/fuzzyList", Map.of("tenantId", 1, "customerName", "Li Wei", "pageNum", 1, "pageSize", 10))
                .getJSONObject("data").getIntValue("total"));
    }

    @Test
    void findsPlatformAndOwnCustomerRecordsAndTheAreaTree() throws Exception {
        // getByOrgId for org 2002 answers customer code C5001; the dealer finds its own record
        // 5001 at org 2001, while the request without that token gets the failure message for org
        // 2002.
        assertEquals("C5001", post(URL + "/getByOrgId", Map.of("orgId", 2002)).getJSONObject("data").getString("customerCode"));
        assertEquals(5001, post(DEALER, URL + "/getCustomerDetailByOrgId", Map.of("orgId", 2001)).getJSONObject("data").getLongValue("id"));
        assertEquals("获取客户信息失败", post(URL + "/getCustomerDetailByOrgId", Map.of("orgId", 2002)).getString("resultMsg"));

        // In the area tree, index 1 is province 330000, its first city names 330000 as its parent,
        // and that city's second district label is checked.
        JSONArray provinces = get(URL + "/getAreaList").getJSONArray("data");
        JSONObject zhejiang = provinces.getJSONObject(1);
        assertEquals("330000", zhejiang.getString("value"));
        JSONObject hangzhou = zhejiang.getJSONArray("children").getJSONObject(0);
        assertEquals("330000", hangzhou.getString("parentCode"));
        assertEquals("西湖区", hangzhou.getJSONArray("children").getJSONObject(1).getString("label"));
    }
}
