package com.valderex.app.trade.service;

import com.valderex.app.trade.dto.rebateUsedRecord.RebateUsedRecordListReqDto;
import com.valderex.app.trade.dto.rebateUsedRecord.RebateUsedRecordListRespDto;
import com.valderex.app.trade.excel.ExcelDto;

import java.util.List;

/**
 * @Description 返利金额使用记录
 */
public interface IRebateUsedRecordService {

    /**
     * 返利商品使用明显列表
     * @param rebateUsedRecordListReqDto
     * @return
     */
    RebateUsedRecordListRespDto queryRebateItemUsedRecord(RebateUsedRecordListReqDto rebateUsedRecordListReqDto);

    /**
     * 返利金额使用明细列表
     * @param rebateUsedRecordListReqDto
     * @return
     */
    RebateUsedRecordListRespDto queryRebateMoneyUsedRecord(RebateUsedRecordListReqDto rebateUsedRecordListReqDto);

    /**
     * 返利积分使用明细列表
     * @param rebateUsedRecordListReqDto
     * @return
     */
    RebateUsedRecordListRespDto queryRebatePointUsedRecord(RebateUsedRecordListReqDto rebateUsedRecordListReqDto);

    /**
     *流水号导出
     * @param rebateUsedRecordListReqDto
     * @return
     */
    List<? extends ExcelDto> exportRebateUsedRecordList(RebateUsedRecordListReqDto rebateUsedRecordListReqDto);
}
