package com.dtyunxi.yundt.center.promotion.core.dto.response;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Stand-in for the promotion centre's row of a coupon an order used, with its template's code,
 * name and amount.
 */
@Data
public class CouponDecutionInfoDto implements Serializable {

    private Long id;
    private Long couponId;
    private Long couponTemplateId;
    private String couponCode;
    private String couponName;
    private BigDecimal couponAmount;
    private Long orderId;
    private String orderCode;
    private BigDecimal orderAmount;
    private Date businessDate;
    private Integer status;
}
