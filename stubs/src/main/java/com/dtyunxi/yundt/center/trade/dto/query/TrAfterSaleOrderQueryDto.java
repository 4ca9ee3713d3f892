package com.dtyunxi.yundt.center.trade.dto.query;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the trade centre's after-sale order page query (seller and buyer id lists
 * comma-separated; isTemporaryStatus 0 leaves drafts out).
 */
@Data
public class TrAfterSaleOrderQueryDto implements Serializable {

    private Integer pageNum;
    private Integer pageSize;
    private Long tenantId;
    private Long sellerId;
    private String sellerIds;
    private Long buyerId;
    private String buyerIds;
    private Long orderId;
    private String orderNo;
    private String afterSaleOrderNo;
    private Integer status;
    private Integer isTemporaryStatus;
}
