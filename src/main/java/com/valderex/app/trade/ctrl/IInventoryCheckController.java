/*
 * Declares five endpoint methods returning RestResponse. queryInventoryCheckDetail and
 * queryInventoryCheckDetailList take the same InventoryCheckDetailReqDto, while the menu-detail
 * query takes InventoryCheckQueryDetailReqDto.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.inventory.InventoryCheckAddReqDto;
import com.valderex.app.trade.dto.inventory.InventoryCheckDetailReqDto;
import com.valderex.app.trade.dto.inventory.InventoryCheckQueryDetailReqDto;
import com.valderex.app.trade.dto.inventory.InventoryCheckQueryReqDto;

/**
 * Endpoints of InventoryCheckController.
 */
public interface IInventoryCheckController {

    RestResponse queryInventoryCheckList(InventoryCheckQueryReqDto inventoryCheckQueryReqDto);

    RestResponse queryInventoryCheckDetail(InventoryCheckDetailReqDto inventoryCheckDetailReqDto);

    /**
     * Takes InventoryCheckAddReqDto, the only add-type DTO in this interface.
     */
    RestResponse queryInventoryCheckAdd(InventoryCheckAddReqDto inventoryCheckAddReqDto);

    /**
     * Takes the same parameter type as queryInventoryCheckDetail, so both read the same request
     * fields.
     */
    RestResponse queryInventoryCheckDetailList(InventoryCheckDetailReqDto inventoryCheckDetailReqDto);

    RestResponse queryInventoryCheckMenuDetail(InventoryCheckQueryDetailReqDto inventoryCheckQueryDetailReqDto);
}
