/*
 * Area lookups by parent code, the whole tree and address text.
 */
package com.valderex.center.area.api.query;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.center.area.eo.AreaAllEo;
import com.valderex.center.area.eo.CmptAreaEo;

import java.util.List;

/**
 * Stand-in for the area centre's query service.
 */
public interface IAreaApi {

    ResponseDto<List<CmptAreaEo>> getCmptAreaList(String parentCode);

    ResponseDto<List<CmptAreaEo>> getProvincesList();

    ResponseDto<List<AreaAllEo>> getAreaAllList();

    ResponseDto<String> getAddressByCode(String provinceCode, String cityCode, String districtCode);
}
