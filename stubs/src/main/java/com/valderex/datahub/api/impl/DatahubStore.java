package com.valderex.datahub.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.dtyunxi.util.SeedData;
import com.valderex.datahub.dto.eas.CreditAjustDto;
import com.valderex.datahub.dto.eas.CreditInfoDto;
import com.valderex.datahub.dto.eas.CustomerMQDto;
import com.valderex.datahub.dto.eas.CustomerUpdateDto;
import com.valderex.datahub.dto.eas.ItemSyncEasDto;
import com.valderex.datahub.dto.eas.MaterialStockDto;
import com.valderex.datahub.dto.eas.ReceivingBillDto;
import com.valderex.datahub.dto.eas.WareHouseInfoDto;
import com.valderex.datahub.dto.vTradEx.CreateOrderReqDto;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the ERP side of the sync, shared by all its API stand-ins: the ERP's material stock,
 * warehouses, customers, credit figures and credit adjustments come from the seed files; what the
 * program sends (sale orders, vTradEx orders, receive bills, customers, items) is kept here for a
 * test to read.
 */
public class DatahubStore {

    final List<MaterialStockDto> materialStocks = new CopyOnWriteArrayList<>(
            SeedData.load("datahub-material-stocks.json", MaterialStockDto.class));
    final List<WareHouseInfoDto> warehouses = SeedData.load("datahub-warehouses.json", WareHouseInfoDto.class);
    final List<CustomerMQDto> customers = SeedData.load("datahub-customers.json", CustomerMQDto.class);
    final List<CreditInfoDto> creditInfos = SeedData.load("datahub-credit-infos.json", CreditInfoDto.class);
    final List<CreditAjustDto> creditAdjusts = SeedData.load("datahub-credit-adjusts.json", CreditAjustDto.class);

    final List<Long> sentOrderIds = new CopyOnWriteArrayList<>();
    final Map<String, String> saleOrders = new ConcurrentHashMap<>();
    final List<CreateOrderReqDto> vTradExOrders = new CopyOnWriteArrayList<>();
    final Map<Integer, List<ReceivingBillDto>> receiveBills = new ConcurrentHashMap<>();
    final List<CustomerUpdateDto> customerUpdates = new CopyOnWriteArrayList<>();
    final List<JSONObject> itemsAdded = new CopyOnWriteArrayList<>();
    final List<ItemSyncEasDto> itemChanges = new CopyOnWriteArrayList<>();

    /** Ids of the trade orders sent with setSaleOrderInfo, in order. */
    public List<Long> getSentOrderIds() {
        return sentOrderIds;
    }

    /** The ERP's sale orders made from them: fid ("EAS-SO" + order id) to base status. */
    public Map<String, String> getSaleOrders() {
        return saleOrders;
    }

    /** The order creation requests sent to the vTradEx order system. */
    public List<CreateOrderReqDto> getVTradExOrders() {
        return vTradExOrders;
    }

    /** The receive bills sent, by the type they were sent with (1 payment, 0 after-sale). */
    public Map<Integer, List<ReceivingBillDto>> getReceiveBills() {
        return receiveBills;
    }

    /** The customer changes received on CID_EAS_CUSTOMER_EDIT. */
    public List<CustomerUpdateDto> getCustomerUpdates() {
        return customerUpdates;
    }

    /** The items received on CID_EAS_ITEM_ADD. */
    public List<JSONObject> getItemsAdded() {
        return itemsAdded;
    }

    /** The item and product changes received on CID_EAS_ITEM_EDIT. */
    public List<ItemSyncEasDto> getItemChanges() {
        return itemChanges;
    }
}
