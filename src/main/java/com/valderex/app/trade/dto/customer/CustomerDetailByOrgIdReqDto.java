/*
 * Carries an org id and a customer id as a lookup key. Both are nullable Longs.
 */
package com.valderex.app.trade.dto.customer;

import java.io.Serializable;

/**
 * Names an org, and optionally one of its customers.
 */
public class CustomerDetailByOrgIdReqDto implements Serializable {

    /**
     * Nothing here requires this field to be set.
     */
    private Long orgId;
    private Long customerId;

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }
}
