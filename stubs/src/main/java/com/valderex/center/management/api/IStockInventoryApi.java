package com.valderex.center.management.api;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.center.management.dto.InventoryDto;

/**
 * Stand-in for the management centre's stock count writing service.
 */
public interface IStockInventoryApi {

    ResponseDto<Long> addInventory(InventoryDto inventoryDto);
}
