package com.valderex.app.trade.dto.deliveryAddress;

import java.io.Serializable;

/**
 * Lists the delivery addresses of a customer, or of a tenant.
 */
public class DeliveryAddressListReqDto implements Serializable {

    /**
     * Both fields are boxed. This class neither requires one of them nor says which applies when
     * both are set.
     */
    private Long customerId;
    private Long tenantId;

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }
}
