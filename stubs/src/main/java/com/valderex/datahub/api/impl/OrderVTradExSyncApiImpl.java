package com.valderex.datahub.api.impl;

import com.dtyunxi.yundt.center.trade.api.impl.TradeCenterStore;
import com.valderex.datahub.api.IOrderVTradExSyncApi;
import com.valderex.datahub.dto.vTradEx.CreateOrderReqDto;

import java.util.Objects;

/**
 * Stand-in for the ERP sync's vTradEx order service over DatahubStore: keeps each order creation
 * request it is sent, and each order in it becomes an ERP sale order as a picked-up order does
 * (OrderEasSyncApiImpl), found by its order number.
 */
public class OrderVTradExSyncApiImpl implements IOrderVTradExSyncApi {

    private final DatahubStore store;
    private final TradeCenterStore tradeCenterStore;

    public OrderVTradExSyncApiImpl(DatahubStore store, TradeCenterStore tradeCenterStore) {
        this.store = store;
        this.tradeCenterStore = tradeCenterStore;
    }

    @Override
    public void syncOrderCreate(CreateOrderReqDto reqDto) {
        store.vTradExOrders.add(reqDto);
        reqDto.getOrders().stream().map(o -> tradeCenterStore.findOrderId(o.getOrderNO())).filter(Objects::nonNull)
                .forEach(orderId -> OrderEasSyncApiImpl.openSaleOrder(store, tradeCenterStore, orderId));
    }
}
