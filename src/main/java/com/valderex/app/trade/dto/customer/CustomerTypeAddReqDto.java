/*
 * Input for creating a customer type under a tenant and org, giving the code and name to use. It
 * carries no id and no status, so those come from wherever the type is stored. The fields are
 * nullable and unchecked here.
 */
package com.valderex.app.trade.dto.customer;

import java.io.Serializable;

/**
 * 新增客户分类请求
 */
public class CustomerTypeAddReqDto implements Serializable {

    private Long tenantId;
    private Long orgId;
    private String typeCode;
    private String typeName;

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

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
