/*
 * Connects the app's after-sale (return and refund) requests to the trade center's after-sale,
 * order, user, org and customer APIs. Page and detail reads go through the after-sale query API,
 * and resolveResult and resolveDetail map the results back to app DTOs while looking up display
 * names. Create and update pass through convert, which checks requested return quantities against
 * what each order line still allows and may mark the whole order as refunded. Most remote calls
 * are judged by a result string of "SUCCESS", and failures surface as TradeRuntimeException. audit
 * forwards the decision, publishes a negative receive bill when money is refunded, then sends
 * system and SMS messages to the buyer.
 */
package com.valderex.app.trade.service.impl;

import com.dtyunxi.app.ServiceContext;
import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.trade.api.ITrAfterSaleOrderApi;
import com.dtyunxi.yundt.center.trade.api.ITradeOrderApi;
import com.dtyunxi.yundt.center.trade.api.query.ITrAfterSaleOrderQueryApi;
import com.dtyunxi.yundt.center.trade.api.query.ITradeOrderQueryApi;
import com.dtyunxi.yundt.center.trade.dto.TrOrderDto;
import com.dtyunxi.yundt.center.trade.dto.TrOrderItemDto;
import com.dtyunxi.yundt.center.trade.dto.query.TrAfterSaleOrderQueryDto;
import com.dtyunxi.yundt.center.trade.dto.request.AfterSaleOrderAuditReqDto;
import com.dtyunxi.yundt.center.trade.dto.request.AfterSaleOrderReqDto;
import com.dtyunxi.yundt.center.trade.dto.response.AfterSaleOrderItemRespDto;
import com.dtyunxi.yundt.center.trade.dto.response.TrAfterSaleOrderDto;
import com.dtyunxi.yundt.center.trade.eo.TrAfterSaleOrderItemEo;
import com.dtyunxi.yundt.center.trade.eo.TrAfterSaleOrderMediaEo;
import com.dtyunxi.yundt.center.trade.eo.TrOrderEo;
import com.dtyunxi.yundt.center.trade.eo.TrReturnDeliveryEo;
import com.dtyunxi.yundt.center.user.api.query.IOrgQueryApi;
import com.dtyunxi.yundt.center.user.api.query.IUserQueryApi;
import com.dtyunxi.yundt.center.user.eo.OrgEo;
import com.dtyunxi.yundt.center.user.eo.UserEo;
import com.dtyunxi.yundt.center.user.eo.UserShopEo;
import com.dtyunxi.yundt.commons.mq.service.ICommonsMqService;
import com.github.pagehelper.PageInfo;
import com.valderex.app.trade.dto.afterSaleOrder.AfterSaleOrderExamineReqDto;
import com.valderex.app.trade.dto.afterSaleOrder.AfterSaleOrderItemDto;
import com.valderex.app.trade.dto.afterSaleOrder.AfterSaleOrderItemNumRespDto;
import com.valderex.app.trade.dto.afterSaleOrder.AfterSaleOrderMediaDto;
import com.valderex.app.trade.dto.afterSaleOrder.AfterSaleOrderQueryReqDto;
import com.valderex.app.trade.dto.afterSaleOrder.AfterSaleOrderQueryResDto;
import com.valderex.app.trade.dto.afterSaleOrder.AfterSaleOrderSaveReqDto;
import com.valderex.app.trade.dto.afterSaleOrder.ReturnDeliveryDto;
import com.valderex.app.trade.dto.order.ReceiveBillDto;
import com.valderex.app.trade.exception.TradeRuntimeException;
import com.valderex.app.trade.service.IAfterSaleOrderService;
import com.valderex.app.trade.service.ICommonService;
import com.valderex.app.trade.service.IPaymentService;
import com.valderex.center.customer.api.IMessageApi;
import com.valderex.center.customer.api.query.ICustomerTradeQueryApi;
import com.valderex.center.customer.eo.CustomerTradeEo;
import com.valderex.center.message.dto.MessageMQDto;
import com.valderex.dto.BasePageResDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * convert and getPageList read the requesting user id from ServiceContext, so they need that
 * context to be set when they are called.
 */
