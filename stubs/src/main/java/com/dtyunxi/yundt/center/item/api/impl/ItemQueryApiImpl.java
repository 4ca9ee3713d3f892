package com.dtyunxi.yundt.center.item.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.item.api.query.IItemQueryApi;
import com.dtyunxi.yundt.center.item.dto.request.ItemInfoReqDto;
import com.dtyunxi.yundt.center.item.dto.response.ItemInfoRespDto;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;

/**
 * Stand-in for the item centre's item reads from the centre's store.
 */
public class ItemQueryApiImpl implements IItemQueryApi {

    @Resource
    private ItemCenterStore itemCenterStore;

    @Override
    public ResponseDto<List<ItemInfoRespDto>> queryItemInfo(ItemInfoReqDto itemInfoReqDto) {
        List<String> skuIds = Arrays.asList(itemInfoReqDto.getSkuIdStrs() == null ? new String[0] : itemInfoReqDto.getSkuIdStrs().split(","));
        return ResponseDto.success(itemCenterStore.skus.stream().filter(s -> skuIds.contains(String.valueOf(s.getSkuId()))).map(s -> {
            ItemInfoRespDto copy = new ItemInfoRespDto();
            BeanUtils.copyProperties(s, copy);
            return copy;
        }).collect(Collectors.toList()));
    }
}
