/*
 * Declares one list query that takes a GuanAccountQueryReqDto and returns a RestResponse.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.bill.GuanAccountQueryReqDto;

/**
 * 经营管家--- 账户管理接口
 */
public interface IGuanAccountController {

    RestResponse queryGuanAccountList(GuanAccountQueryReqDto guanAccountQueryReqDto);
}