@Service
public class AfterSaleOrderServiceImpl implements IAfterSaleOrderService {

    /**
     * Reads after-sale orders: pages, details, items already returned for an order, and the amount
     * refunded so far.
     */
    @Autowired
    private ITrAfterSaleOrderQueryApi trAfterSaleOrderQueryApi;

    /**
     * Writes after-sale orders: add, update, cancel, delete and audit.
     */
    @Autowired
    private ITrAfterSaleOrderApi trAfterSaleOrderApi;

    /**
     * Supplies the contact name and phone that convert copies onto the request, found by seller id
     * and the order's customer id.
     */
    @Autowired
    private ICustomerTradeQueryApi customerTradeQueryApi;

    @Autowired
    private IUserQueryApi userQueryApi;

    @Autowired
    private IOrgQueryApi orgQueryApi;

    /**
     * Loads the original trade order with its items; used for return limits, order totals and
     * message targets.
     */
    @Autowired
    private ITradeOrderQueryApi tradeOrderQueryApi;

    /**
     * Used here only to set or clear the order's all-refund flag through allRefund(orderId, 1) or
     * allRefund(orderId, 0).
     */
    @Autowired
    private ITradeOrderApi tradeOrderApi;

    @Autowired
    private IPaymentService paymentService;

    /**
     * audit calls sendMssage twice per decision: once with a SYS event code and once with an SMS
     * event code.
     */
    @Autowired
    private IMessageApi messageApi;

    /**
     * Publishes the refund receive bill to the YZ_RECEIVE_BILL_EAS topic from audit.
     */
    @Autowired
    private ICommonsMqService commonsMqService;

    /**
     * Resolves message recipients, targets and remarks for an order.
     */
    @Autowired
    private ICommonService commonService;

    private static final Logger log = LoggerFactory.getLogger(AfterSaleOrderServiceImpl.class);

    /**
     * 分页查询
     *
     * @param requestDto {@link AfterSaleOrderQueryReqDto}
     * @return {@link BasePageResDto}<{@link AfterSaleOrderQueryResDto}>
     */
    @Override
    public BasePageResDto<AfterSaleOrderQueryResDto> getPageList(AfterSaleOrderQueryReqDto requestDto) {
        // Matching properties of the app request are copied first, then the seller or buyer filter
        // is filled in below.
        TrAfterSaleOrderQueryDto trAfterSaleOrderQueryDto = new TrAfterSaleOrderQueryDto();

        // 复制参数
        BeanUtils.copyProperties(requestDto, trAfterSaleOrderQueryDto);

        // A non-empty orgIds list makes this a seller-side query; otherwise the buyer filter comes
        // from the logged-in user's orgs.
        List<Long> orgIds = requestDto.getOrgIds();
        // 判断是卖家还是买家
        if (CollectionUtils.isNotEmpty(orgIds)) {
            if (orgIds.size() < 1) {
                //  卖家查询数据
                trAfterSaleOrderQueryDto.setSellerId(orgIds.get(0));
            } else {
                // Seller ids are sent as one comma-joined string, e.g. [11, 12] becomes "11,12"
                // and [11] becomes "11".
                trAfterSaleOrderQueryDto.setSellerIds(StringUtils.join(orgIds, ","));
            }
            // 暂存的不能查询
            trAfterSaleOrderQueryDto.setIsTemporaryStatus(0);
        } else {
            //  查询当前用户的组织
            ResponseDto<List<OrgEo>> listResponseDto =
                    orgQueryApi.queryListByUserIdAndProp(ServiceContext.getContext().getRequestUserId(), 1);
            // A non-SUCCESS result or an empty org list throws, because no buyer filter can be
            // set.
            List<OrgEo> eos = listResponseDto.getData();
            // 判断组织
            if (!"SUCCESS".equals(listResponseDto.getResult()) || !CollectionUtils.isNotEmpty(eos)) {
                throw new TradeRuntimeException("当前用户未绑定组织");
            }
            // 买家查询如果有多个组织，那么就查询多个组织下的订单
            if (eos.size() > 1) {
                // With several orgs, their ids are comma-joined into buyerIds, e.g. orgs 7 and 9
                // give "7,9"; a single org goes to buyerId instead.
                List<Long> memberIds = new LinkedList<>();
                eos.forEach(eo -> memberIds.add(eo.getId()));
                trAfterSaleOrderQueryDto.setBuyerIds(StringUtils.join(memberIds, ","));
            } else {
                // 如果当前用户只有一个组织那么就直接查询
                trAfterSaleOrderQueryDto.setBuyerId(eos.get(0).getId());
            }
        }
        // Cleared after the property copy, so a tenant id copied from the request is not sent to
        // the query.
        trAfterSaleOrderQueryDto.setTenantId(null);
        ResponseDto<PageInfo<TrAfterSaleOrderDto>> responseDto = trAfterSaleOrderQueryApi.queryPage(trAfterSaleOrderQueryDto);
        // A null page counts as a failure, so resolveResult can read getData() without its own
        // null check.
        if (!"SUCCESS".equals(responseDto.getResult()) || null == responseDto.getData()) {
            throw new TradeRuntimeException("查询售后单列表失败");
        }
        return resolveResult(responseDto);
    }

