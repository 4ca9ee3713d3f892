package com.dtyunxi.yundt.center.trade.dto.query;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the trade centre's mobile order page query (seller and member ids as
 * comma-separated lists; isTemporaryStatus 0 leaves drafts out).
 */
@Data
public class TrOrderMobileQueryDto implements Serializable {

    private Integer pageNum;
    private Integer pageSize;
    private String sellerIds;
    private String memberIds;
    private String orderNo;
    private Integer status;
    private Integer isTemporaryStatus;
}
