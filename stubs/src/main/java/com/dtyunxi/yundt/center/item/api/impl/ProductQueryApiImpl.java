package com.dtyunxi.yundt.center.item.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.item.api.query.IProductQueryApi;
import com.dtyunxi.yundt.center.item.dto.ProductDto;

/**
 * Stand-in for the item centre's product query service over ItemCenterStore.
 */
public class ProductQueryApiImpl implements IProductQueryApi {

    private final ItemCenterStore store;

    public ProductQueryApiImpl(ItemCenterStore store) {
        this.store = store;
    }

    @Override
    public ResponseDto<ProductDto> loadDetailById(Long id) {
        return ResponseDto.success(ItemCenterStore.copy(id == null ? null : store.products.get(id)));
    }
}
