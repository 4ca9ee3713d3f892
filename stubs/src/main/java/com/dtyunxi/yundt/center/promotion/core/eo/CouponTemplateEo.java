package com.dtyunxi.yundt.center.promotion.core.eo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Stand-in for the promotion centre's coupon template record (status 1 new, 2 on the shelf, 3 off it); an order must
 * reach limitOrderAmount to use it (0: no limit).
 */
@Data
public class CouponTemplateEo implements Serializable {

    private Long id;
    private Long tenantId;
    private Long orgId;
    private String orgName;
    private String templateCode;
    private String templateName;
    private Integer providerType;
    private Long needPoint;
    private BigDecimal couponAmount;
    private BigDecimal limitOrderAmount = BigDecimal.ZERO;
    private Integer total;
    private Integer sendCount;
    private Date validBeginTime;
    private Date validEndTime;
    private Integer couponTemplateStatus;
    private Date createTime;

    /** The coupon's amount, as the order code reads it. */
    public BigDecimal getAmount() {
        return couponAmount;
    }

    /** When the coupon may first be used, as the order code reads it. */
    public Date getUseBeginDate() {
        return validBeginTime;
    }

    /** When the coupon may last be used, as the order code reads it. */
    public Date getUseEndDate() {
        return validEndTime;
    }
}
