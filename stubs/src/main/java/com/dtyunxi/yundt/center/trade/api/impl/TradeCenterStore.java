package com.dtyunxi.yundt.center.trade.api.impl;

import com.alibaba.fastjson.JSON;
import com.dtyunxi.yundt.center.item.api.query.IItemQueryApi;
import com.dtyunxi.yundt.center.item.dto.ItemDto;
import com.dtyunxi.yundt.center.trade.dto.TrOrderDto;
import com.dtyunxi.yundt.center.trade.dto.TrOrderItemDto;
import com.dtyunxi.yundt.center.trade.dto.request.AfterSaleOrderReqDto;
import com.dtyunxi.yundt.center.trade.eo.TrAfterSaleOrderItemEo;
import com.dtyunxi.yundt.center.trade.eo.TrAfterSaleOrderMediaEo;
import com.dtyunxi.yundt.center.trade.eo.TrOrderDeliveryEo;
import com.dtyunxi.yundt.center.trade.eo.TrOrderEo;
import com.dtyunxi.yundt.center.trade.eo.TrOrderItemEo;

import java.beans.PropertyDescriptor;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

/**
 * Stand-in for the trade centre's database, shared by its API stand-ins: orders with their
 * deliveries, items and item images, and after-sale orders with their items and media. Ids of
 * new records come from one counter; readers and writers get copies, never the stored objects.
 */
public class TradeCenterStore {

    /** Order statuses. */
    static final int DRAFT = -1;
    static final int CANCELLED = 0;
    static final int AWAITING_AUDIT = 1;
    static final int REJECTED = 2;
    static final int AWAITING_PAYMENT = 25;
    static final int AWAITING_DELIVERY = 4;
    static final int DELIVERED = 5;
    static final int RECEIVED = 6;

    /** After-sale order statuses (an audit sets the status it is given; 2 approves). */
    static final int AS_DRAFT = -1;
    static final int AS_PENDING = 0;
    static final int AS_APPROVED = 2;
    static final int AS_CANCELLED = 4;

    /** The item centre, which says whether an item's goods may be returned. */
    @Resource
    private IItemQueryApi itemQueryApi;

    private final AtomicLong ids = new AtomicLong(700000);
    final Map<Long, TrOrderEo> orders = new ConcurrentHashMap<>();
    /** By order id. */
    final Map<Long, TrOrderDeliveryEo> deliveries = new ConcurrentHashMap<>();
    /** By order id, in the order given. */
    final Map<Long, List<TrOrderItemDto>> items = new ConcurrentHashMap<>();
    /** With their items, media and return delivery. */
    final Map<Long, AfterSaleOrderReqDto> afterSaleOrders = new ConcurrentHashMap<>();

    /** The ERP sync writes the id of the sale order it made back onto the order. */
    public void setThirdPartyBusiId(Long orderId, String thirdPartyBusiId) {
        TrOrderEo order = orderId == null ? null : orders.get(orderId);
        if (order != null) {
            order.setThirdPartyBusiId(thirdPartyBusiId);
        }
    }

    /** The id of the order of this number, or null. */
    public Long findOrderId(String orderNo) {
        return orders.values().stream().filter(o -> orderNo != null && orderNo.equals(o.getOrderNo()))
                .map(TrOrderEo::getId).findFirst().orElse(null);
    }

    long nextId() {
        return ids.incrementAndGet();
    }

    /** A record's number: prefix, day and id. */
    static String number(String prefix, Date day, long id) {
        return prefix + new SimpleDateFormat("yyyyMMdd").format(day) + id;
    }

    /** A deep copy, so callers cannot change the store by changing what they gave or got. */
    @SuppressWarnings("unchecked")
    static <T> T copy(T source) {
        return source == null ? null : (T) JSON.parseObject(JSON.toJSONString(source), source.getClass());
    }

    /** Copies the non-null properties of source onto target, except the named ones. */
    static void copyNonNull(Object source, Object target, String... except) {
        BeanWrapper from = new BeanWrapperImpl(source);
        BeanWrapper to = new BeanWrapperImpl(target);
        List<String> skip = Arrays.asList(except);
        for (PropertyDescriptor pd : from.getPropertyDescriptors()) {
            String name = pd.getName();
            Object value = from.isReadableProperty(name) ? from.getPropertyValue(name) : null;
            if (value != null && !skip.contains(name) && to.isWritableProperty(name)) {
                to.setPropertyValue(name, value);
            }
        }
    }

