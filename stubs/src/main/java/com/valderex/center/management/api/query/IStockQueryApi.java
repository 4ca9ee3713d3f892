package com.valderex.center.management.api.query;

import com.dtyunxi.dto.ResponseDto;
import com.github.pagehelper.PageInfo;
import com.valderex.center.management.dto.StockOutOrInDto;
import com.valderex.center.management.dto.request.StockInfoQueryDto;
import com.valderex.center.management.dto.request.StockOutOrInInfoQueryDto;
import com.valderex.center.management.dto.request.StockOutOrInQueryDto;
import com.valderex.center.management.dto.request.StockOutOrInSelectDto;
import com.valderex.center.management.dto.request.StockQueryDto;
import com.valderex.center.management.dto.request.StockReqDto;
import com.valderex.center.management.dto.response.StockOutOrInInfoRespDto;
import com.valderex.center.management.eo.StockEo;
import com.valderex.center.management.eo.StockOutOrInEo;

import java.util.List;

/**
 * Stand-in for the management centre's stock query API: stock records and stock bills.
 */
public interface IStockQueryApi {

    ResponseDto<PageInfo<StockOutOrInEo>> queryStockOutOrIn(StockOutOrInQueryDto dto);

    ResponseDto<PageInfo<StockOutOrInDto>> queryStockOutOrIn(StockInfoQueryDto dto);

    ResponseDto<StockOutOrInDto> loadStockOutOrIn(Long id);

    ResponseDto<List<StockOutOrInEo>> selectStockOutOrIn(StockOutOrInSelectDto dto);

    ResponseDto<List<StockEo>> selectStockList(StockReqDto dto);

    ResponseDto<PageInfo<StockEo>> queryPageStock(StockQueryDto dto);

    ResponseDto<PageInfo<StockOutOrInInfoRespDto>> queryStockOutOrInInfo(StockOutOrInInfoQueryDto dto);
}
