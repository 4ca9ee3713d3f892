/*
 * Holds the customer id and tenant id of a print request; both are boxed Longs and stay null until
 * set.
 */
package com.valderex.app.trade.dto.customer;

import java.io.Serializable;

/**
 * Names the customer whose IOU to print.
 */
public class GuanPrintIouReqDto implements Serializable {

    private Long id;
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
