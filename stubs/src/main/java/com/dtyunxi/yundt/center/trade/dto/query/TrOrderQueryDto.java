package com.dtyunxi.yundt.center.trade.dto.query;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * Stand-in for the trade centre's order page query: every field set narrows the result
 * (isTemporaryStatus 0 leaves drafts out; names match by part; times bound the order time).
 */
@Data
public class TrOrderQueryDto implements Serializable {

    private Integer pageNum;
    private Integer pageSize;
    private Long tenantId;
    private Long orgId;
    private List<Long> orgIds;
    private Long sellerId;
    private List<Long> sellerIds;
    private List<Long> memberIds;
    private String orderNo;
    private String customerUsername;
    private String memberUsername;
    private Integer status;
    private Integer deliveryType;
    private Integer isTemporaryStatus;
    private Date startTime;
    private Date endTime;
}