    /** The ids in a comma-separated list (none for a blank one). */
    static Set<Long> idSet(String csv) {
        if (csv == null || csv.trim().isEmpty()) {
            return Collections.emptySet();
        }
        return Arrays.stream(csv.split(",")).map(String::trim).filter(s -> !s.isEmpty())
                .map(Long::valueOf).collect(Collectors.toSet());
    }

    /** Whether the text contains the wanted part (no part wanted matches everything). */
    static boolean part(String wanted, String text) {
        return wanted == null || wanted.isEmpty() || (text != null && text.contains(wanted));
    }

    /** The whole stored order as a copy, or null. */
    TrOrderDto orderDto(Long orderId) {
        TrOrderEo order = orderId == null ? null : orders.get(orderId);
        if (order == null) {
            return null;
        }
        TrOrderDto dto = new TrOrderDto();
        dto.setOrder(copy(order));
        dto.setDelivery(copy(deliveries.get(orderId)));
        List<TrOrderItemDto> list = new ArrayList<>();
        items.getOrDefault(orderId, Collections.emptyList()).forEach(item -> list.add(copy(item)));
        dto.setItemList(list);
        return dto;
    }

    /** Stores copies of an order's delivery and items (with new ids), replacing what was there. */
    void putParts(Long orderId, TrOrderDeliveryEo delivery, List<TrOrderItemDto> itemList) {
        if (delivery != null) {
            TrOrderDeliveryEo stored = copy(delivery);
            stored.setId(nextId());
            stored.setOrderId(orderId);
            deliveries.put(orderId, stored);
        }
        if (itemList != null) {
            List<TrOrderItemDto> stored = new ArrayList<>();
            for (TrOrderItemDto item : itemList) {
                TrOrderItemDto copy = copy(item);
                if (copy.getTrOrderItemEo() != null) {
                    copy.getTrOrderItemEo().setId(nextId());
                    copy.getTrOrderItemEo().setOrderId(orderId);
                    returnable(copy.getTrOrderItemEo());
                }
                if (copy.getTrMediaEo() != null) {
                    copy.getTrMediaEo().setId(nextId());
                    copy.getTrMediaEo().setOrderItemId(copy.getTrOrderItemEo() == null ? null : copy.getTrOrderItemEo().getId());
                }
                stored.add(copy);
            }
            items.put(orderId, stored);
        }
    }

    /** An order line may be returned as its item says in the item centre, unless the line says so itself. */
    private void returnable(TrOrderItemEo line) {
        if (line.getIsReturn() == null && line.getItemId() != null) {
            ItemDto item = itemQueryApi.loadDetailById(line.getItemId()).getData();
            line.setIsReturn(item == null ? null : item.getIsReturn());
        }
    }

    /** Gives an after-sale order's items and media their ids and owner. */
    void ownParts(AfterSaleOrderReqDto record) {
        if (record.getItemEos() != null) {
            for (TrAfterSaleOrderItemEo item : record.getItemEos()) {
                item.setId(nextId());
                item.setAfterSaleOrderId(record.getId());
            }
        }
        if (record.getMediaEos() != null) {
            for (TrAfterSaleOrderMediaEo media : record.getMediaEos()) {
                media.setId(nextId());
                media.setAfterSaleOrderId(record.getId());
            }
        }
        if (record.getDeliveryEo() != null) {
            record.getDeliveryEo().setId(nextId());
            record.getDeliveryEo().setAfterSaleOrderId(record.getId());
        }
    }

    /** The after-sale orders of an order that hold goods and money back: awaiting audit or approved. */
    List<AfterSaleOrderReqDto> activeAfterSaleOrders(Long orderId) {
        return afterSaleOrders.values().stream()
                .filter(a -> orderId != null && orderId.equals(a.getOrderId()))
                .filter(a -> a.getStatus() != null && (a.getStatus() == AS_PENDING || a.getStatus() == AS_APPROVED))
                .collect(Collectors.toList());
    }
}
