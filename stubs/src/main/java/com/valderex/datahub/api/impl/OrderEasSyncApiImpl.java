package com.valderex.datahub.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.trade.api.impl.TradeCenterStore;
import com.valderex.datahub.api.IOrderEasSyncApi;
import com.valderex.datahub.dto.eas.MaterialStockDto;
import com.valderex.datahub.dto.eas.StatusQtyDto;

import java.util.Objects;

import org.springframework.beans.BeanUtils;

/**
 * Stand-in for the ERP sync's order service over DatahubStore: a material's stock at a delivery
 * point's warehouse, or null when the ERP has none; a sent order becomes an ERP sale order
 * ("EAS-SO" + order id, base status 4, audited), whose id the sync writes back onto the trade
 * order. The ERP works a sale order on between two asks of its status: each ask answers the
 * stored status and moves it one step on, audited (4) to shipped (9) to closed (7).
 */
public class OrderEasSyncApiImpl implements IOrderEasSyncApi {

    static final String AUDITED = "4";
    static final String SHIPPED = "9";
    static final String CLOSED = "7";

    private final DatahubStore store;
    private final TradeCenterStore tradeCenterStore;

    public OrderEasSyncApiImpl(DatahubStore store, TradeCenterStore tradeCenterStore) {
        this.store = store;
        this.tradeCenterStore = tradeCenterStore;
    }

    @Override
    public ResponseDto<MaterialStockDto> getMaterialStock(String materialId, String deliveryPointId, String warehouseId) {
        return ResponseDto.success(store.materialStocks.stream()
                .filter(s -> Objects.equals(materialId, s.getMaterialId()) && Objects.equals(deliveryPointId, s.getDeliveryPointId())
                        && Objects.equals(warehouseId, s.getWarehouseId()))
                .findFirst().map(s -> {
                    MaterialStockDto copy = new MaterialStockDto();
                    BeanUtils.copyProperties(s, copy);
                    copy.setNum("1");
                    return copy;
                }).orElse(null));
    }

    @Override
    public void setSaleOrderInfo(Long orderId) {
        store.sentOrderIds.add(orderId);
        openSaleOrder(store, tradeCenterStore, orderId);
    }

    /** The ERP opens an audited sale order for the trade order and writes its id back onto it. */
    static void openSaleOrder(DatahubStore store, TradeCenterStore tradeCenterStore, Long orderId) {
        store.saleOrders.putIfAbsent("EAS-SO" + orderId, AUDITED);
        tradeCenterStore.setThirdPartyBusiId(orderId, "EAS-SO" + orderId);
    }

    @Override
    public ResponseDto<StatusQtyDto> getStatusQty(String fid) {
        StatusQtyDto status = new StatusQtyDto();
        String baseStatus = fid == null ? null : store.saleOrders.get(fid);
        if (baseStatus == null) {
            status.setNum("0");
            status.setText("no sale order " + fid);
        } else {
            status.setNum("1");
            status.setFbasestatus(baseStatus);
            store.saleOrders.put(fid, AUDITED.equals(baseStatus) ? SHIPPED : CLOSED);
        }
        return ResponseDto.success(status);
    }
}
