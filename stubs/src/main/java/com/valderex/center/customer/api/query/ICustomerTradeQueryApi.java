package com.valderex.center.customer.api.query;

import com.dtyunxi.dto.ResponseDto;
import com.github.pagehelper.PageInfo;
import com.valderex.center.customer.dto.CustomerIdsDto;
import com.valderex.center.customer.dto.CustomerQueryByDealerDto;
import com.valderex.center.customer.dto.CustomerQueryByOrgIdDto;
import com.valderex.center.customer.dto.CustomerQueryBySalesDto;
import com.valderex.center.customer.dto.CustomerSalesDto;
import com.valderex.center.customer.dto.CustomerTradePriceDto;
import com.valderex.center.customer.dto.PriceShowCustomerInfoDto;
import com.valderex.center.customer.dto.SupplierQueryByDealerDto;
import com.valderex.center.customer.eo.CustomerPriceEo;
import com.valderex.center.customer.eo.CustomerTradeEo;

import java.util.List;

/**
 * Stand-in for the customer centre's trade customer reads.
 */
public interface ICustomerTradeQueryApi {

    /** The customer; no data when there is none. */
    ResponseDto<CustomerTradeEo> queryCustomerDetailDto(Long id);

    ResponseDto<List<CustomerPriceEo>> getCustomerIdsByPriceId(Long priceId);

    /** The customers whose ids are in the comma-joined list. */
    ResponseDto<List<PriceShowCustomerInfoDto>> getCusomerInfoByList(String ids);

    /** The customer with its price and rebate policy links; no data when there is none. */
    ResponseDto<CustomerSalesDto> queryCustomerDetailDtoBySales(Long id);

    ResponseDto<PageInfo<CustomerTradeEo>> getCustomerListBySales(CustomerQueryBySalesDto customerQueryBySalesDto);

    ResponseDto<PageInfo<CustomerTradeEo>> getCustomerFuzzyListByOrgId(CustomerQueryByOrgIdDto customerQueryByOrgIdDto);

    ResponseDto<PageInfo<CustomerTradeEo>> getCustomerListByDealer(CustomerQueryByDealerDto customerQueryByDealerDto);

    ResponseDto<PageInfo<CustomerTradeEo>> getCustomerListByIds(CustomerIdsDto customerIdsDto);

    ResponseDto<PageInfo<CustomerTradeEo>> getSupplierListByDealer(SupplierQueryByDealerDto supplierQueryByDealerDto);

    /** The org's trade customers (of the tenant) made from the platform customer. */
    ResponseDto<List<CustomerTradeEo>> checkCustomerIsExist(Long mgntCustomerId, Long tenantId, Long orgId);

    /** The tenant's trade customers with the code. */
    ResponseDto<List<CustomerTradeEo>> checkCustomerIsExist(String customerCode, Long tenantId);

    /** The org's (any org's, when none is given) trade customer of the platform customer; no data when there is none. */
    ResponseDto<CustomerTradeEo> getCustomerByOrgIdAndMgntCustomerId(Long orgId, Long mgntCustomerId);

    /** The trade customers (one per seller org) made from the platform customer. */
    ResponseDto<List<CustomerTradeEo>> getSalesOrgId(Long mgntCustomerId);

    /** The org's (and tenant's) trade customer with the code; no data when there is none. */
    ResponseDto<CustomerTradeEo> getCustomerDetailByCustomerCode(String customerCode, Long tenantId, Long orgId);

    /** The customers linked to each of the policies, one row per link. */
    ResponseDto<List<CustomerTradePriceDto>> getCustomerNameByPriceId(List<Long> priceIds);
}
