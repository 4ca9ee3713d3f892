/*
 * Checks that business actions published as MQ messages reach their processors, and that what
 * those processors send is recorded in the autowired DatahubStore or, for stock, can be read
 * through the stock query API. Most tests act over HTTP, for example by placing or auditing an
 * order, adding a customer, editing a commodity or approving a refund, and then read the store.
 * One test publishes directly through ICommonsMqService, and the last calls processors by tag
 * through process. The price policy is created once by policy() and shared through a static id.
 * order() calls policy() first, so the policy exists before any order is placed.
 */
package com.valderex.app.trade.mq;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dtyunxi.huieryun.mq.api.IMessageProcessor;
import com.dtyunxi.huieryun.mq.vo.MessageResponse;
import com.dtyunxi.yundt.commons.mq.helper.CommonsMqHelper;
import com.dtyunxi.yundt.commons.mq.service.ICommonsMqService;
import com.valderex.app.trade.ApiTestBase;
import com.valderex.app.trade.dto.order.ReceiveBillDto;
import com.valderex.center.management.api.query.IStockQueryApi;
import com.valderex.center.management.dto.request.StockReqDto;
import com.valderex.datahub.api.impl.DatahubStore;
import com.valderex.datahub.dto.eas.CustomerMQDto;
import com.valderex.datahub.dto.eas.ReceivingBillDto;
import com.valderex.datahub.dto.vTradEx.CreateOrderOrderDto;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The MQ sync: each message reaches its processor from the job that publishes it, and what the
 * processors send shows in the ERP stand-in (DatahubStore) or the centre it writes to. Orders are
 * placed by the seller for seed customer 5001 under a price policy on SKU 4201 made once here.
 */
class MqSyncTest extends ApiTestBase {

    private static final String ORDER = "/v1/valderex/trade/order";
    /**
     * Static, so the id survives across test instances, which JUnit creates anew for each test
     * method, and the policy is made only once.
     */
    private static Long policyId;

    @Autowired
    private DatahubStore datahubStore;
    @Autowired
    private IStockQueryApi stockQueryApi;
    @Autowired
    private ICommonsMqService commonsMqService;

    /** The price policy of customer 5001 on SKU 4201 at delivery point DP01, warehouse WH01, price 20. */
    private synchronized long policy() throws Exception {
        // Created on the first call only; later calls return the stored id. The code carries
        // nanoTime so it differs from one run to the next.
        if (policyId == null) {
            policyId = post("/v1/valderex/trade/price/add", JSON.parseObject("{'tenantId':1,'orgId':2001,'code':'P-MQ"
                    + System.nanoTime() + "','name':'MQ sync policy','vilidStartDate':'2026-01-01','vilidEndDate':'2099-12-31',"
                    + "'customerIds':[5001],'itemList':[{'itemId':4002,'itemCode':'IT4002','itemName':'育肥猪浓缩料','skuId':4201,"
                    + "'skuCode':'SKU4201','skuName':'40kg','busiUnit':'袋','accountUnit':'kg','conversionRate':40}],"
                    + "'deliveryPointDtoList':[{'skuId':4201,'deliveryPointId':'DP01','deliveryPointName':'Hangzhou',"
                    + "'warehouseId':'WH01','warehouseName':'Main','itemPrice':20}]}")).getLong("data");
        }
        return policyId;
    }

    /**
     * deliveryType 2 is the pick-up order that the audit tests use, and 1 is the logistics order.
     * more is raw JSON text spliced before the closing brace, so it must start with a comma, as in
     * the rebate test.
     */
    private long order(int deliveryType, String more) throws Exception {
        policy();
        // Two bags at 20 with accountNum 80 agree with the policy's conversion rate: 2 × 40 = 80.
        return post(ORDER + "/createOrder", JSON.parseObject("{'tenantId':1,'sellerId':2001,'customerId':5001,'operateType':2,"
                + "'deliveryType':" + deliveryType + ",'selfLiftingDto':{'selfLiftingId':'DP01','selfLiftingName':'Hangzhou'},"
                + "'delivery':{'deliveryName':'Chen Hao','deliveryMobile':'13800000002','address':'No. 18 Wensan Road'},"
                + "'itemList':[{'itemId':4002,'itemCode':'IT4002','itemName':'育肥猪浓缩料','skuId':4201,'skuCode':'SKU4201',"
                + "'skuDesc':'40kg','itemNum':2,'itemPrice':20,'warehouseId':'WH01','accountNum':'80','accountUnit':'kg',"
                + "'thirdPartyBusiId':'EAS-M11211'}]" + more + "}")).getLongValue("data");
    }

