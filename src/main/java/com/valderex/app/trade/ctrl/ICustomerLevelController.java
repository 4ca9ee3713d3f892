/*
 * Declares six endpoint methods returning RestResponse, each taking its own request DTO type; no
 * type is shared between methods.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.customer.CustomerLevelAddReqDto;
import com.valderex.app.trade.dto.customer.CustomerLevelDetailReqDto;
import com.valderex.app.trade.dto.customer.CustomerLevelModifyReqDto;
import com.valderex.app.trade.dto.customer.CustomerLevelQueryByOrgIdReqDto;
import com.valderex.app.trade.dto.customer.CustomerLevelQueryReqDto;
import com.valderex.app.trade.dto.customer.CustomerLevelStatusReqDto;

/**
 * 客户等级管理接口
 */
public interface ICustomerLevelController {

    RestResponse saveCustomerLevel(CustomerLevelAddReqDto customerLevelAddReqDto);

    RestResponse updateCustomerLevel(CustomerLevelModifyReqDto customerLevelModifyReqDto);

    RestResponse queryCustomerLevelDetailDto(CustomerLevelDetailReqDto customerLevelDetailReqDto);

    /**
     * Two list queries exist. This one takes CustomerLevelQueryByOrgIdReqDto and
     * getCustomerLevelList takes CustomerLevelQueryReqDto, so a filter added to one does not reach
     * the other.
     */
    RestResponse getCustomerLevelListByOrgId(CustomerLevelQueryByOrgIdReqDto reqDto);

    RestResponse getCustomerLevelList(CustomerLevelQueryReqDto customerLevelQueryReqDto);

    RestResponse updateStatus(CustomerLevelStatusReqDto customerLevelStatusReqDto);
}
