package com.dtyunxi.yundt.center.trade.dto;

import com.dtyunxi.yundt.center.trade.eo.TrOrderDeliveryEo;
import com.dtyunxi.yundt.center.trade.eo.TrOrderEo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Stand-in for the trade centre's whole order: the order, its delivery and its items.
 */
@Data
public class TrOrderDto implements Serializable {

    private TrOrderEo order;
    private TrOrderDeliveryEo delivery;
    private List<TrOrderItemDto> itemList;
}
