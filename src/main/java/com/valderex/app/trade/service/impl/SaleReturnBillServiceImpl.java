/*
 * Lists and details sales-return stock documents, enriching them with data from the linked sales
 * document and the shop. getPageList queries stock documents of business type 5, then loads each
 * row's associated document and shop name; any missing link throws CommonBusinessRuntimeException
 * and aborts the whole page. getBillDetail loads the return and its associated outbound document,
 * computes the non-gift share of the outbound value, and applies that share to each returned
 * line's price to get its refund. getShopName is shared by both and throws for a null shop id or a
 * failed lookup.
 */
package com.valderex.app.trade.service.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.user.api.query.IUserQueryApi;
import com.dtyunxi.yundt.center.user.eo.UserShopEo;
import com.dtyunxi.yundt.commons.exception.CommonBusinessRuntimeException;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;
import com.valderex.app.trade.dto.saleReturn.SaleReturnBillDetailItemDto;
import com.valderex.app.trade.dto.saleReturn.SaleReturnBillDetailReqDto;
import com.valderex.app.trade.dto.saleReturn.SaleReturnBillDetailRespDto;
import com.valderex.app.trade.dto.saleReturn.SaleReturnBillListDto;
import com.valderex.app.trade.dto.saleReturn.SaleReturnBillListReqDto;
import com.valderex.app.trade.dto.saleReturn.SaleReturnBillListRespDto;
import com.valderex.app.trade.service.ISaleReturnBillService;
import com.valderex.center.management.api.query.IStockQueryApi;
import com.valderex.center.management.dto.StockOutOrInDto;
import com.valderex.center.management.dto.request.StockOutOrInQueryDto;
import com.valderex.center.management.eo.StockOutOrInEo;
import com.valderex.center.management.eo.StockOutOrInInfoEo;

