/*
 * Carries the tenant, org and level code to be tested for duplicates. It mirrors
 * CustomerLevelCheckNameReqDto, with levelCode in place of levelName.
 */
package com.valderex.app.trade.dto.customer;

import java.io.Serializable;

/**
 * 客户等级编码检查请求（id 为自身时不算重复）
 */
public class CustomerLevelCheckCodeReqDto implements Serializable {

    /**
     * A nullable Long, so a caller checking a level that has no id yet can leave it unset.
     */
    private Long id;
    private Long tenantId;
    private Long orgId;
    /**
     * Compared as given; no trimming or case handling happens here.
     */
    private String levelCode;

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

    public String getLevelCode() {
        return levelCode;
    }

    public void setLevelCode(String levelCode) {
        this.levelCode = levelCode;
    }
}
