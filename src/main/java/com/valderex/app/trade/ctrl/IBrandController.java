package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.brand.YzBrandListReqDto;

/**
 * The brand endpoints: the brand list.
 */
public interface IBrandController {

    /**
     * Brand list lookup. The name filter travels in YzBrandListReqDto.
     */
    RestResponse queryBrandListForName(YzBrandListReqDto yzBrandListReqDto);
}
