/*
 * Declares one list query that takes a GuanCreditQueryReqDto and returns a RestResponse.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.bill.GuanCreditQueryReqDto;

/**
 * 经营管家---信用担保明细管理接口
 */
public interface IGuanCreditController {

    RestResponse queryGuanCreditList(GuanCreditQueryReqDto guanCreditQueryReqDto);
}
