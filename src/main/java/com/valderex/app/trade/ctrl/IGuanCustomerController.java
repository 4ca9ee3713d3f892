/*
 * Declares six endpoint methods returning RestResponse, each with a distinct DTO type. Alongside
 * list, detail, add, update and delete sits a print call with its own GuanPrintIouReqDto.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.customer.GuanCustomerAddReqDto;
import com.valderex.app.trade.dto.customer.GuanCustomerDeleteReqDto;
import com.valderex.app.trade.dto.customer.GuanCustomerDetailReqDto;
import com.valderex.app.trade.dto.customer.GuanCustomerQueryReqDto;
import com.valderex.app.trade.dto.customer.GuanCustomerUpdateReqDto;
import com.valderex.app.trade.dto.customer.GuanPrintIouReqDto;

/**
 * 经营管家---客户管理接口
 */
public interface IGuanCustomerController {

    RestResponse queryGuanCustomerList(GuanCustomerQueryReqDto guanCustomerQueryReqDto);

    RestResponse queryGuanCustomerDetail(GuanCustomerDetailReqDto guanCustomerDetailReqDto);

    RestResponse addGuanCustomer(GuanCustomerAddReqDto guanCustomerAddReqDto);

    RestResponse updateGuanCustomer(GuanCustomerUpdateReqDto guanCustomerUpdateReqDto);

    RestResponse deleteGuanCustomer(GuanCustomerDeleteReqDto guanCustomerDeleteReqDto);

    /**
     * Returns the same RestResponse wrapper as the other methods and takes no HttpServletResponse,
     * so any printable content must come back inside that wrapper.
     */
    RestResponse printCustomerIou(GuanPrintIouReqDto guanPrintIouReqDto);
}
