/*
 * Carries a single tenant id as a boxed Long, which stays null until a caller sets it.
 */
package com.valderex.app.trade.dto;

import java.io.Serializable;

/**
 * A request naming a tenant.
 */
public class TenantIdRequestDto implements Serializable {

    private Long tenantId;

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }
}
