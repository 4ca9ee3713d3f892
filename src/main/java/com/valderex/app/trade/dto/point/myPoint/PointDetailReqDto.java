/*
 * Three boxed ids form the key of the lookup, and any left unset is null, since the class has no
 * defaults or checks.
 */
package com.valderex.app.trade.dto.point.myPoint;

import java.io.Serializable;

/**
 * Names the dealer's rebate points at one supplier.
 */
public class PointDetailReqDto implements Serializable {

    /**
     * These are the same three ids as MyPointItemReqDto, without its paging values.
     */
    private Long tenantId;
    private Long businessOrgId;
    private Long rebateId;

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getBusinessOrgId() {
        return businessOrgId;
    }

    public void setBusinessOrgId(Long businessOrgId) {
        this.businessOrgId = businessOrgId;
    }

    public Long getRebateId() {
        return rebateId;
    }

    public void setRebateId(Long rebateId) {
        this.rebateId = rebateId;
    }
}
