package com.valderex.app.trade.dto.brand;

import java.io.Serializable;

/**
 * A brand list query: the tenant and part of the brand name.
 */
public class YzBrandListReqDto implements Serializable {

    /**
     * Both fields are null until set, as neither is primitive.
     */
    private Long tenantId;
    private String name;

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
