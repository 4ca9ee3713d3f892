package com.dtyunxi.yundt.center.trade.api.impl;

import static com.dtyunxi.yundt.center.trade.api.impl.TradeCenterStore.AWAITING_AUDIT;
import static com.dtyunxi.yundt.center.trade.api.impl.TradeCenterStore.AWAITING_DELIVERY;
import static com.dtyunxi.yundt.center.trade.api.impl.TradeCenterStore.AWAITING_PAYMENT;
import static com.dtyunxi.yundt.center.trade.api.impl.TradeCenterStore.CANCELLED;
import static com.dtyunxi.yundt.center.trade.api.impl.TradeCenterStore.DELIVERED;
import static com.dtyunxi.yundt.center.trade.api.impl.TradeCenterStore.DRAFT;
import static com.dtyunxi.yundt.center.trade.api.impl.TradeCenterStore.RECEIVED;
import static com.dtyunxi.yundt.center.trade.api.impl.TradeCenterStore.REJECTED;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.trade.api.ITradeOrderApi;
import com.dtyunxi.yundt.center.trade.dto.TrOrderDto;
import com.dtyunxi.yundt.center.trade.dto.request.TradeAuditReqDto;
import com.dtyunxi.yundt.center.trade.dto.request.TradeCancelReqDto;
import com.dtyunxi.yundt.center.trade.dto.request.TradePayAfterReqDto;
import com.dtyunxi.yundt.center.trade.dto.request.TradeSendReqDto;
import com.dtyunxi.yundt.center.trade.dto.request.base.TradeOperationReqDto;
import com.dtyunxi.yundt.center.trade.eo.TrOrderEo;

import java.util.Arrays;
import java.util.Date;

/**
 * Stand-in for the trade centre's order write service over the centre's store. A new order
 * belongs to its seller's org unless given one, and awaits audit (or stays a draft); audit, payment, delivery, receipt and cancel move its status
 * from the statuses they apply to and refuse others.
 */
public class TradeOrderApiImpl implements ITradeOrderApi {

    private final TradeCenterStore store;

    public TradeOrderApiImpl(TradeCenterStore store) {
        this.store = store;
    }

    @Override
    public synchronized ResponseDto<Long> addOrder(TrOrderDto orderDto) {
        if (orderDto == null || orderDto.getOrder() == null) {
            return ResponseDto.failure("no order given");
        }
        TrOrderEo order = TradeCenterStore.copy(orderDto.getOrder());
        long id = store.nextId();
        Date now = new Date();
        order.setId(id);
        order.setCreateTime(now);
        if (order.getOrderTime() == null) {
            order.setOrderTime(now);
        }
        order.setOrderNo(TradeCenterStore.number("TO", now, id));
        if (order.getOrgId() == null) {
            order.setOrgId(order.getSellerId());
        }
        order.setStatus(Integer.valueOf(DRAFT).equals(order.getStatus()) ? DRAFT : AWAITING_AUDIT);
        store.orders.put(id, order);
        store.putParts(id, orderDto.getDelivery(), orderDto.getItemList());
        return ResponseDto.success(id);
    }

    @Override
    public synchronized ResponseDto<Void> updateOrder(TrOrderDto orderDto) {
        TrOrderEo given = orderDto == null ? null : orderDto.getOrder();
        TrOrderEo order = given == null || given.getId() == null ? null : store.orders.get(given.getId());
        if (order == null) {
            return ResponseDto.failure("order not found");
        }
        if (!in(order, DRAFT, AWAITING_AUDIT)) {
            return ResponseDto.failure("order " + order.getId() + " can no longer be changed");
        }
        boolean submit = order.getStatus() == DRAFT && !Integer.valueOf(DRAFT).equals(given.getStatus());
        TradeCenterStore.copyNonNull(given, order, "id", "orderNo", "createTime", "status");
        if (submit) {
            order.setStatus(AWAITING_AUDIT);
        }
        store.putParts(order.getId(), orderDto.getDelivery(), orderDto.getItemList());
        return ResponseDto.success(null);
    }

    @Override
    public synchronized ResponseDto<Void> deleteOrder(TradeOperationReqDto reqDto) {
        TrOrderEo order = find(reqDto);
        if (order == null || order.getStatus() != DRAFT) {
            return ResponseDto.failure("only a stored draft order can be deleted");
        }
        store.orders.remove(order.getId());
        store.items.remove(order.getId());
        store.deliveries.remove(order.getId());
        return ResponseDto.success(null);
    }

