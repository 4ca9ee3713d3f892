package com.dtyunxi.yundt.center.item.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.item.api.query.IBrandQueryApi;
import com.dtyunxi.yundt.center.item.dto.query.BrandQueryDto;
import com.dtyunxi.yundt.center.item.eo.BrandEo;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;

/**
 * Stand-in for the item centre's brand query service: the stored brands of the tenant whose name
 * contains the given text.
 */
public class BrandQueryApiImpl implements IBrandQueryApi {

    private final ItemCenterStore store;

    public BrandQueryApiImpl(ItemCenterStore store) {
        this.store = store;
    }

    @Override
    public ResponseDto<List<BrandEo>> queryByList(BrandQueryDto queryDto) {
        return ResponseDto.success(store.brands.values().stream()
                .filter(b -> queryDto.getTenantId() == null || queryDto.getTenantId().equals(b.getTenantId()))
                .filter(b -> queryDto.getName() == null || b.getName().contains(queryDto.getName()))
                .sorted(Comparator.comparing(BrandEo::getId))
                .map(b -> {
                    BrandEo copy = new BrandEo();
                    BeanUtils.copyProperties(b, copy);
                    return copy;
                }).collect(Collectors.toList()));
    }
}
