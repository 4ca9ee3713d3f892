/*
 * Carries only an org id, with no paging field and no tenant field.
 */
package com.valderex.app.trade.dto.customer;

import java.io.Serializable;

/**
 * 按组织查询客户分类请求
 */
public class CustomerTypeQueryByOrgIdReqDto implements Serializable {

    private Long orgId;

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }
}
