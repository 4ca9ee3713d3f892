package com.valderex.app.trade.dto.customer;

import java.io.Serializable;

/**
 * A customer of a supplier org.
 */
public class CustomerDetailRespDto implements Serializable {

    private Long id;
    private Long orgId;
    private Integer status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
