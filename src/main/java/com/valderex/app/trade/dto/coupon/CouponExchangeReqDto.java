package com.valderex.app.trade.dto.coupon;

import java.io.Serializable;

/**
 * A coupon exchange: the template, the dealer's tenant, and the customer when paid in exchange points.
 */
public class CouponExchangeReqDto implements Serializable {

    /**
     * id is the template's id, not the id of a received coupon.
     */
    private Long id;
    private Long tenantId;
    /**
     * The customer is needed only for an exchange paid in points, so it may be null otherwise.
     */
    private Long customerId;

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

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }
}