    /**
     * 根据id返回售后单详情
     *
     * @param afterSaleOrderId afterSaleOrderId
     * @return {@link AfterSaleOrderSaveReqDto}
     */
    @Override
    public AfterSaleOrderSaveReqDto loadDetailById(Long afterSaleOrderId) {
        // Throws on a non-SUCCESS result or missing data, so resolveDetail always receives a
        // non-null DTO.
        ResponseDto<AfterSaleOrderReqDto> responseDto =
                trAfterSaleOrderQueryApi.loadDetailById(afterSaleOrderId);
        if (!"SUCCESS".equals(responseDto.getResult()) || null == responseDto.getData()) {
            throw new TradeRuntimeException("查询售后单详情失败");
        }
        return resolveDetail(responseDto.getData());
    }

    /**
     * 申请售后单
     *
     * @param dto 申请售后单
     * @return {@link Long}
     */
    @Override
    public Long addAfterSaleOrder(AfterSaleOrderSaveReqDto dto) {
        // convert runs before the add call and may already have set the order's all-refund flag. A
        // null returned id counts as a failure.
        ResponseDto<Long> responseDto = trAfterSaleOrderApi.addAfterSaleOrder(convert(dto));
        if (!"SUCCESS".equals(responseDto.getResult()) || null == responseDto.getData()) {
            throw new TradeRuntimeException("申请售后单失败");
        }
        return responseDto.getData();
    }

    /**
     * 编辑售后单
     *
     * @param dto 修改售后单
     */
    @Override
    public void updateAfterSaleOrder(AfterSaleOrderSaveReqDto dto) {
        // Uses the same conversion and quantity checks as add; only the result string is checked,
        // since no data comes back.
        ResponseDto<Void> responseDto = trAfterSaleOrderApi.updateAfterSaleOrder(convert(dto));
        if (!"SUCCESS".equals(responseDto.getResult())) {
            throw new TradeRuntimeException("修改售后单失败");
        }
    }

    /**
     * 取消售后单
     *
     * @param afterSaleOrderId 售后单Id
     */
    @Override
    public void cancel(Long afterSaleOrderId) {
        // The cancellation itself is done by the center; any non-SUCCESS result becomes a
        // TradeRuntimeException.
        ResponseDto<Void> responseDto = trAfterSaleOrderApi.cancel(afterSaleOrderId);
        if (!"SUCCESS".equals(responseDto.getResult())) {
            throw new TradeRuntimeException("取消售后单失败");
        }
    }

    /**
     * 删除售后单
     *
     * @param afterSaleOrderId 售后单Id
     */
    @Override
    public void delAfterSaleOrder(Long afterSaleOrderId) {
        // Only the result string is checked; the deletion rules are applied by the center.
        ResponseDto<Void> responseDto = trAfterSaleOrderApi.delAfterSaleOrder(afterSaleOrderId);
        if (!"SUCCESS".equals(responseDto.getResult())) {
            throw new TradeRuntimeException("删除售后单失败");
        }
    }

