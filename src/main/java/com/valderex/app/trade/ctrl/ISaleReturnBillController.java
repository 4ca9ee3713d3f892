/*
 * Declares two sale return bill operations, a paged list and one bill's detail, each with its own
 * request type and a RestResponse result.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.saleReturn.SaleReturnBillDetailReqDto;
import com.valderex.app.trade.dto.saleReturn.SaleReturnBillListReqDto;

/**
 * Endpoints of the sale returns.
 */
public interface ISaleReturnBillController {

    RestResponse getPageList(SaleReturnBillListReqDto saleReturnBillListReqDto);

    /**
     * Takes a dedicated detail request rather than a bare id.
     */
    RestResponse getBillDetail(SaleReturnBillDetailReqDto saleReturnBillDetailReqDto);
}
