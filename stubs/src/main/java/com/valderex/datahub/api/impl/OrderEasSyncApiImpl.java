package com.valderex.datahub.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.datahub.api.IOrderEasSyncApi;
import com.valderex.datahub.dto.eas.MaterialStockDto;
import com.valderex.datahub.dto.eas.StatusQtyDto;

import java.util.Objects;

import org.springframework.beans.BeanUtils;

/**
 * Stand-in for the ERP sync's order service over DatahubStore: a material's stock at a delivery
 * point's warehouse, or null when the ERP has none; a sent order becomes an ERP sale order
 * ("EAS-SO" + order id, base status 4, audited) whose status can be asked.
 */
public class OrderEasSyncApiImpl implements IOrderEasSyncApi {

    static final String AUDITED = "4";

    private final DatahubStore store;

    public OrderEasSyncApiImpl(DatahubStore store) {
        this.store = store;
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
        store.saleOrders.putIfAbsent("EAS-SO" + orderId, AUDITED);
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
        }
        return ResponseDto.success(status);
    }
}
