package com.valderex.app.trade.service;

import com.valderex.app.trade.dto.bill.GuanAccountQueryReqDto;
import com.valderex.app.trade.dto.bill.GuanAccountQueryRespDto;

/**
 * 客户对账服务接口
 */
public interface IGuanAccountService {

    /**
     * 查询客户对账列表list
     * @param dto
     * @return
     */
    GuanAccountQueryRespDto queryGuanDiscountList(GuanAccountQueryReqDto dto);
}
