package com.dtyunxi.yundt.center.trade.dto.response;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the trade centre's row of the items in orders awaiting audit.
 */
@Data
public class OrderItemAuditRespDto implements Serializable {

    private Long orderId;
    private String orderNo;
    private String customerName;
    private Long skuId;
    private String itemCode;
    private String itemName;
    private String skuDesc;
    private Integer itemNum;
}
