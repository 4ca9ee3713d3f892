/*
 * Declares the receipt and delivery water bill operations, each answer wrapped in a ResponseDto.
 */
package com.valderex.center.bill.api;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.center.bill.dto.request.AddDeliveryBillDto;
import com.valderex.center.bill.dto.request.AddReceiptDto;
import com.valderex.center.bill.dto.request.ModifyReceiptDto;
import com.valderex.center.bill.enums.BillStatus;

/**
 * Stand-in for the bill centre's water bill API: receipts and delivery bills.
 */
public interface IWaterBillApi {

    ResponseDto<Long> addDeliveryBill(AddDeliveryBillDto dto);

    ResponseDto<Long> addReceiptWaterBill(AddReceiptDto dto);

    ResponseDto<Void> updateReceiptWaterBill(ModifyReceiptDto dto, BillStatus status);

    ResponseDto<Void> deleteReceiptDraftBill(Long id);

    ResponseDto<Void> invalidReceiptWaterBill(Long id, String remark, Integer limitMonths);

    ResponseDto<Long> antiAuditReceiptWaterBill(Long id, String remark, Integer limitMonths, AddReceiptDto dto);
}
