package com.dtyunxi.yundt.center.item.api.impl;

import com.dtyunxi.util.SeedData;
import com.dtyunxi.yundt.center.item.dto.response.ItemInfoRespDto;
import com.dtyunxi.yundt.center.item.eo.BrandEo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the item centre's database, shared by all its API stand-ins: brands and the items'
 * SKUs come from the seed files.
 */
public class ItemCenterStore {

    final Map<Long, BrandEo> brands = new ConcurrentHashMap<>();
    final List<ItemInfoRespDto> skus = SeedData.load("item-skus.json", ItemInfoRespDto.class);

    public ItemCenterStore() {
        SeedData.load("item-brands.json", BrandEo.class).forEach(b -> brands.put(b.getId(), b));
    }
}
