/*
 * Declares fourteen endpoint methods returning RestResponse, each taking one request DTO.
 * loadDetail and editItem share CommodityIdReqDto. The write side splits into add, update,
 * delete-by-id, a one-click clear and a price update, each with its own DTO. A group of four
 * methods takes separate sort DTOs, apart from the item records, and a stock query closes the set.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.commodity.CommodityAddReqDto;
import com.valderex.app.trade.dto.commodity.CommodityDelReqDto;
import com.valderex.app.trade.dto.commodity.CommodityExchangeSortReqDto;
import com.valderex.app.trade.dto.commodity.CommodityIdReqDto;
import com.valderex.app.trade.dto.commodity.CommodityListReqDto;
import com.valderex.app.trade.dto.commodity.CommodityOneClickClearReqDto;
import com.valderex.app.trade.dto.commodity.CommodityOperSortReqDto;
import com.valderex.app.trade.dto.commodity.CommodityOperatorSortReqDto;
import com.valderex.app.trade.dto.commodity.CommodityPointListReqDto;
import com.valderex.app.trade.dto.commodity.CommoditySellPriceReqDto;
import com.valderex.app.trade.dto.commodity.CommoditySortListReqDto;
import com.valderex.app.trade.dto.commodity.CommodityStockReqDto;
import com.valderex.app.trade.dto.commodity.CommodityUpdateReqDto;

/**
 * Endpoints of CommodityController.
 */
public interface ICommodityController {

    RestResponse getPageList(CommodityListReqDto commodityListReqDto);

    RestResponse loadDetail(CommodityIdReqDto commodityIdReqDto);

    RestResponse addItem(CommodityAddReqDto commodityAddReqDto);

    /**
     * editItem takes the same id DTO as loadDetail, while updateItem takes a separate
     * CommodityUpdateReqDto, so fetching by id and submitting changes are separate calls with
     * different payloads.
     */
    RestResponse editItem(CommodityIdReqDto commodityIdReqDto);

    RestResponse updateItem(CommodityUpdateReqDto commodityUpdateReqDto);

    RestResponse deleteItemById(CommodityDelReqDto commodityDelReqDto);

    RestResponse oneClickClear(CommodityOneClickClearReqDto commodityOneClickClearReqDto);

    RestResponse updatePrice(CommoditySellPriceReqDto commoditySellPriceReqDto);

    RestResponse itemList(CommodityPointListReqDto commodityPointListReqDto);

    RestResponse selectItemSortPage(CommoditySortListReqDto commoditySortListReqDto);

    RestResponse addItemOperSort(CommodityOperSortReqDto commodityOperSortReqDto);

    /**
     * Exchange takes its own DTO type instead of reusing CommodityOperSortReqDto, so its fields
     * are independent of those of addItemOperSort.
     */
    RestResponse exchangeItemOperSort(CommodityExchangeSortReqDto commodityExchangeSortReqDto);

    RestResponse selectItemOperatorSort(CommodityOperatorSortReqDto commodityOperatorSortReqDto);

    RestResponse stockInComondityList(CommodityStockReqDto commodityStockReqDto);
}