import java.math.BigDecimal;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SaleReturnBillServiceImpl implements ISaleReturnBillService {

    @Resource
    private IStockQueryApi stockQueryApi;

    @Autowired
    private IUserQueryApi userQueryApi;

    @Override
    public SaleReturnBillListRespDto getPageList(SaleReturnBillListReqDto saleReturnBillListReqDto) {
        SaleReturnBillListRespDto saleReturnBillListRespDto = new SaleReturnBillListRespDto();
        //组装请求参数
        StockOutOrInQueryDto stockOutOrInQueryDto = new StockOutOrInQueryDto();
        // Request properties are copied by name onto the query, and the business type is set
        // afterwards, so it overrides any value copied from the request.
        BeanUtils.copyProperties(saleReturnBillListReqDto, stockOutOrInQueryDto);
        stockOutOrInQueryDto.setBusiType(5);
        //查询中心
        PageInfo<StockOutOrInEo> pageInfo = (PageInfo) stockQueryApi.queryStockOutOrIn(stockOutOrInQueryDto).getData();
        List<StockOutOrInEo> list = null;
        //处理中心响应结果
        if (null == pageInfo) {
            return null;
        }
        list = pageInfo.getList();
        // An empty page returns null, not an empty response, so callers see "no returns" the same
        // way as missing data.
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        //分页结果处理
        List<SaleReturnBillListDto> saleReturnBillListDtos = Lists.newArrayList();
        SaleReturnBillListDto saleReturnBillListDto = null;
        for (StockOutOrInEo s : list) {
            saleReturnBillListDto = new SaleReturnBillListDto();
            BeanUtils.copyProperties(s, saleReturnBillListDto);
            // Every row must link to a sales document. One row without a link aborts the whole
            // page with an exception.
            if (null == s.getAssociateId()) {
                throw new CommonBusinessRuntimeException(String.valueOf(500), "销售退货单关联销售单id不存在");
            }
            StockOutOrInDto stockOutOrInDto = (StockOutOrInDto) this.stockQueryApi.loadStockOutOrIn(s.getAssociateId()).getData();
            if (null == stockOutOrInDto) {
                throw new CommonBusinessRuntimeException(String.valueOf(500), "销售退货单关联销售单不存在");
            }
            // The total amount shown is the associated sales document's, not the return's own, as
            // text; a null amount stays null.
            saleReturnBillListDto.setItemTotalAmount(stockOutOrInDto.getItemTotalAmount() != null ? String.valueOf(stockOutOrInDto.getItemTotalAmount()) : null);
            saleReturnBillListDto.setShopName(this.getShopName(s.getShopId()));
            saleReturnBillListDtos.add(saleReturnBillListDto);
        }
        saleReturnBillListRespDto.setList(saleReturnBillListDtos);
        // Page metadata is copied explicitly from the stock page.
        saleReturnBillListRespDto.setPageNum(pageInfo.getPageNum());
        saleReturnBillListRespDto.setPageSize(pageInfo.getPageSize());
        saleReturnBillListRespDto.setPages(pageInfo.getPages());
        saleReturnBillListRespDto.setTotal(pageInfo.getTotal());
        return saleReturnBillListRespDto;
    }

    @Override
    public SaleReturnBillDetailRespDto getBillDetail(SaleReturnBillDetailReqDto saleReturnBillDetailReqDto) {
        SaleReturnBillDetailRespDto saleReturnBillDetailRespDto = new SaleReturnBillDetailRespDto();
        // The return is loaded by the requested id; a missing return throws instead of returning
        // null.
        StockOutOrInDto stockOutOrInDto = (StockOutOrInDto) this.stockQueryApi.loadStockOutOrIn(saleReturnBillDetailReqDto.getId()).getData();
        if (null == stockOutOrInDto) {
            throw new CommonBusinessRuntimeException(String.valueOf(500), "该销售退货单不存在");
        }
        BeanUtils.copyProperties(stockOutOrInDto, saleReturnBillDetailRespDto);
        saleReturnBillDetailRespDto.setItemTotalAmount(String.valueOf(stockOutOrInDto.getItemTotalAmount()));
        saleReturnBillDetailRespDto.setShopName(this.getShopName(stockOutOrInDto.getShopId()));
        //查询子单列表，并计算总折扣
        List<SaleReturnBillDetailItemDto> saleReturnBillDetailItemDtos = Lists.newArrayList();
        SaleReturnBillDetailItemDto saleReturnBillDetailItemDto = null;
        BigDecimal allItemPrice = new BigDecimal(0);
        BigDecimal nonGiftItemPrice = new BigDecimal(0);
        /*计算本退货单成交额在原出货单中的价格总和以及非赠品的商品价格总和*/
        StockOutOrInDto stockOutDto = (StockOutOrInDto) this.stockQueryApi.loadStockOutOrIn(stockOutOrInDto.getAssociateId()).getData();
        if (null == stockOutDto) {
            throw new CommonBusinessRuntimeException(String.valueOf(500), "该销售退货单关联出货单不存在");
        }
        List<StockOutOrInInfoEo> stockOutInfoEos = stockOutDto.getOutOrInInfoEos();
        if (CollectionUtils.isNotEmpty(stockOutInfoEos)) {
            for (StockOutOrInInfoEo stockOutOrInInfoEo : stockOutInfoEos) {
                // Lines without a price add to neither sum. Each priced line adds price times
                // quantity to allItemPrice, and lines with isGifts 0 also add it to
                // nonGiftItemPrice. For example, a non-gift line of 10 × 8 and a gift line of 5 ×
                // 4 give 100 and 80.
                if (stockOutOrInInfoEo.getItemPrice() != null && !stockOutOrInInfoEo.getItemPrice().toString().equals("")) {
                    allItemPrice = allItemPrice.add(stockOutOrInInfoEo.getItemPrice().multiply(stockOutOrInInfoEo.getOutOrInNum()));
                    if (stockOutOrInInfoEo.getIsGifts() == 0) {
                        nonGiftItemPrice = nonGiftItemPrice.add(stockOutOrInInfoEo.getItemPrice().multiply(stockOutOrInInfoEo.getOutOrInNum()));

                    }
                }
            }
        }
        // Proportion is the non-gift share of the original outbound value, to 4 places with
        // HALF_UP rounding. For example, 80 / 100 gives 0.8000. If allItemPrice is zero, for
        // instance when there are no priced lines, the proportion is taken as 1.
        BigDecimal proportion = allItemPrice.signum() == 0 ? BigDecimal.ONE : nonGiftItemPrice.divide(allItemPrice, 4, 4);
        // Each returned line's refund is its price times the proportion times the returned
        // quantity, rounded half-up to 2 places. For example, 12.50 × 0.8000 × 3 gives 30.00.
        if (CollectionUtils.isNotEmpty(stockOutOrInDto.getOutOrInInfoEos())) {
            for (StockOutOrInInfoEo s : stockOutOrInDto.getOutOrInInfoEos()) {
                saleReturnBillDetailItemDto = new SaleReturnBillDetailItemDto();
                BeanUtils.copyProperties(s, saleReturnBillDetailItemDto);
                // Null prices and line totals stay null rather than becoming text.
                saleReturnBillDetailItemDto.setItemPrice(s.getItemPrice() != null ? String.valueOf(s.getItemPrice()) : null);
                saleReturnBillDetailItemDto.setItemTotalPrice(s.getItemTotalPrice() != null ? String.valueOf(s.getItemTotalPrice()) : null);
                if (s.getItemPrice() != null && !s.getItemPrice().toString().trim().equals("")) {
                    //总退货款为单价*非赠品的物品在成交额中占比*退货数量
                    saleReturnBillDetailItemDto.setTotalReturePrice(String.valueOf(s.getItemPrice().multiply(proportion).multiply(s.getOutOrInNum()).setScale(2, 4)));
                } else {
                    saleReturnBillDetailItemDto.setTotalReturePrice(null);
                }
                saleReturnBillDetailItemDtos.add(saleReturnBillDetailItemDto);
            }
        }
        saleReturnBillDetailRespDto.setSaleReturnBillDetailItemDtos(saleReturnBillDetailItemDtos);
        return saleReturnBillDetailRespDto;
    }

    private String getShopName(Long shopId) {
        // A null shop id is rejected before any remote call.
        if (shopId == null) {
            throw new CommonBusinessRuntimeException(String.valueOf(500), "销售退货单未绑定门店");
        }
        ResponseDto<UserShopEo> responseDto = this.userQueryApi.loadUserShop(shopId);
        // A non-SUCCESS result and a missing shop both throw the same exception.
        if ("SUCCESS".equals(responseDto.getResult()) && null != responseDto.getData()) {
            UserShopEo userShopEo = (UserShopEo) responseDto.getData();
            return userShopEo.getName();
        } else {
            throw new CommonBusinessRuntimeException(String.valueOf(500), "经销商门店不存在");
        }
    }
}
