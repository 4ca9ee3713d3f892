package com.valderex.app.trade.service;

import com.valderex.app.trade.dto.billReceipt.AntiAuditReceiptRespDto;
import com.valderex.app.trade.dto.billReceipt.GuanAntiAuditReceiptReqDto;
import com.valderex.app.trade.dto.billReceipt.GuanBillReceiptAccountReqDto;
import com.valderex.app.trade.dto.billReceipt.GuanBillReceiptAddReqDto;
import com.valderex.app.trade.dto.billReceipt.GuanBillReceiptDeleteReqDto;
import com.valderex.app.trade.dto.billReceipt.GuanBillReceiptDetailReqDto;
import com.valderex.app.trade.dto.billReceipt.GuanBillReceiptQueryReqDto;
import com.valderex.app.trade.dto.billReceipt.GuanBillReceiptQueryRespBaseDto;
import com.valderex.app.trade.dto.billReceipt.GuanBillReceiptQueryRespDto;
import com.valderex.app.trade.dto.billReceipt.GuanBillReceiptUpdateReqDto;
import com.valderex.app.trade.dto.billReceipt.GuanInvalidReceiptReqDto;

/**
 * @Description:收款单service
 */
public interface IGuanBillReceiptService {
    /**
     * 查询收款单列表list
     * @param dto
     * @return GuanBillReceiptQueryRespDto
     */
    GuanBillReceiptQueryRespDto queryGuanBillReceiptList(GuanBillReceiptQueryReqDto dto);

    /**
     * 查询收款单详情list
     * @param dto
     * @return GuanBillReceiptQueryRespBaseDto
     */
    GuanBillReceiptQueryRespBaseDto queryGuanBillReceiptDetail(GuanBillReceiptDetailReqDto dto);

    /**
     * 新增收款单
     * @param dto
     * @return
     */
    Long addGuanBillReceipt(GuanBillReceiptAddReqDto dto);

    /**
     * 修改收款单
     * @param dto
     */
    void updateGuanBillReceipt(GuanBillReceiptUpdateReqDto dto);

    /**
     * 删除收款单
     * @param dto
     */
    void deleteGuanBillReceipt(GuanBillReceiptDeleteReqDto dto);

    /**
     * 可抵扣余额
     * @param dto
     * @return
     */
    GuanBillReceiptQueryRespBaseDto findAccountByCustomerAndBusiness(GuanBillReceiptAccountReqDto dto);

    /**
     * 作废收款单
     * @param dto
     */
    void invalidReceipt(GuanInvalidReceiptReqDto dto);

    /**
     * 反审核
     * @param dto
     */
    void antiAuditReceipt(GuanAntiAuditReceiptReqDto dto);

    /**
     * 反审核记录
     * @param dto
     * @return
     */
    AntiAuditReceiptRespDto findAntiBillLog(GuanBillReceiptDetailReqDto dto);
}
