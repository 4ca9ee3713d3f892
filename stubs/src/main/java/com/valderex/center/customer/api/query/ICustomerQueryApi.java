package com.valderex.center.customer.api.query;

import com.dtyunxi.dto.ResponseDto;
import com.github.pagehelper.PageInfo;
import com.valderex.center.customer.dto.CustomerQueryBySalesDto;
import com.valderex.center.customer.eo.CustomerEo;

import java.util.List;

/**
 * Stand-in for the customer centre's platform customer reads.
 */
public interface ICustomerQueryApi {

    /** The platform customer; no data when there is none. */
    ResponseDto<CustomerEo> queryCustomerDetailDto(Long id);

    ResponseDto<PageInfo<CustomerEo>> getCustomerFuzzyList(CustomerQueryBySalesDto customerQueryBySalesDto);

    /** The platform customer of the org; no data when there is none. */
    ResponseDto<CustomerEo> getCustomerByOrgId(Long orgId);

    ResponseDto<List<CustomerEo>> getCustomerBySocialCreditCode(String socialCreditCode);
}
