package com.dtyunxi.yundt.center.trade.api.impl;

import static com.dtyunxi.yundt.center.trade.api.impl.TradeCenterStore.AWAITING_AUDIT;
import static com.dtyunxi.yundt.center.trade.api.impl.TradeCenterStore.CANCELLED;
import static com.dtyunxi.yundt.center.trade.api.impl.TradeCenterStore.DRAFT;
import static com.dtyunxi.yundt.center.trade.api.impl.TradeCenterStore.REJECTED;
import static com.dtyunxi.yundt.center.trade.api.impl.TradeCenterStore.idSet;
import static com.dtyunxi.yundt.center.trade.api.impl.TradeCenterStore.part;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.util.PageData;
import com.dtyunxi.yundt.center.trade.api.query.ITradeOrderQueryApi;
import com.dtyunxi.yundt.center.trade.api.response.TrOrderMobileRespDto;
import com.dtyunxi.yundt.center.trade.dto.TrOrderDto;
import com.dtyunxi.yundt.center.trade.dto.TrOrderItemDto;
import com.dtyunxi.yundt.center.trade.dto.query.OrderItemAuditQueryDto;
import com.dtyunxi.yundt.center.trade.dto.query.TrOrderItemQueryDto;
import com.dtyunxi.yundt.center.trade.dto.query.TrOrderMobileQueryDto;
import com.dtyunxi.yundt.center.trade.dto.query.TrOrderQueryDto;
import com.dtyunxi.yundt.center.trade.dto.request.TrOrderReqDto;
import com.dtyunxi.yundt.center.trade.dto.response.OrderItemAuditRespDto;
import com.dtyunxi.yundt.center.trade.dto.response.TrOrderItemBuyNumRespDto;
import com.dtyunxi.yundt.center.trade.dto.response.TrOrderRespDto;
import com.dtyunxi.yundt.center.trade.eo.TrOrderEo;
import com.dtyunxi.yundt.center.trade.eo.TrOrderItemEo;
import com.github.pagehelper.PageInfo;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;

/**
 * Stand-in for the trade centre's order query service: filters the stored orders by the query's
 * fields, newest first, and pages them.
 */
public class TradeOrderQueryApiImpl implements ITradeOrderQueryApi {

    private final TradeCenterStore store;

    public TradeOrderQueryApiImpl(TradeCenterStore store) {
        this.store = store;
    }

    @Override
    public ResponseDto<TrOrderDto> loadDetailById(Long orderId) {
        TrOrderDto dto = store.orderDto(orderId);
        return dto == null ? ResponseDto.failure("order " + orderId + " not found") : ResponseDto.success(dto);
    }

    @Override
    public ResponseDto<PageInfo<TrOrderRespDto>> queryPageOrder(TrOrderQueryDto q) {
        List<TrOrderEo> found = orders(o -> eqOrNull(q.getTenantId(), o.getTenantId())
                && eqOrNull(q.getOrgId(), o.getOrgId()) && inOrEmpty(q.getOrgIds(), o.getOrgId())
                && eqOrNull(q.getSellerId(), o.getSellerId()) && inOrEmpty(q.getSellerIds(), o.getSellerId())
                && inOrEmpty(q.getMemberIds(), o.getMemberId())
                && part(q.getOrderNo(), o.getOrderNo()) && part(q.getCustomerUsername(), o.getCustomerUsername())
                && part(q.getMemberUsername(), o.getMemberUsername())
                && eqOrNull(q.getStatus(), o.getStatus()) && eqOrNull(q.getDeliveryType(), o.getDeliveryType())
                && draftAllowed(q.getIsTemporaryStatus(), o)
                && (q.getStartTime() == null || !o.getOrderTime().before(q.getStartTime()))
                && (q.getEndTime() == null || !o.getOrderTime().after(q.getEndTime())));
        BigDecimal countMoney = found.stream().map(TrOrderEo::getTotalAmount).filter(a -> a != null)
                .reduce(BigDecimal.ZERO, BigDecimal::add);
        List<TrOrderRespDto> rows = new ArrayList<>();
        for (TrOrderEo order : found) {
            TrOrderRespDto row = new TrOrderRespDto();
            BeanUtils.copyProperties(order, row);
            row.setCountMoney(countMoney);
            rows.add(row);
        }
        return ResponseDto.success(PageData.of(rows, q.getPageNum(), q.getPageSize()));
    }

