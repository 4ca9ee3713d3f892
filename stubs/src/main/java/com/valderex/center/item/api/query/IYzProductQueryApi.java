package com.valderex.center.item.api.query;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.center.item.dto.product.YzProductQueryReqDto;
import com.valderex.center.item.dto.product.YzProductQueryResDto;

import java.util.List;

/**
 * Stand-in for the item centre's product list service.
 */
public interface IYzProductQueryApi {

    ResponseDto<List<YzProductQueryResDto>> getProductListByParam(YzProductQueryReqDto reqDto);
}
