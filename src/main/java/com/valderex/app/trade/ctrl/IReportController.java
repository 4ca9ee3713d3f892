/*
 * Declares the report queries: customer balance, discount detail, procurement, sale, order
 * present, storage and in/out storage. Each takes a report-specific page request and answers with
 * a RestResponse. Storage and in/out storage also have export methods, which reuse the page
 * request type and take the servlet response.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.report.customerBalance.CustomerBalancePageReqDto;
import com.valderex.app.trade.dto.report.discount.DiscountDetailPageReqDto;
import com.valderex.app.trade.dto.report.orderPresent.OrderPresentPageReqDto;
import com.valderex.app.trade.dto.report.procurement.ProcurementPageReqDto;
import com.valderex.app.trade.dto.report.sale.SalePageReqDto;
import com.valderex.app.trade.dto.report.storage.InOutStoragePageReqDto;
import com.valderex.app.trade.dto.report.storage.StoragePageReqDto;

import javax.servlet.http.HttpServletResponse;

/**
 * Endpoints of the reports.
 */
public interface IReportController {

    /**
     * Every report method takes its own request type, so filters for one report do not leak into
     * another.
     */
    RestResponse getCustomerBalancePageList(CustomerBalancePageReqDto customerBalancePageReqDto);

    RestResponse getDiscountDetailPageList(DiscountDetailPageReqDto discountDetailPageReqDto);

    RestResponse getProcurementPageList(ProcurementPageReqDto procurementPageReqDto);

    RestResponse getSalePageList(SalePageReqDto salePageReqDto);

    RestResponse getOrderPresentPageList(OrderPresentPageReqDto orderPresentPageReqDto);

    RestResponse getStoragePageList(StoragePageReqDto storagePageReqDto);

    /**
     * Reuses the storage page request above, so a listed page and its export can be driven by the
     * same filter object.
     */
    RestResponse exportStoragePageList(StoragePageReqDto storagePageReqDto, HttpServletResponse response);

    RestResponse getInorOutStoragePageList(InOutStoragePageReqDto inOutStoragePageReqDto);

    /**
     * Paired with the in/out storage page query above in the same way the storage export is paired
     * with its list.
     */
    RestResponse exportInorOutStoragePageList(InOutStoragePageReqDto inOutStoragePageReqDto, HttpServletResponse response);
}