    /**
     * 审核售后订单
     *
     * @param dto dto
     */
    @Override
    public void audit(AfterSaleOrderExamineReqDto dto) {
        // Matching fields are copied directly. Media are converted one by one because the app list
        // and the center list have different element types.
        AfterSaleOrderAuditReqDto reqDto = new AfterSaleOrderAuditReqDto();
        BeanUtils.copyProperties(dto, reqDto);
        //上传图片转换
        List<AfterSaleOrderMediaDto> afterSaleOrderMediaDtos = dto.getMediaDtos();
        if (CollectionUtils.isNotEmpty(afterSaleOrderMediaDtos)) {
            List<TrAfterSaleOrderMediaEo> mediaEos = new ArrayList<>();
            for (AfterSaleOrderMediaDto mediaDto : afterSaleOrderMediaDtos) {
                TrAfterSaleOrderMediaEo mediaEo = new TrAfterSaleOrderMediaEo();
                BeanUtils.copyProperties(mediaDto, mediaEo);
                mediaEos.add(mediaEo);
            }
            reqDto.setMediaEos(mediaEos);
        }
        // The audit is submitted before any messaging, so a failed audit throws and no bill or
        // message is sent.
        ResponseDto<Void> responseDto = trAfterSaleOrderApi.audit(reqDto);
        if (!"SUCCESS".equals(responseDto.getResult())) {
            throw new TradeRuntimeException("审核售后单失败");
        }

        // 通用向买家发送消息
        AfterSaleOrderReqDto afterSaleOrderReqDto =
                trAfterSaleOrderQueryApi.loadDetailById(dto.getAfterSaleOrderId()).getData();
        // The after-sale detail and its trade order are reloaded after the audit. They supply the
        // order id, refund amount, order number and member id used below.
        TrOrderEo orderEo =
                tradeOrderQueryApi.loadDetailById(afterSaleOrderReqDto.getOrderId()).getData().getOrder();
        MessageMQDto messageMQDto = new MessageMQDto();
        // The message identifies the order by its order number, not its database id.
        messageMQDto.setOrderId(String.valueOf(orderEo.getOrderNo()));
        // 审核通过发送消息
        if (2 == dto.getStatus()) {
            // 如果有退款的话,那么发送的退款消息到EAS
            if (afterSaleOrderReqDto.getRefundAmount().compareTo(BigDecimal.ZERO) > 0) {
                // A bill is built only when the stored refund amount is above zero; a zero refund
                // leads to messages only.
                ReceiveBillDto receiveBillDto = new ReceiveBillDto();
                receiveBillDto.setOrderId(orderEo.getId());
                receiveBillDto.setAfterSaleOrderId(dto.getAfterSaleOrderId());
                // 退款金额需要取负
                receiveBillDto.setAmount(afterSaleOrderReqDto.getRefundAmount().divide(BigDecimal.valueOf(-1)).doubleValue());
                receiveBillDto.setCustomerId(orderEo.getCustomerId());
                receiveBillDto.setSellerId(orderEo.getSellerId());
                receiveBillDto.setNo(afterSaleOrderReqDto.getAfterSaleOrderNo());
                // The bill is published before any buyer message is sent.
                commonsMqService.publishMessage("YZ_RECEIVE_BILL_EAS", receiveBillDto);
            }
            // The recipients are all users of the order's member org, the same id that convert
            // stores as the buyer.
            messageMQDto.setUserIdOrPhoneList(commonService.getAllUserIdByOrg(orderEo.getMemberId()));

            messageMQDto.setEventCode("AFTERSALE_AUDIT_PASS_SYS");
            commonService.setMessageRemark(orderEo, messageMQDto);
            messageApi.sendMssage(messageMQDto);

            // 发送短信
            commonService.setMessageTargetByOperateType(orderEo, messageMQDto);
            // The same DTO is reused for the SMS after its target is reset just above. The system
            // message therefore has to be sent first; only the event code changes.
            messageMQDto.setEventCode("AFTERSALE_AUDIT_PASS_SMS");
            messageApi.sendMssage(messageMQDto);
        } else {
            // 如果审核不通过把全退单子设置为false
            tradeOrderApi.allRefund(afterSaleOrderReqDto.getOrderId(), 0);

            // Any status other than 2 takes this branch. The all-refund flag was just cleared to
            // 0, undoing what convert may have set when the request was saved.
            messageMQDto.setUserIdOrPhoneList(commonService.getAllUserIdByOrg(orderEo.getMemberId()));
            messageMQDto.setEventCode("AFTERSALE_AUDIT_NOT_PASS_SYS");
            commonService.setMessageRemark(orderEo, messageMQDto);
            messageApi.sendMssage(messageMQDto);

            // 发送短信
            commonService.setMessageTargetByOperateType(orderEo, messageMQDto);
            // Uses the same two-send order as the approval branch, with the NOT_PASS event codes.
            messageMQDto.setEventCode("AFTERSALE_AUDIT_NOT_PASS_SMS");
            messageApi.sendMssage(messageMQDto);
        }
    }

