package com.valderex.center.customer.api.query;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.center.customer.dto.PriceShowCustomerInfoDto;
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
}
