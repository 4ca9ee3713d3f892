package com.valderex.center.management.api;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.center.management.dto.StockOutOrInDto;
import com.valderex.center.management.eo.StockEo;

/**
 * Stand-in for the management centre's stock bill API: stock-in/stock-out bills and the stock
 * they move.
 */
public interface IStockApi {

    ResponseDto<Long> addStockOutOrIn(StockOutOrInDto dto);

    ResponseDto<Void> updateStockOutOrIn(StockOutOrInDto dto);

    ResponseDto<Long> backAudit(StockOutOrInDto dto);

    ResponseDto<Void> delStockOutOrIn(Long id);

    ResponseDto<Void> discardOutOrIn(Long id, String remark);

    ResponseDto<Void> outBound(Long id);

    /**
     * Writes the commodity's given details (names, catalog, units, conversion rate) onto its stock
     * (stockItemId); a commodity without stock gets it, at 0.
     */
    ResponseDto<Void> updateStockItemInfo(StockEo stockEo);
}
