package com.valderex.center.management.api.query;

import com.dtyunxi.dto.ResponseDto;
import com.github.pagehelper.PageInfo;
import com.valderex.center.management.dto.request.InventoryInfoQueryDto;
import com.valderex.center.management.dto.request.InventoryQueryDto;
import com.valderex.center.management.eo.StockInventoryEo;
import com.valderex.center.management.eo.StockInventoryInfoEo;

/**
 * Stand-in for the management centre's stock count query service.
 */
public interface IStockInventoryQueryApi {

    ResponseDto<PageInfo<StockInventoryEo>> queryInventory(InventoryQueryDto queryDto);

    ResponseDto<StockInventoryEo> loadStockInventory(Long id);

    ResponseDto<PageInfo<StockInventoryInfoEo>> queryInventoryInfo(InventoryInfoQueryDto queryDto);
}
