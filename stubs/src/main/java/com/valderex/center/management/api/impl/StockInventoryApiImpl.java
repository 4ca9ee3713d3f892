package com.valderex.center.management.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.center.management.api.IStockInventoryApi;
import com.valderex.center.management.dto.InventoryDto;
import com.valderex.center.management.eo.StockInventoryEo;
import com.valderex.center.management.eo.StockInventoryInfoEo;

import org.springframework.beans.BeanUtils;

/**
 * Stand-in for the management centre's stock count writing service over ManagementCenterStore:
 * a new count and its lines get new ids, the lines pointing at the count.
 */
public class StockInventoryApiImpl implements IStockInventoryApi {

    private final ManagementCenterStore store;

    public StockInventoryApiImpl(ManagementCenterStore store) {
        this.store = store;
    }

    @Override
    public ResponseDto<Long> addInventory(InventoryDto inventoryDto) {
        StockInventoryEo inventory = new StockInventoryEo();
        BeanUtils.copyProperties(inventoryDto, inventory);
        inventory.setId(store.nextId());
        store.inventories.put(inventory.getId(), inventory);
        if (inventoryDto.getInfoEos() != null) {
            for (StockInventoryInfoEo line : inventoryDto.getInfoEos()) {
                StockInventoryInfoEo info = new StockInventoryInfoEo();
                BeanUtils.copyProperties(line, info);
                info.setId(store.nextId());
                info.setInventoryId(inventory.getId());
                store.inventoryInfos.add(info);
            }
        }
        return ResponseDto.success(inventory.getId());
    }
}
