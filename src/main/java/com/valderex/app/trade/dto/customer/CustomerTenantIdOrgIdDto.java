package com.valderex.app.trade.dto.customer;

import java.io.Serializable;

/**
 * The tenant and org of the user a customer is.
 */
public class CustomerTenantIdOrgIdDto implements Serializable {

    /**
     * Both fields are boxed and null until set; check them before unboxing.
     */
    private Long tenantId;
    private Long orgId;

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }
}
