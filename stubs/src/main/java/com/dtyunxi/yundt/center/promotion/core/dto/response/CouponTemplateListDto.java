package com.dtyunxi.yundt.center.promotion.core.dto.response;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Stand-in for the promotion centre's coupon template list row.
 */
@Data
public class CouponTemplateListDto implements Serializable {

    private Long id;
    private String templateCode;
    private String templateName;
    private Long orgId;
    private String orgName;
    private Integer providerType;
    private Long needPoint;
    private BigDecimal couponAmount;
    private Integer total;
    private Integer sendCount;
    private Date validBeginTime;
    private Date validEndTime;
    private Integer couponTemplateStatus;
}
