package com.valderex.app.trade.service;

import com.valderex.app.trade.dto.bill.GuanCreditQueryReqDto;
import com.valderex.app.trade.dto.bill.GuanCreditQueryRespDto;

/**
 * 客户资信服务接口
 */
public interface IGuanCreditService {

    /**
     * 查询客户资信列表list
     * @param dto
     * @return
     */
    GuanCreditQueryRespDto queryGuanCustomerList(GuanCreditQueryReqDto dto);
}
