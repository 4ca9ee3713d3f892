/*
 * Declares twelve endpoint methods returning RestResponse. Most take one request DTO, and
 * pageQueryItemWithActivity and queryItemSkuByClient share ItemWithActivityQueryReqDto.
 * uploadItems takes a file path string and a tenant id, and downLoadFile takes only the servlet
 * response.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.item.ItemAddReqDto;
import com.valderex.app.trade.dto.item.ItemInitReqDto;
import com.valderex.app.trade.dto.item.ItemModifyReqDto;
import com.valderex.app.trade.dto.item.ItemModifyStatusReqDto;
import com.valderex.app.trade.dto.item.ItemPageQueryReqDto;
import com.valderex.app.trade.dto.item.ItemQueryDetailReqDto;
import com.valderex.app.trade.dto.item.ItemSkuPageQueryReqDto;
import com.valderex.app.trade.dto.item.ProductQueryReqDto;
import com.valderex.app.trade.dto.item.operator.ItemWithActivityQueryReqDto;

import javax.servlet.http.HttpServletResponse;

/**
 * Endpoints of ItemController.
 */
public interface IItemController {

    RestResponse pageQueryItemWithActivity(ItemWithActivityQueryReqDto itemWithActivityQueryReqDto);

    RestResponse pageQueryItemSku(ItemSkuPageQueryReqDto itemSkuPageQueryReqDto);

    RestResponse queryItemSkuByClient(ItemWithActivityQueryReqDto itemWithActivityQueryReqDto);

    RestResponse queryProductListByParam(ProductQueryReqDto productQueryReqDto);

    RestResponse initItem(ItemInitReqDto itemInitReqDto);

    RestResponse addItem(ItemAddReqDto itemAddReqDto);

    RestResponse pageQueryItem(ItemPageQueryReqDto itemPageQueryReqDto);

    RestResponse modifyItem(ItemModifyReqDto itemModifyReqDto);

    RestResponse queryItemById(ItemQueryDetailReqDto itemQueryDetailReqDto);

    RestResponse modifyItemStatus(ItemModifyStatusReqDto itemModifyStatusReqDto);

    /**
     * The file is identified by a String path, not by uploaded content, and tenantId is boxed, so
     * either argument may arrive null.
     */
    RestResponse uploadItems(String filePath, Long tenantId);

    /**
     * Receives the HttpServletResponse, so an implementation can write the file to the response
     * stream as well as return a RestResponse.
     */
    RestResponse downLoadFile(HttpServletResponse response);
}
