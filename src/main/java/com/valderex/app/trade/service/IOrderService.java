package com.valderex.app.trade.service;

import com.valderex.app.trade.dto.BasePageReqDto;
import com.valderex.app.trade.dto.BaseRequestDto;
import com.valderex.app.trade.dto.bill.AccountQueryReqDto;
import com.valderex.app.trade.dto.bill.AccountRespDto;
import com.valderex.app.trade.dto.customer.OrgDto;
import com.valderex.app.trade.dto.order.ActivityRecordDto;
import com.valderex.app.trade.dto.order.ActivityReqDto;
import com.valderex.app.trade.dto.order.BuyerOrderPageResDto;
import com.valderex.app.trade.dto.order.BuyerOrderQueryReqDto;
import com.valderex.app.trade.dto.order.NewOrderSaveReqDto;
import com.valderex.app.trade.dto.order.OrderAppPageResDto;
import com.valderex.app.trade.dto.order.OrderBasePageResDto;
import com.valderex.app.trade.dto.order.OrderDetailDto;
import com.valderex.app.trade.dto.order.OrderItemAuditPageDto;
import com.valderex.app.trade.dto.order.OrderItemAuditResDto;
import com.valderex.app.trade.dto.order.OrderMobileRespDto;
import com.valderex.app.trade.dto.order.OrderModifyReqDto;
import com.valderex.app.trade.dto.order.OrderPageResDto;
import com.valderex.app.trade.dto.order.OrderQueryReqDto;
import com.valderex.app.trade.dto.order.OrderReqDto;
import com.valderex.app.trade.dto.order.OrderSaveReqDto;
import com.valderex.app.trade.dto.order.SelfLiftingDto;
import com.valderex.dto.BasePageResDto;

import java.math.BigDecimal;
import java.util.List;

/**
 * @description: 订单服务
 **/
public interface IOrderService {

    /**
     * 分页查询
     * @param req
     * @return
     */
    OrderBasePageResDto<OrderPageResDto> getPageList(OrderQueryReqDto req);

    /**
     * 小程序订单列表
     * @param req
     * @return
     */
    OrderBasePageResDto<OrderMobileRespDto> queryPageForMobile (OrderQueryReqDto req);
    /**
     * 供应商订单分页查询
     * @param req
     * @return
     */
    OrderBasePageResDto<BuyerOrderPageResDto> getBuyerPageList(BuyerOrderQueryReqDto req);

    /**
     * 订单打印
     * @param req
     * @return
     */
    OrderBasePageResDto<OrderAppPageResDto> getAppPageList(OrderQueryReqDto req);

    /**
     * 查询订单明细
     * @param req
     * @return
     */
    OrderDetailDto getDetail(OrderReqDto req);

    /**
     * 修改订单
     * @param req
     */
    void modify(OrderModifyReqDto req);

    /**
     * 审核通过
     * @param req
     */
    void auditPass(OrderReqDto req);

    /**
     * 审核不通过
     * @param req
     */
    void auditNotPass(OrderReqDto req);

    /**
     * 删除订单
     * @param req
     */
    void deleteOrder(OrderReqDto req);

    /**
     * 订单添加
     * @param orderSaveReqDto
     * @return
     */
    Long add(OrderSaveReqDto orderSaveReqDto);

    /**
     * 新增订单接口
     *
     * @param saveReqDto 订单保存Dto
     * @return 订单id
     */
    Long create(NewOrderSaveReqDto saveReqDto);

    /**
     * 编辑订单
     *
     * @param req 编辑订单Dto
     */
    void update(NewOrderSaveReqDto req);

    /**
     * 订单收货
     * @param req
     */
    void receive(OrderReqDto req);

    /**
     * 获取提货信息
     * @param baseRequestDto
     * @return
     */
    BasePageResDto<SelfLiftingDto> getSelfLifting(BaseRequestDto baseRequestDto);

    /**
     * 新建订单时获取该客户的返利活动
     * @param customerId
     * @return
     */
    List<ActivityReqDto> getRebateByCustomer(Long customerId);

    /**
     * 领取返利记录
     * @param activityId
     * @param receiveType
     * @return
     */
    List<ActivityRecordDto> getRebateRecord(Long activityId, Integer receiveType);

    /**
     * 数据转移 - 根据用户id获取对应供应商列表
     * @param req
     * @return
     */
    List<OrgDto> getSupplierListByUser(BasePageReqDto req);

    /**
     * 物流方式列表
     * @param receiveGoodsType
     * @return
     */
    List<Integer> selectItemLogisticsType(Long receiveGoodsType);

    /**
     * 取消订单->撤销订单
     * @param reqDto
     */
    void cancel(OrderReqDto reqDto);

    /**
     * 获取客户账期余额信息
     * @param request
     * @return
     */
    AccountRespDto getAccountInfo(AccountQueryReqDto request);

    /**
     * 订单状态确认， 确认订单状态并更新
     * @return  更新状态的成功失败记录
     */
    Integer[] updateOrderStatus();

    /**
     * 设置订单击达值
     * @param orderId
     * @param tenantId
     * @return
     */
    BigDecimal[] getEasData(Long orderId,Long tenantId);

    /**
     * 查询未审核通过的订单
     * @param dto
     * @return
     */
    BasePageResDto<OrderItemAuditResDto> queryAuditOrderItem(OrderItemAuditPageDto dto);
}
