package com.valderex.app.trade.service;

import com.valderex.app.trade.dto.bill.GuanDisCountDetailRespDto;
import com.valderex.app.trade.dto.bill.GuanDiscountDetailReqDto;
import com.valderex.app.trade.dto.bill.GuanDiscountQueryReqDto;
import com.valderex.app.trade.dto.bill.GuanDiscountQueryRespDto;

/**
 *    返点账户交易关联服务接口
 */
public interface IGuanDiscountService {

    /**
     * 查询返点账户列表list
     * @param dto
     * @return
     */
    GuanDiscountQueryRespDto queryGuanDiscountList(GuanDiscountQueryReqDto dto);

    /**
     * 查询返点账户详情
     * @param dto
     * @return
     */
    GuanDisCountDetailRespDto queryGuanDiscountDetail(GuanDiscountDetailReqDto dto);
}
