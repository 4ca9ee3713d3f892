package com.dtyunxi.yundt.center.promotion.core.dto.response;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Stand-in for the promotion centre's record of a coupon a customer received (status 0 received, 1 used, 2 expired).
 */
@Data
public class CustomerCouponListDto implements Serializable {

    private Long id;
    private Long templateId;
    private String templateCode;
    private String templateName;
    private BigDecimal couponAmount;
    private Long orgId;
    private String orgName;
    private Long customerIdentify;
    private Long customerTenantId;
    private Integer customerStatus;
    private Integer exchangeType;
    private Date validBeginTime;
    private Date validEndTime;
    private Date createTime;
}
