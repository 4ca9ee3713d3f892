/*
 * Declares six endpoint methods returning RestResponse, matching the customer-level interface
 * method for method, with one distinct request DTO type per method.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.customer.CustomerTypeAddReqDto;
import com.valderex.app.trade.dto.customer.CustomerTypeDetailReqDto;
import com.valderex.app.trade.dto.customer.CustomerTypeModifyReqDto;
import com.valderex.app.trade.dto.customer.CustomerTypeQueryByOrgIdReqDto;
import com.valderex.app.trade.dto.customer.CustomerTypeQueryReqDto;
import com.valderex.app.trade.dto.customer.CustomerTypeStatusReqDto;

/**
 * 客户分类管理接口
 */
public interface ICustomerTypeController {

    RestResponse saveCustomerType(CustomerTypeAddReqDto customerTypeAddReqDto);

    RestResponse updateCustomerType(CustomerTypeModifyReqDto customerTypeModifyReqDto);

    RestResponse queryCustomerTypeDetailDto(CustomerTypeDetailReqDto customerTypeDetailReqDto);

    /**
     * Pairs with getCustomerTypeList. The by-org query and the general query take different DTO
     * types, so their filter fields stay separate.
     */
    RestResponse getCustomerTypeListByOrgId(CustomerTypeQueryByOrgIdReqDto reqDto);

    RestResponse getCustomerTypeList(CustomerTypeQueryReqDto customerTypeQueryReqDto);

    RestResponse updateStatus(CustomerTypeStatusReqDto customerTypeStatusReqDto);
}
