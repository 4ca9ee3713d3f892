/*
 * Declares fourteen endpoint methods returning RestResponse. Besides price paging, detail, add,
 * modify and status change, it takes generic base DTOs for catalog, self-lifting and address
 * lookups. It also offers an export that receives the servlet response, and overloads importItem
 * with a path-plus-tenant form and a raw request-and-response form.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.BaseRequestDto;
import com.valderex.app.trade.dto.OrgRequestDto;
import com.valderex.app.trade.dto.TenantIdRequestDto;
import com.valderex.app.trade.dto.price.PriceAddReqDto;
import com.valderex.app.trade.dto.price.PriceCkeckReqDto;
import com.valderex.app.trade.dto.price.PriceDetailReqDto;
import com.valderex.app.trade.dto.price.PriceListByParamReqDto;
import com.valderex.app.trade.dto.price.PriceListReqDto;
import com.valderex.app.trade.dto.price.PriceModifyStatusReqDto;
import com.valderex.app.trade.dto.price.PriceUpdateReqDto;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Endpoints of PriceController (the mappings are on the controller).
 */
public interface IPriceController {

    RestResponse getPageList(PriceListReqDto priceListReqDto);

    RestResponse getPageListByParam(PriceListByParamReqDto listByParamReqDto);

    RestResponse modifyPrice(PriceUpdateReqDto priceUpdateReqDto);

    RestResponse getPriceDetail(PriceDetailReqDto priceDetailReqDto);

    RestResponse modifyPriceStatus(PriceModifyStatusReqDto priceModifyStatusReqDto);

    RestResponse addPrice(PriceAddReqDto priceAddReqDto);

    RestResponse findOrgList();

    RestResponse getValidCatalogList(TenantIdRequestDto tenantIdRequestDto);

    RestResponse getSelfLifting(BaseRequestDto requestDto);

    RestResponse getLiftGoodsAdress(OrgRequestDto orgRequestDto);

    /**
     * Shares PriceListReqDto with getPageList, so the export accepts the same filter fields as the
     * paged list.
     */
    RestResponse exportPriceList(PriceListReqDto priceListReqDto, HttpServletResponse response);

    RestResponse importItem(String filePath, Long tenantId);

    /**
     * Overloads the path-based importItem. This form receives the raw HttpServletRequest, so its
     * input is read from the request rather than from typed parameters.
     */
    RestResponse importItem(HttpServletRequest request, HttpServletResponse response);

    RestResponse checkPriceIsContainItem(PriceCkeckReqDto priceCkeckReqDto);
}
