package com.dtyunxi.yundt.center.promotion.core.dto.request;

import com.dtyunxi.yundt.center.promotion.core.constants.enums.CouponTemplateStatus;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the promotion centre's coupon template list query (filterSendOut: only templates on the shelf with coupons left).
 */
@Data
public class CouponTemplatePageDto implements Serializable {

    private Long tenantId;
    private Long orgId;
    private List<Long> orgIds;
    private String templateName;
    private CouponTemplateStatus couponTemplateStatus;
    private Boolean filterSendOut;
    private Integer pageNum;
    private Integer pageSize;
}
