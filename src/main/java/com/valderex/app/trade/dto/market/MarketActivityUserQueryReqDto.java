/*
 * Carries only a tenantId, a boxed Long that stays null until set; no other filter narrows the
 * user list.
 */
package com.valderex.app.trade.dto.market;

import java.io.Serializable;

/**
 * The tenant whose users are listed.
 */
public class MarketActivityUserQueryReqDto implements Serializable {

    private Long tenantId;

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }
}
