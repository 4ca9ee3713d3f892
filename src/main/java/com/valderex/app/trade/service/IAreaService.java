/*
 * Area lookups: children by parent code, provinces, all areas, and an address string built from
 * province, city and area codes.
 */
package com.valderex.app.trade.service;

import com.valderex.center.area.eo.AreaAllEo;
import com.valderex.center.area.eo.CmptAreaEo;

import java.util.List;

public interface IAreaService {

    List<CmptAreaEo> getCmptAreaList(String parentCode);

    List<CmptAreaEo> getProvincesList();

    List<AreaAllEo> getAreaAllList();

    String getAddressByCode(String provinceCode, String cityCode, String areaCode);
}
