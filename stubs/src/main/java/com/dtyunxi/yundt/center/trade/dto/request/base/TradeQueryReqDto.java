package com.dtyunxi.yundt.center.trade.dto.request.base;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the trade centre's request naming the order to read.
 */
@Data
public class TradeQueryReqDto implements Serializable {

    private Long orderId;
    private Long tenantId;
}