    @Override
    public ResponseDto<PageInfo<TrOrderMobileRespDto>> queryPageForMobile(TrOrderMobileQueryDto q) {
        Set<Long> sellerIds = idSet(q.getSellerIds());
        Set<Long> memberIds = idSet(q.getMemberIds());
        List<TrOrderMobileRespDto> rows = new ArrayList<>();
        for (TrOrderEo order : orders(o -> inOrEmpty(sellerIds, o.getSellerId()) && inOrEmpty(memberIds, o.getMemberId())
                && part(q.getOrderNo(), o.getOrderNo()) && eqOrNull(q.getStatus(), o.getStatus())
                && draftAllowed(q.getIsTemporaryStatus(), o))) {
            TrOrderMobileRespDto row = new TrOrderMobileRespDto();
            BeanUtils.copyProperties(order, row);
            row.setOrderItemEos(store.orderDto(order.getId()).getItemList().stream()
                    .map(TrOrderItemDto::getTrOrderItemEo).collect(Collectors.toList()));
            rows.add(row);
        }
        return ResponseDto.success(PageData.of(rows, q.getPageNum(), q.getPageSize()));
    }

    @Override
    public ResponseDto<PageInfo<TrOrderItemQueryDto>> queryPageOrderItem(TrOrderItemQueryDto q) {
        List<TrOrderItemQueryDto> rows = new ArrayList<>();
        for (TrOrderEo order : orders(o -> (inOrEmpty(q.getOrgIds(), o.getSellerId()) || inOrEmpty(q.getOrgIds(), o.getMemberId()))
                && eqOrNull(q.getStatus(), o.getStatus()) && part(q.getOrderNo(), o.getOrderNo()))) {
            for (TrOrderItemDto item : store.orderDto(order.getId()).getItemList()) {
                TrOrderItemEo eo = item.getTrOrderItemEo();
                TrOrderItemQueryDto row = new TrOrderItemQueryDto();
                row.setOrderId(order.getId());
                row.setOrderNo(order.getOrderNo());
                row.setStatus(order.getStatus());
                row.setOrderTime(order.getOrderTime());
                row.setTotalAmount(order.getTotalAmount());
                row.setCustomerUsername(order.getCustomerUsername());
                row.setSellerName(order.getSellerName());
                if (eo != null) {
                    row.setSkuId(eo.getSkuId());
                    row.setItemName(eo.getItemName());
                    row.setSkuDesc(eo.getSkuDesc());
                    row.setItemNum(eo.getItemNum());
                    row.setItemPrice(eo.getItemPrice());
                }
                row.setFileUrl(item.getTrMediaEo() == null ? null : item.getTrMediaEo().getUrl());
                rows.add(row);
            }
        }
        return ResponseDto.success(PageData.of(rows, q.getPageNum(), q.getPageSize()));
    }