    @Override
    public synchronized ResponseDto<Void> audit(TradeAuditReqDto reqDto) {
        TrOrderEo order = find(reqDto);
        if (order == null || order.getStatus() != AWAITING_AUDIT) {
            return ResponseDto.failure("no order awaiting audit with id " + reqDto.getOrderId());
        }
        if (Integer.valueOf(1).equals(reqDto.getState())) {
            order.setStatus(AWAITING_DELIVERY);
            order.setThirdPartyBusiId(reqDto.getThirdPartyBusiId());
        } else if (Integer.valueOf(0).equals(reqDto.getState())) {
            order.setStatus(REJECTED);
            order.setAbortRemark(reqDto.getAbortRemark());
        } else {
            return ResponseDto.failure("audit state must be 1 or 0");
        }
        return ResponseDto.success(null);
    }

    @Override
    public synchronized ResponseDto<Void> cancel(TradeCancelReqDto reqDto) {
        TrOrderEo order = find(reqDto);
        if (order == null || !in(order, AWAITING_AUDIT, AWAITING_PAYMENT)) {
            return ResponseDto.failure("no cancellable order with id " + reqDto.getOrderId());
        }
        order.setStatus(CANCELLED);
        order.setCancelType(reqDto.getCancelType());
        order.setCancelDesc(reqDto.getCancelDesc());
        return ResponseDto.success(null);
    }

    @Override
    public synchronized ResponseDto<Void> payBefore(TradeOperationReqDto reqDto) {
        TrOrderEo order = find(reqDto);
        if (order == null || !in(order, AWAITING_AUDIT, AWAITING_PAYMENT)) {
            return ResponseDto.failure("no payable order with id " + reqDto.getOrderId());
        }
        order.setStatus(AWAITING_PAYMENT);
        return ResponseDto.success(null);
    }

    @Override
    public synchronized ResponseDto<Void> payAfter(TradePayAfterReqDto reqDto) {
        TrOrderEo order = find(reqDto);
        if (order == null || !in(order, AWAITING_AUDIT, AWAITING_PAYMENT)) {
            return ResponseDto.failure("no payable order with id " + reqDto.getOrderId());
        }
        if (Integer.valueOf(1).equals(reqDto.getIsPayError())) {
            order.setStatus(AWAITING_DELIVERY);
            order.setPayTime(reqDto.getPayTime());
            order.setPayAmount(reqDto.getPayAmount());
            order.setPayType(reqDto.getPayType());
            order.setPayMethod(reqDto.getPayMethod());
        }
        return ResponseDto.success(null);
    }

    @Override
    public synchronized ResponseDto<Void> send(TradeSendReqDto reqDto) {
        TrOrderEo order = find(reqDto);
        if (order == null || order.getStatus() != AWAITING_DELIVERY) {
            return ResponseDto.failure("no order awaiting delivery with id " + reqDto.getOrderId());
        }
        order.setStatus(DELIVERED);
        return ResponseDto.success(null);
    }

    @Override
    public synchronized ResponseDto<Void> receive(TradeOperationReqDto reqDto) {
        TrOrderEo order = find(reqDto);
        if (order == null || !in(order, AWAITING_DELIVERY, DELIVERED)) {
            return ResponseDto.failure("no order to receive with id " + reqDto.getOrderId());
        }
        order.setStatus(RECEIVED);
        return ResponseDto.success(null);
    }

    @Override
    public synchronized ResponseDto<Void> allRefund(Long orderId, Integer allRefund) {
        TrOrderEo order = orderId == null ? null : store.orders.get(orderId);
        if (order == null) {
            return ResponseDto.failure("order not found");
        }
        order.setAllRefund(allRefund);
        return ResponseDto.success(null);
    }

    private TrOrderEo find(TradeOperationReqDto reqDto) {
        return reqDto == null || reqDto.getOrderId() == null ? null : store.orders.get(reqDto.getOrderId());
    }

    private static boolean in(TrOrderEo order, Integer... statuses) {
        return Arrays.asList(statuses).contains(order.getStatus());
    }
}
