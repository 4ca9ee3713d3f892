/*
 * Carries the edit of a customer level: the same fields as CustomerLevelAddReqDto plus the id of
 * the record to change. It has no status field, so this type cannot enable or disable a level;
 * CustomerLevelStatusReqDto carries that.
 */
package com.valderex.app.trade.dto.customer;

import java.io.Serializable;

/**
 * 修改客户等级请求
 */
public class CustomerLevelModifyReqDto implements Serializable {

    /**
     * Picks the level to change. The other fields are sent as the new values.
     */
    private Long id;
    private Long tenantId;
    private Long orgId;
    private String levelCode;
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

    public String getLevelCode() {
        return levelCode;
    }

    public void setLevelCode(String levelCode) {
        this.levelCode = levelCode;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }
}