    /**
     * 转换
     *
     * @param dto {@link AfterSaleOrderSaveReqDto}
     * @return {@link AfterSaleOrderReqDto}
     */
    private AfterSaleOrderReqDto convert(AfterSaleOrderSaveReqDto dto) {
        // 转换
        AfterSaleOrderReqDto afterSaleOrderReqDto = new AfterSaleOrderReqDto();
        // After the property copy, shop, contact, buyer, item entities, totals and the full-return
        // case are derived from remote lookups.
        BeanUtils.copyProperties(dto, afterSaleOrderReqDto);

        //上传图片转换
        List<AfterSaleOrderMediaDto> afterSaleOrderMediaDtos = dto.getMediaDtos();
        //售后单明细转换
        List<AfterSaleOrderItemDto> afterSaleOrderItemDtos = dto.getItemDtos();
        // The shop id comes from the requesting user; if the lookup fails, the value copied from
        // the request is kept.
        ResponseDto<UserEo> userResponseDto = userQueryApi.queryEoById(ServiceContext.getContext().getRequestUserId());
        if ("SUCCESS".equals(userResponseDto.getResult()) && null != userResponseDto.getData()) {
            afterSaleOrderReqDto.setShopId(userResponseDto.getData().getShopId());
        }
        // The trade order must load: its seller and customer ids select the customer record, and
        // its items set the return limits.
        TrOrderDto trOrderDto = tradeOrderQueryApi.loadDetailById(dto.getOrderId()).getData();
        ResponseDto<CustomerTradeEo> customerTradeEoResponseDto =
                customerTradeQueryApi.getCustomerByOrgIdAndMgntCustomerId(trOrderDto.getOrder().getSellerId(), trOrderDto.getOrder().getCustomerId());
        CustomerTradeEo customerTradeEo = customerTradeEoResponseDto.getData();
        // Contact name and phone come from the customer record. The phone is converted to a string
        // only when present; otherwise the copied values remain.
        if ("SUCCESS".equals(customerTradeEoResponseDto.getResult()) && null != customerTradeEo) {
            afterSaleOrderReqDto.setContactName(customerTradeEo.getCustomerName());
            if (null != customerTradeEo.getPersonPhone()) {
                afterSaleOrderReqDto.setContactPhone(customerTradeEo.getPersonPhone().toString());
            }
        }
        ResponseDto<List<AfterSaleOrderItemRespDto>> responseDto =
                trAfterSaleOrderQueryApi.selectItemByOrderId(dto.getOrderId());
        List<AfterSaleOrderItemRespDto> afterSaleOrderItemRespDtos = responseDto.getData();
        // Maps sku id to the quantity still returnable. Only lines with isReturn == 1 get an
        // entry, starting from the ordered item count.
        Map<Long, Double> map = new HashMap<>();
        List<TrOrderItemDto> itemList = trOrderDto.getItemList();
        //需要退货的 维护map<SKUID,可退货数量>
        itemList.forEach(item -> {
            if (item.getTrOrderItemEo().getIsReturn() == 1) {
                map.put(item.getTrOrderItemEo().getSkuId(), item.getTrOrderItemEo().getItemNum().doubleValue());
            }
        });
        // 查询当前订单对应的售后单已经退货的数量,把它从map中扣除
        if ("SUCCESS".equals(responseDto.getResult()) && CollectionUtils.isNotEmpty(afterSaleOrderItemRespDtos)) {
            // Quantities from existing after-sale items of this order are subtracted, e.g. 5
            // ordered and 2 already returned leaves 3.
            afterSaleOrderItemRespDtos.forEach(item -> {
                map.put(item.getSkuId(), map.get(item.getSkuId()) - item.getItemNum().doubleValue());
            });
        }
        // The buyer is always the order's member id, which replaces any copied value.
        afterSaleOrderReqDto.setBuyerId(trOrderDto.getOrder().getMemberId());
        // 初始化
        double amount = 0.0;
        double num = 0.0;
        if (CollectionUtils.isNotEmpty(afterSaleOrderItemDtos)) {
            List<TrAfterSaleOrderItemEo> itemEos = new ArrayList<>();
            for (AfterSaleOrderItemDto itemDto : afterSaleOrderItemDtos) {
                // Each line is checked against the remaining limit, and the limit is then lowered.
                // Two lines for the same sku share one limit: with 3 left, lines of 2 and 2 fail
                // on the second.
                Double returnNum = itemDto.getReturnNum().doubleValue();
                Double returnMaxNum = map.get(itemDto.getSkuId());
                // 防止传入参数的时候有错
                if (returnNum > returnMaxNum) {
                    throw new TradeRuntimeException("传入参数有误，超过退货最大数量");
                }
                map.put(itemDto.getSkuId(), returnMaxNum - returnNum);

                TrAfterSaleOrderItemEo itemEo = new TrAfterSaleOrderItemEo();
                BeanUtils.copyProperties(itemDto, itemEo);
                itemEos.add(itemEo);
                // Totals are summed as doubles from each line's return amount and return quantity.
                amount = amount + itemDto.getReturnAmount().doubleValue();
                num = num + returnNum;
            }
            afterSaleOrderReqDto.setItemEos(itemEos);
        }
        //上传图片转换
        if (CollectionUtils.isNotEmpty(afterSaleOrderMediaDtos)) {
            List<TrAfterSaleOrderMediaEo> mediaEos = new ArrayList<>();
            for (AfterSaleOrderMediaDto mediaDto : afterSaleOrderMediaDtos) {
                TrAfterSaleOrderMediaEo mediaEo = new TrAfterSaleOrderMediaEo();
                BeanUtils.copyProperties(mediaDto, mediaEo);
                mediaEos.add(mediaEo);
            }
            afterSaleOrderReqDto.setMediaEos(mediaEos);
        }
        // 更新退货总数
        afterSaleOrderReqDto.setReturnTotalNum(BigDecimal.valueOf(num));
        // 更新退款金额
        afterSaleOrderReqDto.setRefundAmount(BigDecimal.valueOf(amount));
        // A missing status defaults to 0; a supplied status is kept from the copy.
        if (dto.getStatus() == null) {
            afterSaleOrderReqDto.setStatus(0);

        }
        // 判断是否全退: map中所有可退货数量都不大于0
        List<Double> returnNumIsNotZero =
                map.values().stream().filter(returnNum -> returnNum > 0).collect(Collectors.toList());
        // Full return means at least one returnable sku and none left above 0, e.g. {A:0, B:0}; an
        // empty map never counts. The summed refund is then replaced by the order total minus
        // refunds already recorded, e.g. 300 total with 120 refunded gives 180, or 300 if none are
        // recorded. Unless the status is -1, the order is flagged as fully refunded right away.
        if (!map.isEmpty() && returnNumIsNotZero.isEmpty()) {
            // 查询已有退款金额
            BigDecimal refundAmount = trAfterSaleOrderQueryApi.loadRefundAmount(dto.getOrderId()).getData();
            // 可退款总额,订单- 已有退款
            // 如果没有已有退款,则可退款金额等于订单总额
            afterSaleOrderReqDto.setRefundAmount(refundAmount == null ? trOrderDto.getOrder().getTotalAmount() : trOrderDto.getOrder().getTotalAmount().subtract(refundAmount));
            // 状态不为-1时标记订单全退款
            if (afterSaleOrderReqDto.getStatus() != -1) {
                // 全退货
                tradeOrderApi.allRefund(afterSaleOrderReqDto.getOrderId(), 1);
            }
        }

        // Any all-refund flag change has already been sent to the trade center by the time this
        // DTO is returned.
        return afterSaleOrderReqDto;

    }

