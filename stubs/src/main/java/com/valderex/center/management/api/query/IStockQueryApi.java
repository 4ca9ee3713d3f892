package com.valderex.center.management.api.query;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.center.management.dto.request.StockReqDto;
import com.valderex.center.management.eo.StockEo;

import java.util.List;

/**
 * Stand-in for the management centre's stock query service.
 */
public interface IStockQueryApi {

    ResponseDto<List<StockEo>> selectStockList(StockReqDto reqDto);
}
