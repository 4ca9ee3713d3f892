/*
 * Declares nine endpoint methods returning RestResponse, each with one request DTO. Besides list,
 * detail, add, update and delete, it has separate invalidate and anti-audit calls with their own
 * DTOs. It also has an account lookup and a log query that reuses the detail DTO.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.billReceipt.GuanAntiAuditReceiptReqDto;
import com.valderex.app.trade.dto.billReceipt.GuanBillReceiptAccountReqDto;
import com.valderex.app.trade.dto.billReceipt.GuanBillReceiptAddReqDto;
import com.valderex.app.trade.dto.billReceipt.GuanBillReceiptDeleteReqDto;
import com.valderex.app.trade.dto.billReceipt.GuanBillReceiptDetailReqDto;
import com.valderex.app.trade.dto.billReceipt.GuanBillReceiptQueryReqDto;
import com.valderex.app.trade.dto.billReceipt.GuanBillReceiptUpdateReqDto;
import com.valderex.app.trade.dto.billReceipt.GuanInvalidReceiptReqDto;

/**
 * Endpoints of the business butler's receipts.
 */
public interface IGuanBillReceiptController {

    RestResponse queryBillReceiptList(GuanBillReceiptQueryReqDto guanBillReceiptQueryReqDto);

    RestResponse queryGuanBillReceiptDetail(GuanBillReceiptDetailReqDto guanBillReceiptDetailReqDto);

    RestResponse addGuanBillReceipt(GuanBillReceiptAddReqDto guanBillReceiptAddReqDto);

    RestResponse updateGuanBillReceipt(GuanBillReceiptUpdateReqDto guanBillReceiptUpdateReqDto);

    RestResponse deleteGuanBillReceipt(GuanBillReceiptDeleteReqDto guanBillReceiptDeleteReqDto);

    RestResponse findAccountByCustomerAndBusiness(GuanBillReceiptAccountReqDto guanBillReceiptAccountReqDto);

    /**
     * Invalidation and anti-audit each have a dedicated DTO rather than going through
     * updateGuanBillReceipt.
     */
    RestResponse invalidReceipt(GuanInvalidReceiptReqDto guanInvalidReceiptReqDto);

    RestResponse antiAuditReceipt(GuanAntiAuditReceiptReqDto guanAntiAuditReceiptReqDto);

    /**
     * Takes GuanBillReceiptDetailReqDto, the same type as queryGuanBillReceiptDetail, so one
     * payload can drive both the detail view and this log lookup.
     */
    RestResponse findAntiBillLog(GuanBillReceiptDetailReqDto guanBillReceiptDetailReqDto);
}
