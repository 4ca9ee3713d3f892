/*
 * Pairs an org id with its display name as one list entry. The two are set separately, so the
 * filler must keep orgName matching orgId.
 */
package com.valderex.app.trade.dto.customer;

import java.io.Serializable;

/**
 * A seller org of a platform customer.
 */
public class CustomerSalesRespBaseDto implements Serializable {

    private Long orgId;
    private String orgName;

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
