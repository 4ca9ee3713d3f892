package com.valderex.center.bill.api.query;

import com.dtyunxi.dto.ResponseDto;
import com.github.pagehelper.PageInfo;
import com.valderex.center.bill.dto.request.RebateUsedQueryDto;
import com.valderex.center.bill.dto.request.WaterPointPageQueryDto;
import com.valderex.center.bill.dto.response.RebatePointsSummaryDto;
import com.valderex.center.bill.eo.BillItemEo;
import com.valderex.center.bill.eo.WaterPointsEo;

/**
 * Stand-in for the bill centre's point water query API.
 */
public interface IWaterPointQueryApi {

    ResponseDto<PageInfo<WaterPointsEo>> queryRebatePointUsedRecord(RebateUsedQueryDto dto);

    /** The points exchanges (of the business, of customers whose name contains the text), newest first. */
    ResponseDto<PageInfo<WaterPointsEo>> findExchangePointsByPage(WaterPointPageQueryDto dto);

    /** The point movement; no data when there is none. */
    ResponseDto<WaterPointsEo> findOne(Long id);

    /** The lines of the points exchange. */
    ResponseDto<PageInfo<BillItemEo>> findExchangeItemPage(Long id, Integer pageNum, Integer pageSize);

    /** The rebate point movements of the query's customer and business (in or out), newest first. */
    ResponseDto<PageInfo<WaterPointsEo>> findRebatePointsByPage(WaterPointPageQueryDto dto);

    /** The rebate points per account and rebate policy: given, used, left and valid until. */
    ResponseDto<PageInfo<RebatePointsSummaryDto>> summaryMyRebatePoints(WaterPointPageQueryDto dto);
}
