/*
 * Answers area queries from the in-memory list in AreaCenterStore and copies each record it
 * returns. The tree recurses by code from the provinces, which have a null parent. An address
 * joins the names of the codes it finds and skips any code it does not know.
 */
package com.valderex.center.area.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.center.area.api.query.IAreaApi;
import com.valderex.center.area.eo.AreaAllEo;
import com.valderex.center.area.eo.CmptAreaEo;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.springframework.beans.BeanUtils;

/**
 * Stand-in for the area centre's query service over AreaCenterStore: the areas under a code, the
 * provinces, the whole province-city-district tree, and the names of codes joined into an address.
 */
public class AreaApiImpl implements IAreaApi {

    private final AreaCenterStore store;

    public AreaApiImpl(AreaCenterStore store) {
        this.store = store;
    }

    @Override
    public ResponseDto<List<CmptAreaEo>> getCmptAreaList(String parentCode) {
        return ResponseDto.success(children(parentCode));
    }

    @Override
    public ResponseDto<List<CmptAreaEo>> getProvincesList() {
        return ResponseDto.success(children(null));
    }

    @Override
    public ResponseDto<List<AreaAllEo>> getAreaAllList() {
        return ResponseDto.success(tree(null));
    }

    @Override
    public ResponseDto<String> getAddressByCode(String provinceCode, String cityCode, String districtCode) {
        return ResponseDto.success(Stream.of(provinceCode, cityCode, districtCode)
                .map(code -> store.areas.stream().filter(a -> a.getCode().equals(code)).findFirst().orElse(null))
                .filter(Objects::nonNull).map(CmptAreaEo::getName).collect(Collectors.joining()));
    }

    private List<CmptAreaEo> children(String parentCode) {
        return store.areas.stream().filter(a -> Objects.equals(parentCode, a.getParentCode())).map(a -> {
            CmptAreaEo copy = new CmptAreaEo();
            BeanUtils.copyProperties(a, copy);
            return copy;
        }).collect(Collectors.toList());
    }

    private List<AreaAllEo> tree(String parentCode) {
        return children(parentCode).stream().map(a -> {
            AreaAllEo node = new AreaAllEo();
            node.setCode(a.getCode());
            node.setName(a.getName());
            node.setChildren(tree(a.getCode()));
            return node;
        }).collect(Collectors.toList());
    }
}
