/*
 * Declares queries of rebate usage records split by kind (items, money and points), plus an
 * export. All four share one list request type, and each answers with a RestResponse.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.rebateUsedRecord.RebateUsedRecordListReqDto;

import javax.servlet.http.HttpServletResponse;

/**
 * Endpoints of the rebate usage records.
 */
public interface IRebateUsedRecordController {

    RestResponse queryRebateItemUsedRecord(RebateUsedRecordListReqDto rebateUsedRecordListReqDto);

    RestResponse queryRebateMoneyUsedRecord(RebateUsedRecordListReqDto rebateUsedRecordListReqDto);

    RestResponse queryRebatePointUsedRecord(RebateUsedRecordListReqDto rebateUsedRecordListReqDto);

    /**
     * Takes the same filter as the three queries above, plus the servlet response for the exported
     * output.
     */
    RestResponse exportRebateUsedRecordList(RebateUsedRecordListReqDto rebateUsedRecordListReqDto, HttpServletResponse response);
}
