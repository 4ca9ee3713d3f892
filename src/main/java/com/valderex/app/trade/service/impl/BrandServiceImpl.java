/*
 * Looks up brands by copying the app request into the item center's BrandQueryDto, querying the
 * brand API and mapping each BrandEo to a YzBrandDto whose id is the string form of the entity id.
 */
package com.valderex.app.trade.service.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.item.api.query.IBrandQueryApi;
import com.dtyunxi.yundt.center.item.dto.query.BrandQueryDto;
import com.dtyunxi.yundt.center.item.eo.BrandEo;
import com.google.common.collect.Lists;
import com.valderex.app.trade.dto.brand.YzBrandDto;
import com.valderex.app.trade.dto.brand.YzBrandListReqDto;
import com.valderex.app.trade.dto.brand.YzBrandListRespDto;
import com.valderex.app.trade.service.IBrandService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 品牌
 */
@Service
public class BrandServiceImpl implements IBrandService {

    @Autowired
    private IBrandQueryApi brandQueryApi;

    @Override
    public YzBrandListRespDto queryBrandListForName(YzBrandListReqDto yzBrandListReqDto) {
        BrandQueryDto brandQueryDto = new BrandQueryDto();
        // Only properties whose names match on both classes are copied into the query.
        BeanUtils.copyProperties(yzBrandListReqDto, brandQueryDto);
        ResponseDto<List<BrandEo>> dto = brandQueryApi.queryByList(brandQueryDto);
        YzBrandListRespDto respDto = new YzBrandListRespDto();
        // When the API returns null or an empty list, the response is still returned but its brand
        // list stays unset.
        if (dto.getData() != null && dto.getData().size() > 0) {
            List<BrandEo> data = dto.getData();
            ArrayList<YzBrandDto> reList = Lists.newArrayList();
            for (BrandEo be : data) {
                YzBrandDto brandDto = new YzBrandDto();
                BeanUtils.copyProperties(be, brandDto);
                // The id is set explicitly as a string after the bulk property copy.
                brandDto.setId(be.getId().toString());
                reList.add(brandDto);
            }
            respDto.setBrandList(reList);
        }
        return respDto;
    }

}
