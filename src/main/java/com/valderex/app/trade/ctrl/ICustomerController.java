/*
 * Declares nineteen endpoint methods returning RestResponse; all but getAreaList take exactly one
 * request DTO. Several DTO types are shared. CustomerDetailReqDto serves both an exact and a fuzzy
 * detail query. CustomerDetailByOrgIdReqDto serves two by-org detail methods.
 * CustomerRebateDeleteReqDto serves deleteRebate and isDeleteRebate. Changing any of these types
 * therefore changes every method that takes it.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.customer.CustomerAddReqDto;
import com.valderex.app.trade.dto.customer.CustomerCreditsChangeLogQueryReqDto;
import com.valderex.app.trade.dto.customer.CustomerDetailByOrgIdReqDto;
import com.valderex.app.trade.dto.customer.CustomerDetailReqDto;
import com.valderex.app.trade.dto.customer.CustomerIdsReqDto;
import com.valderex.app.trade.dto.customer.CustomerModifyReqDto;
import com.valderex.app.trade.dto.customer.CustomerQueryByOrgIdReqDto;
import com.valderex.app.trade.dto.customer.CustomerQueryBySalesReqDto;
import com.valderex.app.trade.dto.customer.CustomerQueryReqDto;
import com.valderex.app.trade.dto.customer.CustomerRebateDeleteReqDto;
import com.valderex.app.trade.dto.customer.CustomerSalesReqDto;
import com.valderex.app.trade.dto.customer.CustomerStatusReqDto;
import com.valderex.app.trade.dto.customer.CustomerUpdateCreditsFiexedReqDto;
import com.valderex.app.trade.dto.customer.SupplierBingdingStatusReqDto;
import com.valderex.app.trade.dto.customer.SupplierQueryByDealerReqDto;

/**
 * 客户管理接口
 */
public interface ICustomerController {

    RestResponse saveCustomer(CustomerAddReqDto customerAddReqDto);

    RestResponse updateCustomer(CustomerModifyReqDto customerModifyReqDto);

    RestResponse queryCustomerDetailDto(CustomerDetailReqDto customerDetailReqDto);

    RestResponse queryCustomerDetailByOrgId(CustomerDetailByOrgIdReqDto customerDetailByOrgIdReqDto);

    RestResponse getSalesOrgId(CustomerSalesReqDto customerSalesReqDto);

    RestResponse queryCustomerDetailFuzzyDto(CustomerDetailReqDto customerDetailReqDto);

    /**
     * The parameter is named customerQueryReqDto, but its type is CustomerQueryBySalesReqDto, not
     * the CustomerQueryReqDto that getCustomerFuzzyList takes.
     */
    RestResponse getCustomerList(CustomerQueryBySalesReqDto customerQueryReqDto);

    RestResponse getCustomerFuzzyList(CustomerQueryReqDto customerQueryReqDto);

    RestResponse getCustomerFuzzyListByOrgId(CustomerQueryByOrgIdReqDto dto);

    RestResponse updateStatus(CustomerStatusReqDto customerStatusReqDto);

    RestResponse updateCreditsFixed(CustomerUpdateCreditsFiexedReqDto dto);

    RestResponse getCreditsListByCustomerId(CustomerCreditsChangeLogQueryReqDto dto);

    RestResponse getSupplierListByDealer(SupplierQueryByDealerReqDto dto);

    RestResponse updateBindingStatus(SupplierBingdingStatusReqDto dto);

    RestResponse deleteRebate(CustomerRebateDeleteReqDto customerRebateDeleteReqDto);

    /**
     * Takes the same DTO as deleteRebate, so a caller can send one payload to both; the interface
     * imposes no order between the two calls.
     */
    RestResponse isDeleteRebate(CustomerRebateDeleteReqDto customerRebateDeleteReqDto);

    RestResponse getCustomerListByIds(CustomerIdsReqDto customerIdsReqDto);

    /**
     * This is the only method in the interface with no parameter.
     */
    RestResponse getAreaList();

    /**
     * Takes the same parameter type as queryCustomerDetailByOrgId, so both accept identical
     * request fields.
     */
    RestResponse getCustomerDetailByOrgId(CustomerDetailByOrgIdReqDto customerDetailByOrgIdReqDto);
}
