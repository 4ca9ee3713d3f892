/*
 * Declares the sale stock-out operations: add, update, perform stock-out, detail, list, item list,
 * mobile list, customer account info and delete. Add and update have their own request types.
 * Stock-out, detail, item list and delete all share SaleStockOutReqDto. Both list variants share
 * SaleStockOutListReqDto.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.saleStockOut.SaleStockOutAddReqDto;
import com.valderex.app.trade.dto.saleStockOut.SaleStockOutCusAccountInfoReqDto;
import com.valderex.app.trade.dto.saleStockOut.SaleStockOutListReqDto;
import com.valderex.app.trade.dto.saleStockOut.SaleStockOutReqDto;
import com.valderex.app.trade.dto.saleStockOut.SaleStockOutUpdateReqDto;

/**
 * Endpoints of the sale stock-out bills and their returns.
 */
public interface ISaleStockOutController {

    RestResponse addSaleStockOut(SaleStockOutAddReqDto stockOutAddReqDto);

    RestResponse updateSaleStockOut(SaleStockOutUpdateReqDto stockOutUpdateReqDto);

    /**
     * Uses the same request type as detail, item list and delete below.
     */
    RestResponse saleStockOut(SaleStockOutReqDto stockOutReqDto);

    RestResponse getSaleStockOutDetail(SaleStockOutReqDto stockOutReqDto);

    RestResponse getSaleStockOutList(SaleStockOutListReqDto stockOutListReqDto);

    RestResponse getSaleStockOutItemList(SaleStockOutReqDto stockOutReqDto);

    /**
     * Takes the same list request as the list above, so both lists accept one filter shape.
     */
    RestResponse getMobileSaleStockOutList(SaleStockOutListReqDto stockOutListReqDto);

    /**
     * The only method taking the customer account info request type.
     */
    RestResponse getCustomerAccountInfo(SaleStockOutCusAccountInfoReqDto accountInfoReqDto);

    /**
     * Deletion is keyed by the shared SaleStockOutReqDto rather than a dedicated id request.
     */
    RestResponse deleteSaleStockOut(SaleStockOutReqDto stockOutReqDto);
}
