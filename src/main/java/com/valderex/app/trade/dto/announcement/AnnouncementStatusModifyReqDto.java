/*
 * Carries an id, a tenant and a target status for a status change. The status is a boxed Integer
 * stored as given, with no check of its value in this class.
 */
package com.valderex.app.trade.dto.announcement;

import java.io.Serializable;

/**
 * An announcement's new status.
 */
public class AnnouncementStatusModifyReqDto implements Serializable {

    private Long id;
    private Long tenantId;
    private Integer status;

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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
