/*
 * Two Long keys, tenant and customer, passed together to look up an account; both are boxed and
 * may be null, and neither is checked here.
 */
package com.valderex.app.trade.dto.billReceipt;

import java.io.Serializable;

/**
 * The customer (and tenant) whose account receipts go to.
 */
public class GuanBillReceiptAccountReqDto implements Serializable {

    private Long tenantId;
    private Long customerId;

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
