package com.dtyunxi.yundt.center.trade.dto.query;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the trade centre's query of the items in orders awaiting audit (names match by
 * part).
 */
@Data
public class OrderItemAuditQueryDto implements Serializable {

    private Integer pageNum;
    private Integer pageSize;
    private Long sellerId;
    private String orderNo;
    private String customerName;
    private String itemCode;
    private String itemName;
}
