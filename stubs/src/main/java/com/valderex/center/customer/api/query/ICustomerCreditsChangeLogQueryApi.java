package com.valderex.center.customer.api.query;

import com.dtyunxi.dto.ResponseDto;
import com.github.pagehelper.PageInfo;
import com.valderex.center.customer.dto.CustomerCreditsChangeLogQueryDto;
import com.valderex.center.customer.eo.CustomerCreditsChangeLogEo;

/**
 * Stand-in for the customer centre's reads of the credit changes of trade customers.
 */
public interface ICustomerCreditsChangeLogQueryApi {

    ResponseDto<PageInfo<CustomerCreditsChangeLogEo>> getCustomerCreditsChangeLogList(CustomerCreditsChangeLogQueryDto customerCreditsChangeLogQueryDto);
}
