/*
 * Request bean naming one policy by id, its tenant and org, and a list of customer ids to attach.
 */
package com.valderex.app.trade.dto.promotion;

import java.io.Serializable;
import java.util.List;

/**
 * More customers to give a rebate policy to.
 */
public class RebateActivityUpdateCusReqDto implements Serializable {

    private Long id;
    private Long tenantId;
    private Long orgId;
    /**
     * Stored as given: duplicates, null elements and an empty list are not filtered here.
     */
    private List<Long> customerIds;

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

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public List<Long> getCustomerIds() {
        return customerIds;
    }

    public void setCustomerIds(List<Long> customerIds) {
        this.customerIds = customerIds;
    }
}
