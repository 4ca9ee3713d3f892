package com.valderex.center.bill.api.query;

import com.dtyunxi.dto.ResponseDto;
import com.github.pagehelper.PageInfo;
import com.valderex.center.bill.dto.request.RebateUsedQueryDto;
import com.valderex.center.bill.eo.RebateMoneyEo;

/**
 * Stand-in for the bill centre's money rebate query API.
 */
public interface IRebateMoneyQueryApi {

    ResponseDto<PageInfo<RebateMoneyEo>> queryRebateMoneyUsedRecord(RebateUsedQueryDto dto);
}
