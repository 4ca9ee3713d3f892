/*
 * Input for a uniqueness check of typeCode, scoped by tenantId and orgId. Leaving id null suits a
 * create, where any existing match is a clash; setting it suits an edit of that record.
 */
package com.valderex.app.trade.dto.customer;

import java.io.Serializable;

/**
 * 客户分类编码检查请求（id 为自身时不算重复）
 */
public class CustomerTypeCheckCodeReqDto implements Serializable {

    private Long id;
    private Long tenantId;
    private Long orgId;
    private String typeCode;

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

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }
}