    /**
     * 转换为dto
     *
     * @param afterSaleOrderReqDto {@link AfterSaleOrderReqDto}
     * @return {@link AfterSaleOrderSaveReqDto}
     */
    private AfterSaleOrderSaveReqDto resolveDetail(AfterSaleOrderReqDto afterSaleOrderReqDto) {
        // 转换
        AfterSaleOrderSaveReqDto afterSaleOrderSaveReqDto = new AfterSaleOrderSaveReqDto();
        // 设置店铺名和商家名
        if (afterSaleOrderReqDto.getShopId() != null) {
            // The shop name is looked up only when a shop id is set; the data is read once the
            // result string is SUCCESS.
            ResponseDto<UserShopEo> userShopEoResponseDto =
                    userQueryApi.loadUserShop(afterSaleOrderReqDto.getShopId());
            if ("SUCCESS".equals(userShopEoResponseDto.getResult())) {
                afterSaleOrderSaveReqDto.setShopName(userShopEoResponseDto.getData().getName());
            }
        }
        // The seller's full name and org code are filled only when a seller id is set and the org
        // lookup succeeds.
        if (afterSaleOrderReqDto.getSellerId() != null) {
            ResponseDto<OrgEo> orgResponseDto =
                    orgQueryApi.loadByOrgID(afterSaleOrderReqDto.getSellerId());
            if ("SUCCESS".equals(orgResponseDto.getResult())) {
                afterSaleOrderSaveReqDto.setSellerName(orgResponseDto.getData().getFullName());

                // 设置商家编码
                afterSaleOrderSaveReqDto.setSellerCode(orgResponseDto.getData().getOrgCode());
            }
        }
        // The bulk copy runs after the names are set. Spring's copy overwrites them only if the
        // source has same-named readable properties of an assignable type.
        BeanUtils.copyProperties(afterSaleOrderReqDto, afterSaleOrderSaveReqDto);

        //售后单明细转换
        List<TrAfterSaleOrderItemEo> itemEos = afterSaleOrderReqDto.getItemEos();
        List<TrAfterSaleOrderMediaEo> mediaEos = afterSaleOrderReqDto.getMediaEos();
        // Items, media and return delivery are converted one element at a time because the center
        // and app types differ; a null or empty list skips its conversion.
        if (CollectionUtils.isNotEmpty(itemEos)) {
            List<AfterSaleOrderItemDto> afterSaleOrderItemDtos = new ArrayList<>();
            for (TrAfterSaleOrderItemEo itemEo : itemEos) {
                AfterSaleOrderItemDto afterSaleOrderItemDto = new AfterSaleOrderItemDto();
                BeanUtils.copyProperties(itemEo, afterSaleOrderItemDto);
                afterSaleOrderItemDtos.add(afterSaleOrderItemDto);
            }
            afterSaleOrderSaveReqDto.setItemDtos(afterSaleOrderItemDtos);
        }
        //上传图片转换
        if (CollectionUtils.isNotEmpty(mediaEos)) {
            List<AfterSaleOrderMediaDto> afterSaleOrderMediaDtos = new ArrayList<>();
            for (TrAfterSaleOrderMediaEo mediaEo : mediaEos) {
                AfterSaleOrderMediaDto afterSaleOrderItemDto = new AfterSaleOrderMediaDto();
                BeanUtils.copyProperties(mediaEo, afterSaleOrderItemDto);
                afterSaleOrderMediaDtos.add(afterSaleOrderItemDto);
            }
            afterSaleOrderSaveReqDto.setMediaDtos(afterSaleOrderMediaDtos);
        }
        //退货物流转换
        TrReturnDeliveryEo deliveryEo = afterSaleOrderReqDto.getDeliveryEo();
        if (null != deliveryEo) {
            ReturnDeliveryDto returnDeliveryDto = new ReturnDeliveryDto();
            BeanUtils.copyProperties(deliveryEo, returnDeliveryDto);
            afterSaleOrderSaveReqDto.setReturnDeliveryDto(returnDeliveryDto);
        }
        // The auditor's user name is resolved only when an auditor id is set and the user lookup
        // returns SUCCESS.
        Long id = afterSaleOrderReqDto.getAuditorId();
        if (null != id) {
            ResponseDto<UserEo> responseDto = userQueryApi.queryEoById(id);
            if (null != responseDto && "SUCCESS".equals(responseDto.getResult())) {
                afterSaleOrderSaveReqDto.setAuditName(responseDto.getData().getUserName());
            }
        }
        return afterSaleOrderSaveReqDto;
    }


