/*
 * Carries the tenant, org and level name to be tested for duplicates. It mirrors
 * CustomerLevelCheckCodeReqDto, with levelName in place of levelCode.
 */
package com.valderex.app.trade.dto.customer;

import java.io.Serializable;

/**
 * 客户等级名称检查请求（id 为自身时不算重复）
 */
public class CustomerLevelCheckNameReqDto implements Serializable {

    /**
     * A nullable Long, so a caller checking a level that has no id yet can leave it unset.
     */
    private Long id;
    private Long tenantId;
    private Long orgId;
    /**
     * Passed on as given; no trimming or case handling happens here.
     */
    private String levelName;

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

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }
}