    /** The processor subscribed to a tag, given a message converted as the broker converts it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private MessageResponse process(String tag, String json) {
        // Processors are found by tag in the helper's publish registry.
        IMessageProcessor processor = CommonsMqHelper.getPublishProcessors().get(tag);
        // Reads T of the processor's first generic interface, so the JSON is parsed into the same
        // DTO type the processor receives. This requires that interface to be the first one the
        // class declares and to be parameterised.
        Class<?> type = (Class<?>) ((ParameterizedType) processor.getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0];
        return processor.process(JSON.parseObject(json, type));
    }

    @Test
    void auditedOrderIsSentToTheErp() throws Exception {
        // A pick-up order reaches the store only once it is audited, not when it is placed.
        long orderId = order(2, "");
        assertFalse(datahubStore.getSentOrderIds().contains(orderId));
        assertEquals(0, post(ORDER + "/auditPass", JSON.parseObject("{'tenantId':1,'orderId':" + orderId + "}")).getIntValue("resultCode"));
        assertTrue(datahubStore.getSentOrderIds().contains(orderId));
        // The sale order is keyed by "EAS-SO" plus the order id and recorded with the value "4".
        assertEquals("4", datahubStore.getSaleOrders().get("EAS-SO" + orderId));
    }

    @Test
    void logisticsOrderPlacedBySellerGoesToTheVTradExSystemWithItsLines() throws Exception {
        // No audit here: placing a logistics order is enough for it to show in the vTradEx list.
        long orderId = order(1, "");
        // Each recorded request holds several orders. They are flattened and matched by an order
        // number that ends in the order id.
        CreateOrderOrderDto sent = datahubStore.getVTradExOrders().stream().flatMap(r -> r.getOrders().stream())
                .filter(o -> o.getOrderNO().endsWith(String.valueOf(orderId))).findFirst().get();
        // For seller 2001 and customer 5001 the codes sent are EAS-C2001 and EAS-C2002. The
        // detail's item id comes from thirdPartyBusiId and its quantity from accountNum 80.
        assertEquals("EAS-C2001", sent.getCompanyCode());
        assertEquals("EAS-C2002", sent.getCustomerId());
        assertEquals("Chen Hao", sent.getCustomerName());
        assertEquals("1", sent.getDetails().get(0).getDetailId());
        assertEquals("EAS-M11211", sent.getDetails().get(0).getItemFid());
        assertEquals("80", sent.getDetails().get(0).getExpectedQuantity());
    }

    @Test
    void addedCustomerIsSyncedToTheErp() throws Exception {
        // The update list is shared with other tests, so only entries added after this size are
        // searched.
        int before = datahubStore.getCustomerUpdates().size();
        post("/v1/valderex/trade/customer/add", JSON.parseObject("{'id':5003,'tenantId':1,'orgId':2001,'customerCode':'C5003',"
                + "'customerName':'Shanghai Pudong Farm Supplies Co., Ltd.','customerGenre':0,'status':1,"
                + "'socialCreditCode':'91310115MA1K9R3T6W','contact':'Zhao Lei','contactNumber':13700000013}"));
        // Only entries of type "1" are searched, and the customer is matched by its code in
        // fnumber.
        CustomerMQDto sent = datahubStore.getCustomerUpdates().subList(before, datahubStore.getCustomerUpdates().size()).stream()
                .filter(u -> "1".equals(u.getType())).flatMap(u -> u.getCustomerMQDtos().stream())
                .filter(c -> "C5003".equals(c.getFnumber())).findFirst().get();
        assertEquals("EAS-C5003", sent.getFid());
        // The simple name is expected to be "Pudong Farm", a part of the full name given above.
        assertEquals("Pudong Farm", sent.getFsimplename());
        assertEquals("91310115MA1K9R3T6W", sent.getFtxregisterno());
    }

    @Test
    void editedCommodityIsSyncedToItsStock() throws Exception {
        // The nanoTime tenant keeps the new commodity apart from others. The same value goes into
        // the new name, so the stock row found belongs to this run.
        long tenant = System.nanoTime();
        long id = post(DEALER, "/v1/valderex/trade/commodity/add", JSON.parseObject("{'tenantId':" + tenant + ",'itemName':'MQ Tea',"
                + "'catalogId':3004,'busiUnit':'tin','conversionRate':'250','sellPrice':'32','status':1,'isSell':1,'isBuy':1}")).getLongValue("data");
        post(DEALER, "/v1/valderex/trade/commodity/update", JSON.parseObject("{'id':" + id + ",'itemName':'MQ Tea " + tenant
                + "','catalogId':3004,'sellPrice':'30','isSell':1}"));
        StockReqDto query = new StockReqDto();
        query.setStockItemIdStr(id);
        // The stock row must show the renamed item and the name of catalogue 3004.
        assertTrue(stockQueryApi.selectStockList(query).getData().stream()
                .anyMatch(s -> ("MQ Tea " + tenant).equals(s.getItemName()) && "浓缩饲料".equals(s.getCatalogName())));
    }

    @Test
    void priceBoundToACustomerSyncsItsItemsToTheDealer() throws Exception {
        // Ensures the shared policy exists. The dealer's commodity list should then hold the SKU
        // with price 20 at DP01, as the policy set it.
        policy();
        JSONArray rows = post(DEALER, "/v1/valderex/trade/commodity/list/get", JSON.parseObject("{'tenantId':1,'pageSize':100}"))
                .getJSONObject("data").getJSONArray("list");
        assertTrue(rows.stream().map(r -> (JSONObject) r).anyMatch(r -> "育肥猪浓缩料 40kg/袋".equals(r.getString("skuName"))
                && r.getJSONArray("activityItemDeliveryPointPriceDtoList").stream()
                .anyMatch(p -> "DP01".equals(((JSONObject) p).getString("deliveryPointId")) && ((JSONObject) p).getIntValue("itemPrice") == 20)));
    }

    @Test
    void rebateUsedByAnOrderIsConsumed() throws Exception {
        long policy = policy();
        // nanoTime serves as the rebate id and, with an R prefix, as its code, which the usage
        // query below filters on.
        long rebateId = System.nanoTime();
        String code = "R" + rebateId;
        JSONObject customer = post("/v1/valderex/trade/customer/get", JSON.parseObject("{'id':5001}")).getJSONObject("data");
        // Copies the customer's current price bindings. The update below sends them back in full,
        // with the shared policy added if it is missing, so the customer is saved with every
        // binding it had plus this one.
        List<Object> prices = new ArrayList<>(customer.getJSONArray("priceDtoList1"));
        if (prices.stream().noneMatch(p -> Objects.equals(policy, ((JSONObject) p).getLong("id")))) {
            prices.add(JSON.parseObject("{'id':" + policy + ",'activityType':1}"));
        }
        JSONObject update = JSON.parseObject("{'id':5001,'tenantId':1,'orgId':2001,'customerCode':'C5001','customerGenre':0,'status':1,"
                + "'customerName':'Hangzhou Eastlake Trading Co., Ltd.','socialCreditCode':'91330106MA2CFG8K3D','contactNumber':13800000002,"
                + "'addRebateList':[{'id':" + rebateId + ",'code':'" + code + "','name':'MQ rebate','activityType':2,'rebateType':1,'rebateNum':100}]}");
        update.put("priceDtoList1", prices);
        assertEquals(0, post("/v1/valderex/trade/customer/update", update).getIntValue("resultCode"));

        // The order uses 5 of the rebate's 100: the record shows -5.0 used and 100 - 5 = 95 left.
        JSONObject rebate = JSON.parseObject("{'id':" + rebateId + ",'name':'MQ rebate','code':'" + code + "','activityType':2,'rebateType':1,'rebateNum':5,'rebateNumMax':100}");
        long orderId = order(2, ",'rebateActivitys':[" + rebate + "]");
        JSONObject row = post("/v1/yingzi/trade/rebateUsedRecord/money/list", JSON.parseObject("{'pageNum':1,'pageSize':10,'rebateCode':'" + code + "'}"))
                .getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals("-5.0", row.getString("usedBalance"));
        assertEquals(95, row.getIntValue("leftBalance"));
        assertTrue(row.getString("billNo").endsWith(String.valueOf(orderId)));
    }

    @Test
    void approvedRefundSendsAReceiveBillToTheErp() throws Exception {
        // The refund needs an audited order.
        long orderId = order(2, "");
        post(ORDER + "/auditPass", JSON.parseObject("{'tenantId':1,'orderId':" + orderId + "}"));
        // Returns one bag at 20, for a refund of 20. The audit with status 2 below is the approval
        // that sends the bill.
        post(DEALER, "/v1/yingzi/trade/afterSaleOrder/addAfterSaleOrder", JSON.parseObject("{'orderId':" + orderId + ",'sellerId':2001,"
                + "'type':1,'status':0,'reason':'broken bag','refundAmount':20,'returnTotalNum':1,'itemDtos':[{'itemId':4002,"
                + "'skuId':4201,'itemPrice':20,'returnNum':1,'returnAmount':20}]}"));
        // The after-sale order's id and number are only known through the page query.
        JSONObject afterSale = post("/v1/yingzi/trade/afterSaleOrder/getPageList", JSON.parseObject("{'tenantId':1,'orgIds':[2001],"
                + "'orderId':" + orderId + "}")).getJSONObject("data").getJSONArray("list").getJSONObject(0);
        post("/v1/yingzi/trade/afterSaleOrder/audit", JSON.parseObject("{'afterSaleOrderId':" + afterSale.getLong("id") + ",'status':2}"));

        // Receive bills are grouped by an integer key: refunds are read under 0 and payments under
        // 1. The refund bill carries the after-sale order number and an entry amount of -20.
        ReceivingBillDto bill = datahubStore.getReceiveBills().get(0).stream()
                .filter(b -> afterSale.getString("afterSaleOrderNo").equals(b.getFnumber())).findFirst().get();
        assertEquals("EAS-C2001", bill.getFcompanyid());
        assertEquals("EAS-C2002", bill.getFpayerid());
        assertEquals(-20.0, bill.getReceivingBillEntryDtoList().get(0).getFamount());
    }

    /** The payment notification (signed by the pay centre) is not reached here: its message is published as it publishes it. */
    @Test
    void paymentReceiveBillIsSentUnderItsPayNumber() {
        String payNo = "PAY" + System.nanoTime();
        // payNo is unique per run and becomes the bill number. no becomes the description and
        // amount 40 the actual amount, as asserted below.
        commonsMqService.publishMessage("YZ_RECEIVE_BILL_EAS", JSON.parseObject("{'payNo':'" + payNo + "','no':'TO1','sellerId':2001,"
                + "'customerId':5001,'amount':40}", ReceiveBillDto.class));
        ReceivingBillDto bill = datahubStore.getReceiveBills().get(1).stream().filter(b -> payNo.equals(b.getFnumber())).findFirst().get();
        assertEquals("TO1", bill.getFdescription());
        assertEquals(40.0, bill.getReceivingBillEntryDtoList().get(0).getFactualamt());
    }

