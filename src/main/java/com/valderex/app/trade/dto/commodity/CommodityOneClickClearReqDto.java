/*
 * Names, by tenant id alone, whose commodities are removed together; a null tenant id is stored
 * without complaint.
 */
package com.valderex.app.trade.dto.commodity;

import java.io.Serializable;

/**
 * The tenant whose commodities are cleared.
 */
public class CommodityOneClickClearReqDto implements Serializable {

    private Long tenantId;

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }
}
