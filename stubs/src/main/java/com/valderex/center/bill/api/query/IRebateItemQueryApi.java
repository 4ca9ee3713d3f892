package com.valderex.center.bill.api.query;

import com.dtyunxi.dto.ResponseDto;
import com.github.pagehelper.PageInfo;
import com.valderex.center.bill.dto.request.RebateItemDto;
import com.valderex.center.bill.dto.request.RebateUsedQueryDto;
import com.valderex.center.bill.eo.RebateItemEo;

import java.util.List;

/**
 * Stand-in for the bill centre's item rebate query API.
 */
public interface IRebateItemQueryApi {

    ResponseDto<PageInfo<RebateItemEo>> queryRebateItemConsume(RebateUsedQueryDto dto);

    /** The account's rebated goods with some left. */
    ResponseDto<PageInfo<RebateItemDto>> queryAvaliableRebateItemByPage(Long accountId, Integer pageNum, Integer pageSize);

    /** The rebated goods the order (billNo) used. */
    ResponseDto<List<RebateItemDto>> queryOrderRebateItem(String billNo);
}
