package com.valderex.center.bill.dto.request;

import com.valderex.center.bill.enums.PointType;
import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the bill centre's request to pay a coupon with points: the account's sides, the coupon and the points it costs.
 */
@Data
public class ExchangeCouponDto implements Serializable {

    private Long customerId;
    private Long customerOrgId;
    private Long customerTenantId;
    private Long businessOrgId;
    private Long businessTenantId;
    private Long couponId;
    private String couponTemplateCode;
    private String couponName;
    private Long needPoints;
    private PointType pointType;
}