    /**
     * 解析返回结果列表
     *
     * @param responseDto Dto
     * @return {@link BasePageResDto}<{@link AfterSaleOrderQueryResDto}>
     */
    private BasePageResDto<AfterSaleOrderQueryResDto> resolveResult(ResponseDto<PageInfo<TrAfterSaleOrderDto>> responseDto) {
        // Paging fields are copied from the PageInfo; the list is replaced below with the
        // converted rows.
        BasePageResDto<AfterSaleOrderQueryResDto> pageResDto = new BasePageResDto<>();

        List<AfterSaleOrderQueryResDto> list = new ArrayList<>();

        // 复制分页参数
        BeanUtils.copyProperties(responseDto.getData(), pageResDto);

        // 值
        List<TrAfterSaleOrderDto> afterSaleOrderDtoList = responseDto.getData().getList();

        // 设置数据
        if (CollectionUtils.isNotEmpty(afterSaleOrderDtoList)) {
            // Each row makes its own org lookup for the seller name, so a page of n rows makes up
            // to n extra calls.
            for (TrAfterSaleOrderDto afterSaleOrderDto : afterSaleOrderDtoList) {
                AfterSaleOrderQueryResDto afterSaleOrderQueryResDto = new AfterSaleOrderQueryResDto();

                // 设置商家名
                if (afterSaleOrderDto.getSellerId() != null) {
                    ResponseDto<OrgEo> orgResponseDto =
                            orgQueryApi.loadByOrgID(afterSaleOrderDto.getSellerId());
                    if ("SUCCESS".equals(orgResponseDto.getResult())) {
                        afterSaleOrderQueryResDto.setSellerName(orgResponseDto.getData().getFullName());
                    }
                }

                // 复制参数
                BeanUtils.copyProperties(afterSaleOrderDto, afterSaleOrderQueryResDto);
                list.add(afterSaleOrderQueryResDto);
            }
        }

        // 设置结果
        pageResDto.setList(list);
        return pageResDto;
    }