    @Override
    public ResponseDto<PageInfo<OrderItemAuditRespDto>> queryAuditOrderItem(OrderItemAuditQueryDto q) {
        List<OrderItemAuditRespDto> rows = new ArrayList<>();
        for (TrOrderEo order : orders(o -> o.getStatus() == AWAITING_AUDIT && eqOrNull(q.getSellerId(), o.getSellerId())
                && part(q.getOrderNo(), o.getOrderNo()) && part(q.getCustomerName(), o.getCustomerUsername()))) {
            for (TrOrderItemDto item : store.orderDto(order.getId()).getItemList()) {
                TrOrderItemEo eo = item.getTrOrderItemEo();
                if (eo == null || !part(q.getItemCode(), eo.getItemCode()) || !part(q.getItemName(), eo.getItemName())) {
                    continue;
                }
                OrderItemAuditRespDto row = new OrderItemAuditRespDto();
                row.setOrderId(order.getId());
                row.setOrderNo(order.getOrderNo());
                row.setCustomerName(order.getCustomerUsername());
                row.setSkuId(eo.getSkuId());
                row.setItemCode(eo.getItemCode());
                row.setItemName(eo.getItemName());
                row.setSkuDesc(eo.getSkuDesc());
                row.setItemNum(eo.getItemNum() == null ? null : eo.getItemNum().intValue());
                rows.add(row);
            }
        }
        return ResponseDto.success(PageData.of(rows, q.getPageNum(), q.getPageSize()));
    }

    /** What the customer ordered today of each of the SKUs, leaving out the given order, drafts and closed orders. */
    @Override
    public ResponseDto<List<TrOrderItemBuyNumRespDto>> selectSkuBuyNum(Long customerId, String skuIds, Long orderId) {
        Set<Long> skus = idSet(skuIds);
        LocalDate today = LocalDate.now();
        Map<Long, BigDecimal> bought = new LinkedHashMap<>();
        for (TrOrderEo order : orders(o -> customerId != null && customerId.equals(o.getCustomerId())
                && !o.getId().equals(orderId) && !in(o.getStatus(), DRAFT, CANCELLED, REJECTED)
                && o.getOrderTime() != null && today.equals(o.getOrderTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDate()))) {
            for (TrOrderItemDto item : store.orderDto(order.getId()).getItemList()) {
                TrOrderItemEo eo = item.getTrOrderItemEo();
                if (eo != null && skus.contains(eo.getSkuId()) && eo.getItemNum() != null) {
                    bought.merge(eo.getSkuId(), eo.getItemNum(), BigDecimal::add);
                }
            }
        }
        List<TrOrderItemBuyNumRespDto> rows = new ArrayList<>();
        bought.forEach((skuId, num) -> {
            TrOrderItemBuyNumRespDto row = new TrOrderItemBuyNumRespDto();
            row.setSkuId(skuId);
            row.setItemNum(num);
            rows.add(row);
        });
        return ResponseDto.success(rows);
    }

    /** The whole orders in the given statuses (all orders when none are named). */
    @Override
    public ResponseDto<List<TrOrderDto>> selectOrder(TrOrderReqDto reqDto) {
        Set<Long> statuses = idSet(reqDto.getStatusStr());
        return ResponseDto.success(orders(o -> statuses.isEmpty() || statuses.contains(o.getStatus().longValue()))
                .stream().map(o -> store.orderDto(o.getId())).collect(Collectors.toList()));
    }

    /** Copies of the stored orders that pass the filter, newest first. */
    private List<TrOrderEo> orders(Predicate<TrOrderEo> filter) {
        return store.orders.values().stream().filter(filter)
                .sorted(Comparator.comparing(TrOrderEo::getId).reversed())
                .map(TradeCenterStore::copy).collect(Collectors.toList());
    }

    private static boolean draftAllowed(Integer isTemporaryStatus, TrOrderEo order) {
        return !(Integer.valueOf(0).equals(isTemporaryStatus) && order.getStatus() == DRAFT);
    }

    private static boolean eqOrNull(Object wanted, Object value) {
        return wanted == null || wanted.equals(value);
    }

    private static boolean inOrEmpty(Collection<Long> wanted, Long value) {
        return wanted == null || wanted.isEmpty() || wanted.contains(value);
    }

    private static boolean in(Integer status, int... statuses) {
        for (int s : statuses) {
            if (status != null && status == s) {
                return true;
            }
        }
        return false;
    }
}
