package com.dtyunxi.yundt.center.item.api.query;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.item.dto.query.BrandQueryDto;
import com.dtyunxi.yundt.center.item.eo.BrandEo;

import java.util.List;

/**
 * Stand-in for the item centre's brand query service.
 */
public interface IBrandQueryApi {

    ResponseDto<List<BrandEo>> queryByList(BrandQueryDto queryDto);
}
