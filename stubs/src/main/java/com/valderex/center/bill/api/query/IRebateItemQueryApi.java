package com.valderex.center.bill.api.query;

import com.dtyunxi.dto.ResponseDto;
import com.github.pagehelper.PageInfo;
import com.valderex.center.bill.dto.request.RebateUsedQueryDto;
import com.valderex.center.bill.eo.RebateItemEo;

/**
 * Stand-in for the bill centre's item rebate query API.
 */
public interface IRebateItemQueryApi {

    ResponseDto<PageInfo<RebateItemEo>> queryRebateItemConsume(RebateUsedQueryDto dto);
}
