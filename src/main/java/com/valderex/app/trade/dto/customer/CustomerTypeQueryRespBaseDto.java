/*
 * One row of a customer type page, with the same seven fields as CustomerTypeDetailRespDto. It is
 * a plain bean with no logic.
 */
package com.valderex.app.trade.dto.customer;

import java.io.Serializable;

/**
 * 客户分类列表行
 */
public class CustomerTypeQueryRespBaseDto implements Serializable {

    private Long id;
    private Long tenantId;
    private Long orgId;
    /**
     * orgName is display text stored next to orgId. The filler sets both, and nothing here derives
     * one from the other.
     */
    private String orgName;
    private String typeCode;
    private String typeName;
    /**
     * status is kept as the raw Integer, with no label or range check.
     */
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
