package com.valderex.center.bill.api.query;

import com.dtyunxi.dto.ResponseDto;
import com.github.pagehelper.PageInfo;
import com.valderex.center.bill.dto.request.RebateUsedQueryDto;
import com.valderex.center.bill.eo.WaterPointsEo;

/**
 * Stand-in for the bill centre's point water query API.
 */
public interface IWaterPointQueryApi {

    ResponseDto<PageInfo<WaterPointsEo>> queryRebatePointUsedRecord(RebateUsedQueryDto dto);
}
