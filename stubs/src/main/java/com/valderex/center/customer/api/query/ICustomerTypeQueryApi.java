package com.valderex.center.customer.api.query;

import com.dtyunxi.dto.ResponseDto;
import com.github.pagehelper.PageInfo;
import com.valderex.center.customer.dto.CustomerTypeCheckCodeDto;
import com.valderex.center.customer.dto.CustomerTypeCheckNameDto;
import com.valderex.center.customer.dto.CustomerTypeQueryByOrgIdDto;
import com.valderex.center.customer.dto.CustomerTypeQueryDto;
import com.valderex.center.customer.eo.CustomerTypeEo;

import java.util.List;

/**
 * Stand-in for the customer centre's customer type reads.
 */
public interface ICustomerTypeQueryApi {

    /** The type; no data when there is none. */
    ResponseDto<CustomerTypeEo> queryCustomerTypeDetailDto(Long id);

    ResponseDto<PageInfo<CustomerTypeEo>> getCustomerTypeList(CustomerTypeQueryDto dto);

    ResponseDto<List<CustomerTypeEo>> getCustomerTypeListByOrgId(CustomerTypeQueryByOrgIdDto dto);

    ResponseDto<List<CustomerTypeEo>> checkCustomerTypeCode(CustomerTypeCheckCodeDto dto);

    ResponseDto<List<CustomerTypeEo>> checkCustomerTypeName(CustomerTypeCheckNameDto dto);
}
