package com.dtyunxi.yundt.center.promotion.core.dto.request;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the promotion centre's page query of the coupons orders used; empty fields do not
 * filter.
 */
@Data
public class CouponDeductionQueryDto implements Serializable {

    private Long orderId;
    private Long couponId;
    private Integer pageNum;
    private Integer pageSize;
}
