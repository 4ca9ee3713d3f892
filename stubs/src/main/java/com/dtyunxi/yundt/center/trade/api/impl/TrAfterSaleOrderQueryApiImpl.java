package com.dtyunxi.yundt.center.trade.api.impl;

import static com.dtyunxi.yundt.center.trade.api.impl.TradeCenterStore.AS_DRAFT;
import static com.dtyunxi.yundt.center.trade.api.impl.TradeCenterStore.idSet;
import static com.dtyunxi.yundt.center.trade.api.impl.TradeCenterStore.part;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.util.PageData;
import com.dtyunxi.yundt.center.trade.api.query.ITrAfterSaleOrderQueryApi;
import com.dtyunxi.yundt.center.trade.dto.query.TrAfterSaleOrderQueryDto;
import com.dtyunxi.yundt.center.trade.dto.request.AfterSaleOrderReqDto;
import com.dtyunxi.yundt.center.trade.dto.response.AfterSaleOrderItemRespDto;
import com.dtyunxi.yundt.center.trade.dto.response.TrAfterSaleOrderDto;
import com.dtyunxi.yundt.center.trade.eo.TrAfterSaleOrderItemEo;
import com.github.pagehelper.PageInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;

/**
 * Stand-in for the trade centre's after-sale order query service over the centre's store.
 * Returned quantities and refunds count the after-sale orders awaiting audit or approved.
 */
public class TrAfterSaleOrderQueryApiImpl implements ITrAfterSaleOrderQueryApi {

    private final TradeCenterStore store;

    public TrAfterSaleOrderQueryApiImpl(TradeCenterStore store) {
        this.store = store;
    }

    @Override
    public ResponseDto<PageInfo<TrAfterSaleOrderDto>> queryPage(TrAfterSaleOrderQueryDto q) {
        Set<Long> sellerIds = idSet(q.getSellerIds());
        Set<Long> buyerIds = idSet(q.getBuyerIds());
        List<TrAfterSaleOrderDto> rows = store.afterSaleOrders.values().stream()
                .filter(a -> (q.getTenantId() == null || q.getTenantId().equals(a.getTenantId()))
                        && (q.getSellerId() == null || q.getSellerId().equals(a.getSellerId()))
                        && (sellerIds.isEmpty() || sellerIds.contains(a.getSellerId()))
                        && (q.getBuyerId() == null || q.getBuyerId().equals(a.getBuyerId()))
                        && (buyerIds.isEmpty() || buyerIds.contains(a.getBuyerId()))
                        && (q.getOrderId() == null || q.getOrderId().equals(a.getOrderId()))
                        && part(q.getOrderNo(), a.getOrderNo()) && part(q.getAfterSaleOrderNo(), a.getAfterSaleOrderNo())
                        && (q.getStatus() == null || q.getStatus().equals(a.getStatus()))
                        && !(Integer.valueOf(0).equals(q.getIsTemporaryStatus()) && a.getStatus() == AS_DRAFT))
                .sorted(Comparator.comparing(AfterSaleOrderReqDto::getId).reversed())
                .map(a -> {
                    TrAfterSaleOrderDto row = new TrAfterSaleOrderDto();
                    BeanUtils.copyProperties(a, row);
                    return row;
                })
                .collect(Collectors.toList());
        return ResponseDto.success(PageData.of(rows, q.getPageNum(), q.getPageSize()));
    }

    @Override
    public ResponseDto<AfterSaleOrderReqDto> loadDetailById(Long afterSaleOrderId) {
        AfterSaleOrderReqDto stored = afterSaleOrderId == null ? null : store.afterSaleOrders.get(afterSaleOrderId);
        return stored == null ? ResponseDto.failure("after-sale order " + afterSaleOrderId + " not found")
                : ResponseDto.success(TradeCenterStore.copy(stored));
    }

    @Override
    public ResponseDto<List<AfterSaleOrderItemRespDto>> selectItemByOrderId(Long orderId) {
        Map<Long, BigDecimal> returned = new LinkedHashMap<>();
        for (AfterSaleOrderReqDto afterSale : store.activeAfterSaleOrders(orderId)) {
            if (afterSale.getItemEos() != null) {
                for (TrAfterSaleOrderItemEo item : afterSale.getItemEos()) {
                    if (item.getReturnNum() != null) {
                        returned.merge(item.getSkuId(), item.getReturnNum(), BigDecimal::add);
                    }
                }
            }
        }
        List<AfterSaleOrderItemRespDto> rows = new ArrayList<>();
        returned.forEach((skuId, num) -> {
            AfterSaleOrderItemRespDto row = new AfterSaleOrderItemRespDto();
            row.setOrderId(orderId);
            row.setSkuId(skuId);
            row.setItemNum(num);
            rows.add(row);
        });
        return ResponseDto.success(rows);
    }

    @Override
    public ResponseDto<BigDecimal> loadRefundAmount(Long orderId) {
        return ResponseDto.success(store.activeAfterSaleOrders(orderId).stream().map(AfterSaleOrderReqDto::getRefundAmount)
                .filter(a -> a != null).reduce(BigDecimal.ZERO, BigDecimal::add));
    }
}
