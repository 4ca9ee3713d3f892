/*
 * Holds two Long keys, customer and business org, that together pick one account; both are boxed
 * and may be null, and this bean checks neither.
 */
package com.valderex.app.trade.dto.bill;

import java.io.Serializable;

/**
 * The account of a customer with a business (seller) org.
 */
public class AccountQueryReqDto implements Serializable {

    private Long customerId;
    private Long businessOrgId;

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public Long getBusinessOrgId() {
        return businessOrgId;
    }

    public void setBusinessOrgId(Long businessOrgId) {
        this.businessOrgId = businessOrgId;
    }
}
