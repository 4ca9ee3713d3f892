package com.dtyunxi.yundt.center.trade.dto;

import com.dtyunxi.yundt.center.trade.eo.TrMediaEo;
import com.dtyunxi.yundt.center.trade.eo.TrOrderItemEo;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the trade centre's order item with its image.
 */
@Data
public class TrOrderItemDto implements Serializable {

    private TrOrderItemEo trOrderItemEo;
    private TrMediaEo trMediaEo;
}
