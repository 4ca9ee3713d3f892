package com.valderex.app.trade.service;

import com.valderex.app.trade.dto.report.customerBalance.CustomerBalancePageReqDto;
import com.valderex.app.trade.dto.report.customerBalance.CustomerBalancePageRespDto;
import com.valderex.app.trade.dto.report.discount.DiscountDetailPageReqDto;
import com.valderex.app.trade.dto.report.discount.DiscountDetailPageRespDto;
import com.valderex.app.trade.dto.report.orderPresent.OrderPresentBasePageRespDto;
import com.valderex.app.trade.dto.report.orderPresent.OrderPresentPageReqDto;
import com.valderex.app.trade.dto.report.procurement.ProcurementBasePageRespDto;
import com.valderex.app.trade.dto.report.procurement.ProcurementPageReqDto;
import com.valderex.app.trade.dto.report.sale.SalePageReqDto;
import com.valderex.app.trade.dto.report.sale.SalePageRespDto;
import com.valderex.app.trade.dto.report.storage.InOutStoragePageReqDto;
import com.valderex.app.trade.dto.report.storage.InOutStoragePageRespDto;
import com.valderex.app.trade.dto.report.storage.StoragePageReqDto;
import com.valderex.app.trade.dto.report.storage.StoragePageRespDto;

/**
 * 报表服务
 */
public interface IReportService {

    /**
     * 客户余额列表
     * @param dto
     * @return
     */
    CustomerBalancePageRespDto getCustomerBalancePageList(CustomerBalancePageReqDto dto);

    /**
     * 客户优惠明细分页列表
     * @param dto
     * @return
     */
    DiscountDetailPageRespDto getDiscountDetailPageList(DiscountDetailPageReqDto dto);

    /**
     * 商品采购分页列表
     * @param dto
     * @return
     */
    ProcurementBasePageRespDto getProcurementPageList(ProcurementPageReqDto dto);

    /**
     * 商品销售分页列表
     * @param dto
     * @return
     */
    SalePageRespDto getSalePageList(SalePageReqDto dto);

    /**
     * 促销商品销售
     * @param dto
     * @return
     */
    OrderPresentBasePageRespDto getOrderPresentPageList(OrderPresentPageReqDto dto);

    /**
     * 供应商当前库存
     * @param dto
     * @return
     */
    StoragePageRespDto getStoragePageList(StoragePageReqDto dto);

    /**
     * 进销存报表
     * @param dto
     * @return
     */
    InOutStoragePageRespDto getInOutStoragePageList(InOutStoragePageReqDto dto);
}
