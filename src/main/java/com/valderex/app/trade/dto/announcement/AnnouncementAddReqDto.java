/*
 * Holds a new announcement: tenant, org and app ids, a code and content, a status, and the
 * audience. The audience is chosen by deployCustomerType, with customer type and level ids packed
 * into comma-joined strings. All fields are boxed or strings, so any may be null when the request
 * arrives.
 */
package com.valderex.app.trade.dto.announcement;

import java.io.Serializable;

/**
 * A new announcement: for all customers (deploy type 1) or for the customer types and levels named
 * (type 2, ids joined by commas).
 */
public class AnnouncementAddReqDto implements Serializable {

    private Long tenantId;
    private Long orgId;
    /**
     * Typed Long here, while the detail response types appId as String, so moving a value between
     * the two needs a conversion.
     */
    private Long appId;
    private String code;
    private String content;
    /**
     * A bare Integer code whose values are set outside this class.
     */
    private Integer status;
    /**
     * Decides whether the id strings below are used: with type 1 they are not needed, while type 2
     * relies on them.
     */
    private Integer deployCustomerType;
    /**
     * A single string rather than a list, so splitting and parsing the ids falls to whoever reads
     * it.
     */
    private String customerTypeIds;
    /**
     * Same packed form as customerTypeIds, and independent of it.
     */
    private String customerLevelIds;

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

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getDeployCustomerType() {
        return deployCustomerType;
    }

    public void setDeployCustomerType(Integer deployCustomerType) {
        this.deployCustomerType = deployCustomerType;
    }

    public String getCustomerTypeIds() {
        return customerTypeIds;
    }

    public void setCustomerTypeIds(String customerTypeIds) {
        this.customerTypeIds = customerTypeIds;
    }

    public String getCustomerLevelIds() {
        return customerLevelIds;
    }

    public void setCustomerLevelIds(String customerLevelIds) {
        this.customerLevelIds = customerLevelIds;
    }
}
