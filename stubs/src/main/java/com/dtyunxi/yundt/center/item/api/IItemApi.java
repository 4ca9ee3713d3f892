package com.dtyunxi.yundt.center.item.api;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.item.dto.ItemDto;
import com.dtyunxi.yundt.center.item.dto.request.ItemOperBuyStatusDto;
import com.dtyunxi.yundt.center.item.dto.request.ItemOperSortDto;
import com.dtyunxi.yundt.center.item.dto.request.ItemOperatorDto;
import com.dtyunxi.yundt.center.item.dto.request.ItemOperatorSynDto;

import java.util.List;

/**
 * Stand-in for the item centre's item and commodity writing service.
 */
public interface IItemApi {

    ResponseDto<Long> addItem(ItemDto itemDto);

    ResponseDto<Void> updateItem(ItemDto itemDto);

    ResponseDto<Void> updateItemStatus(Long id, Integer status);

    ResponseDto<Long> addItemOperator(ItemOperatorDto itemOperatorDto);

    ResponseDto<Void> updateItemOperator(ItemOperatorDto itemOperatorDto);

    ResponseDto<Void> delItemOperator(Long id);

    ResponseDto<Void> oneClickClear(Long tenantId);

    ResponseDto<Void> addItemOperSort(List<ItemOperSortDto> sortDtos, Integer sortType);

    ResponseDto<Void> exchangeItemOperSort(ItemOperSortDto sortDto1, ItemOperSortDto sortDto2, Integer sortType, Integer setType);

    /** Sets whether dealers may buy the commodities of the price policies (of the customers, when given). */
    ResponseDto<Void> updateBuyStatus(ItemOperBuyStatusDto itemOperBuyStatusDto);

    /**
     * Brings dealers' commodities from price policies up to date: each commodity line is added or
     * changed (one per tenant, customer and sku); the dealer's other commodities from the seller
     * org's policies may no longer be bought.
     */
    ResponseDto<Void> synSystemItem(List<ItemOperatorSynDto> itemOperatorSynDtos);
}
