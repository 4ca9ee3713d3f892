package com.valderex.center.customer.api.query;

import com.dtyunxi.dto.ResponseDto;
import com.github.pagehelper.PageInfo;
import com.valderex.center.customer.dto.CustomerLevelCheckCodeDto;
import com.valderex.center.customer.dto.CustomerLevelCheckNameDto;
import com.valderex.center.customer.dto.CustomerLevelQueryByOrgIdDto;
import com.valderex.center.customer.dto.CustomerLevelQueryDto;
import com.valderex.center.customer.eo.CustomerLevelEo;

import java.util.List;

/**
 * Stand-in for the customer centre's customer level reads.
 */
public interface ICustomerLevelQueryApi {

    /** The level; no data when there is none. */
    ResponseDto<CustomerLevelEo> queryCustomerLevelDetailDto(Long id);

    ResponseDto<PageInfo<CustomerLevelEo>> getCustomerLevelList(CustomerLevelQueryDto dto);

    ResponseDto<List<CustomerLevelEo>> getCustomerLevelListByOrgId(CustomerLevelQueryByOrgIdDto dto);

    ResponseDto<List<CustomerLevelEo>> checkCustomerLevelCode(CustomerLevelCheckCodeDto dto);

    ResponseDto<List<CustomerLevelEo>> checkCustomerLevelName(CustomerLevelCheckNameDto dto);
}
