package com.dtyunxi.yundt.center.promotion.core.eo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Stand-in for the promotion centre's record of what an order took from an activity (activity
 * type 2 rebate, 3 promotion): the rule type applied, the sku (of a gift or rebated item), the
 * amount or quantity used and the most that could be.
 */
@Data
public class ActivityRecordEo implements Serializable {

    private Long id;
    private Long activityId;
    private Integer activityType;
    private Integer proActivityType;
    private Long proActivityTypeId;
    private Long customerId;
    private Long memberId;
    private Long orderId;
    private Long skuId;
    private BigDecimal totalNum;
    private BigDecimal useNum;
    private Date createTime;
}
