package com.dtyunxi.yundt.center.item.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.item.api.query.IMeasureUnitQueryApi;
import com.dtyunxi.yundt.center.item.eo.MeasureUnitEo;

/**
 * Stand-in for the item centre's measure unit query service over ItemCenterStore.
 */
public class MeasureUnitQueryApiImpl implements IMeasureUnitQueryApi {

    private final ItemCenterStore store;

    public MeasureUnitQueryApiImpl(ItemCenterStore store) {
        this.store = store;
    }

    @Override
    public ResponseDto<MeasureUnitEo> loadDetail(Long id) {
        return ResponseDto.success(ItemCenterStore.copy(id == null ? null : store.units.get(id)));
    }
}
