/*
 * Holds the paging and filter values for an announcement list query. The setters store values as
 * given, with no range check on page number or size and no defaults, so null or zero reaches the
 * reader unchanged.
 */
package com.valderex.app.trade.dto.announcement;

import java.io.Serializable;

/**
 * Page query of announcements of an org (or of all the user's orgs) and application, by code and
 * status.
 */
public class AnnouncementPageQueryReqDto implements Serializable {

    /**
     * These are boxed Integers, so an unset page number or size is null rather than zero.
     */
    private Integer pageNum;
    private Integer pageSize;
    private Long tenantId;
    /**
     * orgId is a Long like the others and may be left null; this bean does not enforce it.
     */
    private Long orgId;
    private Long appId;
    private String code;
    private Integer status;

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
