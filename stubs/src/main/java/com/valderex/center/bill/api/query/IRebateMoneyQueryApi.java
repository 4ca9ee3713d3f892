package com.valderex.center.bill.api.query;

import com.dtyunxi.dto.ResponseDto;
import com.github.pagehelper.PageInfo;
import com.valderex.center.bill.dto.request.RebateMoneySummaryQueryDto;
import com.valderex.center.bill.dto.request.RebateUsedQueryDto;
import com.valderex.center.bill.dto.response.RebateMoneySummaryRespDto;
import com.valderex.center.bill.eo.RebateMoneyEo;
import com.valderex.center.bill.eo.RebateMoneySummaryEo;

import java.util.List;

/**
 * Stand-in for the bill centre's money rebate query API.
 */
public interface IRebateMoneyQueryApi {

    ResponseDto<PageInfo<RebateMoneyEo>> queryRebateMoneyUsedRecord(RebateUsedQueryDto dto);

    ResponseDto<PageInfo<RebateMoneySummaryEo>> queryRebateMoneySummaryByPage(RebateMoneySummaryQueryDto dto);

    /** The totals of the account's money rebates. */
    ResponseDto<RebateMoneySummaryRespDto> summaryRebateMoney(Long accountId);

    /** The money rebates the order (billNo) used, each with what it used (usedMoney). */
    ResponseDto<List<RebateMoneySummaryEo>> queryRebateMoneyByOrder(String billNo);
}
