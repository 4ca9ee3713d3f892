/*
 * Represents one row of a customer level page. Its fields match CustomerLevelDetailRespDto but it
 * is a separate type.
 */
package com.valderex.app.trade.dto.customer;

import java.io.Serializable;

/**
 * 客户等级列表行
 */
public class CustomerLevelQueryRespBaseDto implements Serializable {

    private Long id;
    private Long tenantId;
    private Long orgId;
    /**
     * Stored beside orgId and not derived from it.
     */
    private String orgName;
    private String levelCode;
    private String levelName;
    /**
     * An Integer code with no values defined here.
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
