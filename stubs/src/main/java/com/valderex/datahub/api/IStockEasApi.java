package com.valderex.datahub.api;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.datahub.dto.eas.WareHouseInfoDto;

import java.util.List;

/**
 * Stand-in for the ERP sync's stock service: the ERP's warehouses.
 */
public interface IStockEasApi {

    ResponseDto<List<WareHouseInfoDto>> getWareHouseInfo(String warehouseId, String storageOrgId, String companyId);
}
