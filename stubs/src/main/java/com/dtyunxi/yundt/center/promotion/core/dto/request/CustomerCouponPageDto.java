package com.dtyunxi.yundt.center.promotion.core.dto.request;

import com.dtyunxi.yundt.center.promotion.core.constants.enums.CustomerCouponStatus;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the promotion centre's query of the coupons customers received (filterCurrentValid: only those valid now).
 */
@Data
public class CustomerCouponPageDto implements Serializable {

    private Long tenantId;
    private Long orgId;
    private List<Long> orgIds;
    private Long templateId;
    private Long customerIdentify;
    private List<Long> customerOrgIds;
    private Long customerTenantId;
    private CustomerCouponStatus customerStatus;
    private Boolean filterCurrentValid;
    private Integer pageNum;
    private Integer pageSize;
}
