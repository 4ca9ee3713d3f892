package com.dtyunxi.yundt.center.item.api.query;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.item.dto.ItemDto;
import com.dtyunxi.yundt.center.item.dto.query.ItemOperForOrderDto;
import com.dtyunxi.yundt.center.item.dto.query.ItemOperatorPageDto;
import com.dtyunxi.yundt.center.item.dto.query.ItemOperatorSortDto;
import com.dtyunxi.yundt.center.item.dto.query.ItemQueryPageDto;
import com.dtyunxi.yundt.center.item.dto.query.ItemSkuForActivityDto;
import com.dtyunxi.yundt.center.item.dto.request.ItemInfoReqDto;
import com.dtyunxi.yundt.center.item.dto.request.ItemOperatorDto;
import com.dtyunxi.yundt.center.item.dto.request.ItemReqDto;
import com.dtyunxi.yundt.center.item.dto.request.ItemSkuReqDto;
import com.dtyunxi.yundt.center.item.dto.response.ItemInfoRespDto;
import com.dtyunxi.yundt.center.item.dto.response.ItemOperRespDto;
import com.dtyunxi.yundt.center.item.dto.response.ItemOperatorInfoDto;
import com.dtyunxi.yundt.center.item.eo.ItemEo;
import com.dtyunxi.yundt.center.item.eo.ItemOperatorEo;
import com.dtyunxi.yundt.center.item.eo.ItemSkuEo;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * Stand-in for the item centre's item and commodity query service.
 */
public interface IItemQueryApi {

    ResponseDto<ItemDto> loadDetailById(Long id);

    ResponseDto<PageInfo<ItemDto>> queryItem(ItemQueryPageDto queryDto);

    ResponseDto<List<ItemEo>> selectItem(ItemReqDto reqDto);

    ResponseDto<PageInfo<ItemSkuForActivityDto>> queryItemSkuForActivity(ItemSkuForActivityDto queryDto);

    ResponseDto<PageInfo<ItemOperatorInfoDto>> queryItemOperForOrder(ItemOperForOrderDto queryDto);

    ResponseDto<List<ItemInfoRespDto>> queryItemInfo(ItemInfoReqDto reqDto);

    ResponseDto<ItemOperatorDto> loadItemOperatorById(Long id);

    ResponseDto<PageInfo<ItemOperatorEo>> queryPageItemOperator(ItemOperatorPageDto pageDto);

    ResponseDto<PageInfo<ItemOperRespDto>> queryItemOperInfo(ItemOperatorPageDto pageDto);

    ResponseDto<List<ItemOperatorEo>> selectItemOperatorSort(ItemOperatorSortDto sortDto);

    /** The skus of the item with the code (in the tenant and org when given) that have the sku code. */
    ResponseDto<List<ItemSkuEo>> selectItemSku(ItemSkuReqDto reqDto);

    /** The customers whose commodities come from the price policy. */
    ResponseDto<List<Long>> selectItemOperCustomerId(Long policyActivityId);

    /** How the org's enabled items are delivered (distinct logistics types, in order). */
    ResponseDto<List<Integer>> selectItemLogisticsType(Long orgId);
}