    /**
     * 根据交易单id查询售后单明细
     *
     * @param orderId orderId
     * @return {@link List}<{@link AfterSaleOrderItemNumRespDto}>
     */
    @Override
    public List<AfterSaleOrderItemNumRespDto> selectItemByOrderId(Long orderId) {
        // Returns an empty list, not null, when the call fails or finds no items; unlike the other
        // public methods, a failure here does not throw.
        List<AfterSaleOrderItemNumRespDto> list = new LinkedList<>();
        ResponseDto<List<AfterSaleOrderItemRespDto>> responseDto =
                trAfterSaleOrderQueryApi.selectItemByOrderId(orderId);
        if ("SUCCESS".equals(responseDto.getResult())) {
            List<AfterSaleOrderItemRespDto> itemRespDtos = responseDto.getData();
            if (CollectionUtils.isNotEmpty(itemRespDtos)) {
                for (AfterSaleOrderItemRespDto respDto : itemRespDtos) {
                    AfterSaleOrderItemNumRespDto afterSaleOrderItemNumRespDto = new AfterSaleOrderItemNumRespDto();
                    BeanUtils.copyProperties(respDto, afterSaleOrderItemNumRespDto);
                    list.add(afterSaleOrderItemNumRespDto);
                }
            }
        }
        return list;
    }

}
