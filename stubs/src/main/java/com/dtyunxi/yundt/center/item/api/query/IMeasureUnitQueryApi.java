package com.dtyunxi.yundt.center.item.api.query;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.item.eo.MeasureUnitEo;

/**
 * Stand-in for the item centre's measure unit query service.
 */
public interface IMeasureUnitQueryApi {

    ResponseDto<MeasureUnitEo> loadDetail(Long id);
}
