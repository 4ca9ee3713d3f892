package com.valderex.datahub.api.impl;

import com.valderex.datahub.api.IOrderVTradExSyncApi;
import com.valderex.datahub.dto.vTradEx.CreateOrderReqDto;

/**
 * Stand-in for the ERP sync's vTradEx order service over DatahubStore: keeps each order creation
 * request it is sent.
 */
public class OrderVTradExSyncApiImpl implements IOrderVTradExSyncApi {

    private final DatahubStore store;

    public OrderVTradExSyncApiImpl(DatahubStore store) {
        this.store = store;
    }

    @Override
    public void syncOrderCreate(CreateOrderReqDto reqDto) {
        store.vTradExOrders.add(reqDto);
    }
}
