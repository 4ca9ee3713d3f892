/*
 * Holds one announcement as read back: its own id, tenant, org and org name, app id, code,
 * content, status and audience. The audience is given as comma-joined type and level ids, each
 * with a matching names field for display. It also carries the time of last update. It mirrors the
 * add request but adds the id, the display names and updateTime.
 */
package com.valderex.app.trade.dto.announcement;

import java.io.Serializable;
import java.util.Date;

/**
 * An announcement, with its org's name and the names of the customer types and levels it is for.
 */
public class AnnouncementDetailResDto implements Serializable {

    /**
     * The announcement's id, which the add request does not carry.
     */
    private Long id;
    private Long tenantId;
    private Long orgId;
    /**
     * A display name held next to orgId. This class does not resolve it from the id.
     */
    private String orgName;
    /**
     * A String here, unlike the Long in the add request, so copying between the two needs a
     * conversion.
     */
    private String appId;
    private String code;
    private String content;
    private Integer status;
    /**
     * The same audience code as in the add request. It governs whether the id and name strings
     * below hold anything.
     */
    private Integer deployCustomerType;
    private String customerTypeIds;
    /**
     * Names held in their own string alongside the ids. Nothing here checks that the two lists
     * line up in count or order.
     */
    private String customerTypeNames;
    private String customerLevelIds;
    /**
     * Paired with customerLevelIds in the same way, with no check that they match.
     */
    private String customerLevelNames;
    /**
     * java.util.Date is mutable and the getter returns the stored object, so changes through it
     * alter this response.
     */
    private Date updateTime;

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

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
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

    public String getCustomerTypeNames() {
        return customerTypeNames;
    }

    public void setCustomerTypeNames(String customerTypeNames) {
        this.customerTypeNames = customerTypeNames;
    }

    public String getCustomerLevelIds() {
        return customerLevelIds;
    }

    public void setCustomerLevelIds(String customerLevelIds) {
        this.customerLevelIds = customerLevelIds;
    }

    public String getCustomerLevelNames() {
        return customerLevelNames;
    }

    public void setCustomerLevelNames(String customerLevelNames) {
        this.customerLevelNames = customerLevelNames;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
