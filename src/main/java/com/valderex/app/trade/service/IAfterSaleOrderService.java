package com.valderex.app.trade.service;

import com.valderex.app.trade.dto.afterSaleOrder.AfterSaleOrderExamineReqDto;
import com.valderex.app.trade.dto.afterSaleOrder.AfterSaleOrderItemNumRespDto;
import com.valderex.app.trade.dto.afterSaleOrder.AfterSaleOrderQueryReqDto;
import com.valderex.app.trade.dto.afterSaleOrder.AfterSaleOrderQueryResDto;
import com.valderex.app.trade.dto.afterSaleOrder.AfterSaleOrderSaveReqDto;
import com.valderex.dto.BasePageResDto;

import java.util.List;

/**
 * Create, edit, cancel, delete and audit operations for after-sale orders.
 */
public interface IAfterSaleOrderService {
    /**
     * 分页获取售后单
     *
     * @param reqDto
     * @return
     */
    BasePageResDto<AfterSaleOrderQueryResDto> getPageList(AfterSaleOrderQueryReqDto reqDto);

    /**
     * 获取售后详情
     * @param id
     * @return
     */
    AfterSaleOrderSaveReqDto loadDetailById(Long id);

    /**
     * 新增售后申请
     * @param reqDto
     * @return
     */
    Long addAfterSaleOrder(AfterSaleOrderSaveReqDto reqDto);

    /**
     * 编辑售退单
     * @param reqDto
     */
    void updateAfterSaleOrder(AfterSaleOrderSaveReqDto reqDto);

    /**
     * 取消售后申请
     * @param id
     */
    void cancel(Long id);

    /**
     * 删除售后申请单
     * @param id
     */
    void delAfterSaleOrder(Long id);

    /**
     * 售后单审核
     * @param reqDto
     */
    void audit(AfterSaleOrderExamineReqDto reqDto);

    /**
     * 根据售后单id获取商品名称
     * @param id
     * @return
     */
    List<AfterSaleOrderItemNumRespDto> selectItemByOrderId(Long id);
}