    @Test
    void processorsWhoseLookupFindsNoRecordAnswerErrorAndSendNothing() {
        // Sizes are taken first, so the final checks show that none of the calls below recorded
        // anything.
        int vTradEx = datahubStore.getVTradExOrders().size();
        int customers = datahubStore.getCustomerUpdates().size();
        // getOrDefault is used because key 1 is absent until a payment bill has been recorded.
        int payments = datahubStore.getReceiveBills().getOrDefault(1, List.of()).size();

        // a seller org the user centre does not know
        assertEquals(MessageResponse.ERROR, process("YZ_SYNY_ORDER_EAS", "{'order':{'id':1,'deliveryType':1,'sellerId':999,"
                + "'customerId':5001,'orderNo':'X1'},'delivery':{'deliveryName':'n'},'itemList':[]}"));
        // no trade customer of the seller for this customer
        assertEquals(MessageResponse.ERROR, process("YZ_RECEIVE_BILL_EAS", "{'sellerId':2001,'customerId':999,'payNo':'P1','amount':1}"));
        // a message without the customer
        assertEquals(MessageResponse.ERROR, process("CID_CUSTOMER_SYNC_EAS_STATUS", "{'type':'1'}"));
        // a customer the customer centre does not know; no customer at all is acknowledged
        assertEquals(MessageResponse.ERROR, process("CID_ITEM_SYNC", "999"));
        // The literal JSON null parses to a null message, which the processor acknowledges with
        // SUCCESS.
        assertEquals(MessageResponse.SUCCESS, process("CID_ITEM_SYNC", "null"));

        assertEquals(vTradEx, datahubStore.getVTradExOrders().size());
        assertEquals(customers, datahubStore.getCustomerUpdates().size());
        assertEquals(payments, datahubStore.getReceiveBills().getOrDefault(1, List.of()).size());
    }
}
