package com.valderex.datahub.api;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.datahub.dto.eas.MaterialStockDto;
import com.valderex.datahub.dto.eas.StatusQtyDto;

/**
 * Stand-in for the ERP sync's order service.
 */
public interface IOrderEasSyncApi {

    ResponseDto<MaterialStockDto> getMaterialStock(String materialId, String deliveryPointId, String warehouseId);

    void setSaleOrderInfo(Long orderId);

    ResponseDto<StatusQtyDto> getStatusQty(String fid);
}
