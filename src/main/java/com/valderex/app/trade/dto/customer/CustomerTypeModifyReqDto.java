/*
 * Input for updating a customer type: id picks the record, while tenantId, orgId, typeCode and
 * typeName give its values. It has the add request's fields plus id. Status is not among them;
 * CustomerTypeStatusReqDto carries an id and a status on its own.
 */
package com.valderex.app.trade.dto.customer;

import java.io.Serializable;

/**
 * 修改客户分类请求
 */
public class CustomerTypeModifyReqDto implements Serializable {

    private Long id;
    private Long tenantId;
    private Long orgId;
    private String typeCode;
    private String typeName;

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

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
