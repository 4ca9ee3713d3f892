package com.dtyunxi.yundt.center.trade.dto.query;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * Stand-in for the trade centre's order item page: the query (orgIds are the seller or member
 * orgs, status and orderNo narrow it) and each answer row, one order item with its order's facts.
 */
@Data
public class TrOrderItemQueryDto implements Serializable {

    private Integer pageNum;
    private Integer pageSize;
    private List<Long> orgIds;
    private Integer status;
    private String orderNo;
    private Long orderId;
    private Date orderTime;
    private BigDecimal totalAmount;
    private String customerUsername;
    private String sellerName;
    private Long skuId;
    private String itemName;
    private String skuDesc;
    private BigDecimal itemNum;
    private BigDecimal itemPrice;
    private String fileUrl;
}
