/*
 * Passes the tenant, the org and one customer type and level to an announcement lookup. It is a
 * plain bean with no validation, and every field may be null.
 */
package com.valderex.app.trade.dto.announcement;

import java.io.Serializable;

/**
 * The announcements of an org that a customer of the given type and level sees.
 */
public class AnnouncementQueryByCustomerReqDto implements Serializable {

    private Long tenantId;
    private Long orgId;
    /**
     * These single ids are held as Strings, unlike tenantId and orgId, which are Longs, so they
     * are passed as text and not parsed here.
     */
    private String customerTypeId;
    private String customerLevelId;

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

    public String getCustomerTypeId() {
        return customerTypeId;
    }

    public void setCustomerTypeId(String customerTypeId) {
        this.customerTypeId = customerTypeId;
    }

    public String getCustomerLevelId() {
        return customerLevelId;
    }

    public void setCustomerLevelId(String customerLevelId) {
        this.customerLevelId = customerLevelId;
    }
}
