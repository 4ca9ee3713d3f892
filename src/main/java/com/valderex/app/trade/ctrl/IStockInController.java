/*
 * Declares the stock-in bill operations: list, add, update, delete, detail, print, a list with
 * item pictures, and discard. Delete, detail and print share StockInIdReqDto. Both list methods
 * share StockInListReqDto.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.stockIn.DiscardStockInReqDto;
import com.valderex.app.trade.dto.stockIn.StockInIdReqDto;
import com.valderex.app.trade.dto.stockIn.StockInListReqDto;
import com.valderex.app.trade.dto.stockIn.StockInReqDto;
import com.valderex.app.trade.dto.stockIn.StockInUpdateReqDto;

/**
 * Endpoints of the stock-in bills.
 */
public interface IStockInController {

    RestResponse getPageList(StockInListReqDto stockInListReqDto);

    RestResponse addStockIn(StockInReqDto stockInReqDto);

    RestResponse updateStockIn(StockInUpdateReqDto stockInUpdateReqDto);

    /**
     * Delete, detail and print all take the same id request.
     */
    RestResponse delStockIn(StockInIdReqDto stockInIdReqDto);

    RestResponse getStockInDetail(StockInIdReqDto stockInIdReqDto);

    RestResponse printStockInBill(StockInIdReqDto stockInIdReqDto);

    /**
     * Takes the same list request as the plain list above.
     */
    RestResponse getPageListWithItemPicture(StockInListReqDto stockInListReqDto);

    /**
     * Discarding has its own request type, separate from the id request used for deletion.
     */
    RestResponse discardStockOutIn(DiscardStockInReqDto discardStockInReqDto);
}
