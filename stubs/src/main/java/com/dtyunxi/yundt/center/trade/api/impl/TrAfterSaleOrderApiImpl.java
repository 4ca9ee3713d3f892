package com.dtyunxi.yundt.center.trade.api.impl;

import static com.dtyunxi.yundt.center.trade.api.impl.TradeCenterStore.AS_CANCELLED;
import static com.dtyunxi.yundt.center.trade.api.impl.TradeCenterStore.AS_DRAFT;
import static com.dtyunxi.yundt.center.trade.api.impl.TradeCenterStore.AS_PENDING;

import com.dtyunxi.app.ServiceContext;
import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.trade.api.ITrAfterSaleOrderApi;
import com.dtyunxi.yundt.center.trade.dto.request.AfterSaleOrderAuditReqDto;
import com.dtyunxi.yundt.center.trade.dto.request.AfterSaleOrderReqDto;
import com.dtyunxi.yundt.center.trade.eo.TrAfterSaleOrderMediaEo;
import com.dtyunxi.yundt.center.trade.eo.TrOrderEo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the trade centre's after-sale order write service over the centre's store. An
 * after-sale order takes its order's seller, buyer and number; a draft may be changed or deleted,
 * an order awaiting audit audited, and either cancelled.
 */
public class TrAfterSaleOrderApiImpl implements ITrAfterSaleOrderApi {

    private final TradeCenterStore store;

    public TrAfterSaleOrderApiImpl(TradeCenterStore store) {
        this.store = store;
    }

    @Override
    public synchronized ResponseDto<Long> addAfterSaleOrder(AfterSaleOrderReqDto reqDto) {
        TrOrderEo order = reqDto == null || reqDto.getOrderId() == null ? null : store.orders.get(reqDto.getOrderId());
        if (order == null) {
            return ResponseDto.failure("order not found");
        }
        AfterSaleOrderReqDto record = TradeCenterStore.copy(reqDto);
        long id = store.nextId();
        Date now = new Date();
        record.setId(id);
        record.setAfterSaleOrderNo(TradeCenterStore.number("AS", now, id));
        record.setCreateTime(now);
        save(record, order);
        return ResponseDto.success(id);
    }

    @Override
    public synchronized ResponseDto<Void> updateAfterSaleOrder(AfterSaleOrderReqDto reqDto) {
        AfterSaleOrderReqDto stored = reqDto == null || reqDto.getId() == null ? null : store.afterSaleOrders.get(reqDto.getId());
        if (stored == null || stored.getStatus() != AS_DRAFT) {
            return ResponseDto.failure("only a stored draft after-sale order can be changed");
        }
        TrOrderEo order = store.orders.get(stored.getOrderId());
        AfterSaleOrderReqDto record = TradeCenterStore.copy(reqDto);
        record.setOrderId(stored.getOrderId());
        record.setAfterSaleOrderNo(stored.getAfterSaleOrderNo());
        record.setCreateTime(stored.getCreateTime());
        save(record, order);
        return ResponseDto.success(null);
    }

    @Override
    public synchronized ResponseDto<Void> cancel(Long afterSaleOrderId) {
        AfterSaleOrderReqDto stored = afterSaleOrderId == null ? null : store.afterSaleOrders.get(afterSaleOrderId);
        if (stored == null || (stored.getStatus() != AS_DRAFT && stored.getStatus() != AS_PENDING)) {
            return ResponseDto.failure("no cancellable after-sale order with id " + afterSaleOrderId);
        }
        stored.setStatus(AS_CANCELLED);
        return ResponseDto.success(null);
    }

    @Override
    public synchronized ResponseDto<Void> delAfterSaleOrder(Long afterSaleOrderId) {
        AfterSaleOrderReqDto stored = afterSaleOrderId == null ? null : store.afterSaleOrders.get(afterSaleOrderId);
        if (stored == null || stored.getStatus() != AS_DRAFT) {
            return ResponseDto.failure("only a stored draft after-sale order can be deleted");
        }
        store.afterSaleOrders.remove(afterSaleOrderId);
        return ResponseDto.success(null);
    }

    /** Sets the status given (2 approves), the auditor (the signed-in user) and adds the audit's media. */
    @Override
    public synchronized ResponseDto<Void> audit(AfterSaleOrderAuditReqDto reqDto) {
        AfterSaleOrderReqDto stored = reqDto.getAfterSaleOrderId() == null ? null : store.afterSaleOrders.get(reqDto.getAfterSaleOrderId());
        if (stored == null || stored.getStatus() != AS_PENDING) {
            return ResponseDto.failure("no after-sale order awaiting audit with id " + reqDto.getAfterSaleOrderId());
        }
        Integer status = reqDto.getStatus();
        if (status == null || status == AS_DRAFT || status == AS_PENDING) {
            return ResponseDto.failure("an audit must approve or reject");
        }
        stored.setStatus(status);
        stored.setAuditRemark(reqDto.getAuditRemark());
        stored.setAuditorId(ServiceContext.getContext().getRequestUserId());
        stored.setAuditTime(new Date());
        if (reqDto.getMediaEos() != null) {
            List<TrAfterSaleOrderMediaEo> media = stored.getMediaEos() == null ? new ArrayList<>() : stored.getMediaEos();
            for (TrAfterSaleOrderMediaEo given : reqDto.getMediaEos()) {
                TrAfterSaleOrderMediaEo eo = TradeCenterStore.copy(given);
                eo.setId(store.nextId());
                eo.setAfterSaleOrderId(stored.getId());
                media.add(eo);
            }
            stored.setMediaEos(media);
        }
        return ResponseDto.success(null);
    }

    /** Fills what the order says, clears what only an audit writes, and stores the record with its parts. */
    private void save(AfterSaleOrderReqDto record, TrOrderEo order) {
        if (record.getStatus() == null) {
            record.setStatus(AS_PENDING);
        }
        if (order != null) {
            record.setOrderNo(order.getOrderNo());
            if (record.getTenantId() == null) {
                record.setTenantId(order.getTenantId());
            }
            if (record.getSellerId() == null) {
                record.setSellerId(order.getSellerId());
            }
            if (record.getBuyerId() == null) {
                record.setBuyerId(order.getMemberId());
            }
        }
        record.setAuditorId(null);
        record.setAuditRemark(null);
        record.setAuditTime(null);
        store.ownParts(record);
        store.afterSaleOrders.put(record.getId(), record);
    }
}
