package com.valderex.datahub.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.datahub.api.IStockEasApi;
import com.valderex.datahub.dto.eas.WareHouseInfoDto;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;

/**
 * Stand-in for the ERP sync's stock service over DatahubStore: the seed warehouses matching the
 * given warehouse, storage org and company (a null argument matches all).
 */
public class StockEasApiImpl implements IStockEasApi {

    private final DatahubStore store;

    public StockEasApiImpl(DatahubStore store) {
        this.store = store;
    }

    @Override
    public ResponseDto<List<WareHouseInfoDto>> getWareHouseInfo(String warehouseId, String storageOrgId, String companyId) {
        return ResponseDto.success(store.warehouses.stream()
                .filter(w -> warehouseId == null || warehouseId.equals(w.getFid()))
                .filter(w -> storageOrgId == null || storageOrgId.equals(w.getFstorageorgid()))
                .filter(w -> companyId == null || companyId.equals(w.getFcompanyid()))
                .map(w -> {
                    WareHouseInfoDto copy = new WareHouseInfoDto();
                    BeanUtils.copyProperties(w, copy);
                    return copy;
                }).collect(Collectors.toList()));
    }
}
