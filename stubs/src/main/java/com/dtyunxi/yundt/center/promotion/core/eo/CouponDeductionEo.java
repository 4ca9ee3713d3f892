package com.dtyunxi.yundt.center.promotion.core.eo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Stand-in for the promotion centre's record of a customer's coupon used by an order (status 1
 * held by the order, 2 used).
 */
@Data
public class CouponDeductionEo implements Serializable {

    private Long id;
    private Long couponId;
    private Long couponTemplateId;
    private String couponCode;
    private BigDecimal couponAmount;
    private Long customerIdentify;
    private Long orderId;
    private String orderCode;
    private BigDecimal orderAmount;
    private Date businessDate;
    private Integer status;
}
