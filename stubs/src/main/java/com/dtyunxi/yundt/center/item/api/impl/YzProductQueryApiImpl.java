package com.dtyunxi.yundt.center.item.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.item.dto.ProductDto;
import com.valderex.center.item.api.query.IYzProductQueryApi;
import com.valderex.center.item.dto.product.YzProductQueryReqDto;
import com.valderex.center.item.dto.product.YzProductQueryResDto;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;

/**
 * Stand-in for the item centre's product list service over the products in ItemCenterStore:
 * tenant, catalog and status as given, the name containing the text asked for.
 */
public class YzProductQueryApiImpl implements IYzProductQueryApi {

    private final ItemCenterStore store;

    public YzProductQueryApiImpl(ItemCenterStore store) {
        this.store = store;
    }

    @Override
    public ResponseDto<List<YzProductQueryResDto>> getProductListByParam(YzProductQueryReqDto q) {
        return ResponseDto.success(store.products.values().stream()
                .filter(p -> q.getTenantId() == null || q.getTenantId().equals(p.getTenantId()))
                .filter(p -> q.getCatalogId() == null || q.getCatalogId().equals(p.getCatalogId()))
                .filter(p -> q.getStatus() == null || q.getStatus().equals(p.getStatus()))
                .filter(p -> ItemCenterStore.like(q.getName(), p.getName()))
                .sorted(Comparator.comparing(ProductDto::getId)).map(p -> {
                    YzProductQueryResDto row = new YzProductQueryResDto();
                    BeanUtils.copyProperties(p, row);
                    return row;
                }).collect(Collectors.toList()));
    }
}
