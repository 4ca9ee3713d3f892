package com.valderex.app.trade.dto.userShop;

import java.io.Serializable;

/**
 * The id of a shop, and the tenant it is asked for.
 */
public class UserShopDetailReqDto implements Serializable {

    private Long id;
    /**
     * The tenant the lookup is made for, sent beside the shop's own id.
     */
    private Long tenantId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }
}
