package com.valderex.center.management.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.center.management.api.query.IStockQueryApi;
import com.valderex.center.management.dto.request.StockReqDto;
import com.valderex.center.management.eo.StockEo;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;

/**
 * Stand-in for the management centre's stock query service over ManagementCenterStore.
 */
public class StockQueryApiImpl implements IStockQueryApi {

    private final ManagementCenterStore store;

    public StockQueryApiImpl(ManagementCenterStore store) {
        this.store = store;
    }

    @Override
    public ResponseDto<List<StockEo>> selectStockList(StockReqDto q) {
        return ResponseDto.success(store.stocks.values().stream()
                .filter(s -> q.getStockItemIdStr() == null || q.getStockItemIdStr().equals(s.getStockItemId()))
                .sorted(Comparator.comparing(StockEo::getId)).map(s -> {
                    StockEo copy = new StockEo();
                    BeanUtils.copyProperties(s, copy);
                    return copy;
                }).collect(Collectors.toList()));
    }
}
