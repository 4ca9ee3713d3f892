/*
 * Declares mall price management: paged and parameterised listing, single edits, detail lookup,
 * batch status change and creation of prices, plus lookups of customer organisations, valid
 * catalogs and goods-lifting addresses. Export comes in two forms, both driven by the same list
 * request used for paging: Excel row DTOs or a URL string. Import works from a file name per
 * tenant.
 */
package com.valderex.app.trade.service;

import com.valderex.app.trade.dto.OrgRequestDto;
import com.valderex.app.trade.dto.TenantIdRequestDto;
import com.valderex.app.trade.dto.price.CatalogListRespDto;
import com.valderex.app.trade.dto.price.LiftGoodsAddressDto;
import com.valderex.app.trade.dto.price.PriceAddReqDto;
import com.valderex.app.trade.dto.price.PriceCkeckReqDto;
import com.valderex.app.trade.dto.price.PriceDetailReqDto;
import com.valderex.app.trade.dto.price.PriceDetailRespDto;
import com.valderex.app.trade.dto.price.PriceListByParamReqDto;
import com.valderex.app.trade.dto.price.PriceListReqDto;
import com.valderex.app.trade.dto.price.PriceListRespDto;
import com.valderex.app.trade.dto.price.PriceModifyStatusReqDto;
import com.valderex.app.trade.dto.price.PriceOrgRespDto;
import com.valderex.app.trade.dto.price.PriceUpdateReqDto;
import com.valderex.app.trade.excel.dto.PriceExcelDto;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 描述:商城价格管理service
 */
public interface IPriceService {

    /**
     * 描述:商城价格管理分页列表
     */
    PriceListRespDto getPageList (PriceListReqDto priceListReqDto);

    /**
     * 描述:根据参数查询商城价格管理列表
     */
    PriceListRespDto getPageListByParam(PriceListByParamReqDto priceListByParamReqDto);


    /**
     * 描述:商城单笔价格编辑
     */
    void updatePrice (PriceUpdateReqDto priceUpdateReqDto);

    /**
     * 描述:商城价格查看明细信息
     */
    PriceDetailRespDto getPriceDetail (PriceDetailReqDto priceDetailReqDto);

    /**
     * 描述:商城价格管理批量下线
     */
    void updatePriceStatus(PriceModifyStatusReqDto priceModifyStatusReqDto);

    /**
     * 描述:商城价格新增
     */
    String addPrice(PriceAddReqDto priceSaveReqDto);

    /**
     * 描述:客户组织列表(如需要请先进行赋权)
     */
    List<PriceOrgRespDto> findOrgList();

    /**
     * Has no parameters and no result, so the caller does not choose which prices are scanned.
     */
    void scanInvalidPrice();

    /**
     * 有效目录列表
     *
     * @param requestDto
     * @return
     */
    List<CatalogListRespDto> getValidCatalogList(TenantIdRequestDto requestDto);

    /**
     * Checks a list of price ids and reports the outcome only as a boolean.
     */
    boolean checkPriceList(List<Long> priceIds);

    /**
     * Looks up goods-lifting addresses for the organisation carried in the request.
     */
    List<LiftGoodsAddressDto> getLiftGoodsAddress(OrgRequestDto dto);

    /**
     * Builds export rows from the same list request that the paged query takes.
     */
    List<PriceExcelDto> getPriceExcelDtos(PriceListReqDto priceListReqDto);

    /**
     * Takes the same list request but returns the export as a URL string instead of rows.
     */
    String getExcelUrl(PriceListReqDto priceListReqDto);

    /**
     * Imports by file name rather than file content, scoped to one tenant id.
     */
    void importPriceExcel(String fileName, Long tenantId);

    /**
     * Writes the download through the given servlet response instead of returning data.
     */
    void downLoadItemFile(HttpServletRequest request, HttpServletResponse response) ;

    /**
     * Checks the price items in the request and returns nothing.
     */
    void checkPriceItem(PriceCkeckReqDto priceCkeckReqDto);
}
