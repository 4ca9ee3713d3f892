/*
 * Single query returning the brand list matched by name for the given request.
 */
package com.valderex.app.trade.service;

import com.valderex.app.trade.dto.brand.YzBrandListReqDto;
import com.valderex.app.trade.dto.brand.YzBrandListRespDto;

public interface IBrandService {
    YzBrandListRespDto queryBrandListForName(YzBrandListReqDto reqDto);
}
