/*
 * Declares a list query and a detail query, each with its own DTO and each returning a
 * RestResponse.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.bill.GuanDiscountDetailReqDto;
import com.valderex.app.trade.dto.bill.GuanDiscountQueryReqDto;

/**
 * 经营管家---折扣项目明细管理接口
 */
public interface IGuanDiscountController {

    RestResponse queryGuanDiscountList(GuanDiscountQueryReqDto guanDiscountQueryReqDto);

    RestResponse queryGuanDiscountDetail(GuanDiscountDetailReqDto guanDiscountDetailReqDto);
}
