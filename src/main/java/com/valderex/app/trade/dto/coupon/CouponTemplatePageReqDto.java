/*
 * Collects the optional filters and paging for listing coupon templates: the organisation as one
 * id or a list, name text, status and tenant. Every field is nullable.
 */
package com.valderex.app.trade.dto.coupon;

import java.io.Serializable;
import java.util.List;

/**
 * Filters and page of the coupon template lists.
 */
public class CouponTemplatePageReqDto implements Serializable {

    private Long orgId;
    /**
     * orgIds sits beside orgId. This class neither merges the two nor treats an empty list
     * differently from null.
     */
    private List<Long> orgIds;
    /**
     * templateName is plain text with no trimming, so surrounding spaces are passed on exactly as
     * typed.
     */
    private String templateName;
    private Integer couponTemplateStatus;
    /**
     * pageNum and pageSize are boxed, so an unset page arrives as null rather than a default
     * value.
     */
    private Integer pageNum;
    private Integer pageSize;
    /**
     * tenantId is set independently of orgId and orgIds.
     */
    private Long tenantId;

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public List<Long> getOrgIds() {
        return orgIds;
    }

    public void setOrgIds(List<Long> orgIds) {
        this.orgIds = orgIds;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public Integer getCouponTemplateStatus() {
        return couponTemplateStatus;
    }

    public void setCouponTemplateStatus(Integer couponTemplateStatus) {
        this.couponTemplateStatus = couponTemplateStatus;
    }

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
}
