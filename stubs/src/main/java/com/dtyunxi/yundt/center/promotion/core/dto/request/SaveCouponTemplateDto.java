package com.dtyunxi.yundt.center.promotion.core.dto.request;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Stand-in for the promotion centre's request to save a coupon template.
 */
@Data
public class SaveCouponTemplateDto implements Serializable {

    private Long tenantId;
    private Long orgId;
    private String orgName;
    private String templateCode;
    private String templateName;
    private Integer providerType;
    private Long needPoint;
    private BigDecimal couponAmount;
    private BigDecimal limitOrderAmount;
    private Integer total;
    private Date validBeginTime;
    private Date validEndTime;
}
