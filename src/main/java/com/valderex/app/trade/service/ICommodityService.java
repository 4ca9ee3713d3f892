/*
 * Contract for the product catalogue: paged listing, detail, add returning the new id, edit view,
 * update, delete, one-click clear and price changes. It also covers point-exchange lists,
 * operator-controlled shelf ordering with add and swap, and separate app and ERP stock-in lists.
 */
package com.valderex.app.trade.service;

import com.valderex.app.trade.dto.commodity.CommodityAddReqDto;
import com.valderex.app.trade.dto.commodity.CommodityDelReqDto;
import com.valderex.app.trade.dto.commodity.CommodityDetailRespDto;
import com.valderex.app.trade.dto.commodity.CommodityEditRespDto;
import com.valderex.app.trade.dto.commodity.CommodityExchangeSortReqDto;
import com.valderex.app.trade.dto.commodity.CommodityIdReqDto;
import com.valderex.app.trade.dto.commodity.CommodityListReqDto;
import com.valderex.app.trade.dto.commodity.CommodityListRespDto;
import com.valderex.app.trade.dto.commodity.CommodityOneClickClearReqDto;
import com.valderex.app.trade.dto.commodity.CommodityOperSortReqDto;
import com.valderex.app.trade.dto.commodity.CommodityOperatorSortListDto;
import com.valderex.app.trade.dto.commodity.CommodityOperatorSortReqDto;
import com.valderex.app.trade.dto.commodity.CommodityPointListReqDto;
import com.valderex.app.trade.dto.commodity.CommodityPointListRespDto;
import com.valderex.app.trade.dto.commodity.CommoditySellPriceReqDto;
import com.valderex.app.trade.dto.commodity.CommoditySortListReqDto;
import com.valderex.app.trade.dto.commodity.CommodityStockReqDto;
import com.valderex.app.trade.dto.commodity.CommodityUpdateReqDto;

import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.RequestBody;

public interface ICommodityService {
    /**
     * 分页获取商品
     *
     * @param reqDto
     * @return
     */
    CommodityListRespDto getPageList(CommodityListReqDto reqDto);

    /**
     * 获取详情
     *
     * @param reqDto
     * @return
     */
    CommodityDetailRespDto loadDetail(CommodityIdReqDto reqDto);

    /**
     * 保存商品
     *
     * @param reqDto
     * @return
     */
    Long addItem(@RequestBody CommodityAddReqDto reqDto);

    /**
     * 编辑商品
     *
     * @param reqDto
     * @return
     */
    CommodityEditRespDto editItem(CommodityIdReqDto reqDto);

    /**
     * 修改商品
     *
     * @param reqDto
     */
    void updateItem(CommodityUpdateReqDto reqDto);

    /**
     * 商品删除
     *
     * @param reqDto
     */
    void deleteItemById(CommodityDelReqDto reqDto);

    /**
     * 一键清除
     *
     * @param reqDto
     */
    void oneClickClear(CommodityOneClickClearReqDto reqDto);

    /**
     * 商品价格变动
     *
     * @param reqDto
     */
    void updatePrice(CommoditySellPriceReqDto reqDto);

    /**
     * 积分兑换商品列表
     * @param commodityPointListReqDto
     * @return
     */
    CommodityPointListRespDto itemList(CommodityPointListReqDto commodityPointListReqDto);

    /**
     * 运营商控组添加商品
     * @param commoditySortListReqDto
     * @return
     */
    CommodityListRespDto selectItemSortPage(CommoditySortListReqDto commoditySortListReqDto);

    /**
     * 新增运营商控上下架商品
     * @param commodityOperSortReqDto
     */
    void addItemOperSort(CommodityOperSortReqDto commodityOperSortReqDto);

    /**
     * 商品控排
     * @param commodityExchangeSortReqDto
     */
    void exchangeItemOperSort(CommodityExchangeSortReqDto commodityExchangeSortReqDto);

    /**
     * 运营商控上下架商品列表
     * @param commodityOperatorSortReqDto
     * @return
     */
    List<CommodityOperatorSortListDto> selectItemSellSort(CommodityOperatorSortReqDto commodityOperatorSortReqDto);

    /**
     * app端商品列表
     * @param commodityOperatorSortReqDto
     * @return
     */
    Map<String, List<CommodityOperatorSortListDto>> selectItemPurchaseSort(CommodityOperatorSortReqDto commodityOperatorSortReqDto);

    /**
     * erp端商品列表
     * @param commodityStockReqDto
     * @return
     */
    CommodityListRespDto stockInComondityList(CommodityStockReqDto commodityStockReqDto);
}
