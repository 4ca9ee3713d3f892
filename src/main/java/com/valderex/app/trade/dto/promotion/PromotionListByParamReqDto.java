/*
 * Holds the filters for listing promotions (orgs, name, code, status and tenant) together with the
 * page wanted.
 */
package com.valderex.app.trade.dto.promotion;

import java.io.Serializable;
import java.util.List;

/**
 * Filters and page of the promotion list; several org ids are sent on as one comma-joined string.
 */
public class PromotionListByParamReqDto implements Serializable {

    /**
     * Holds many org ids as a List of Long; null and an empty list are different states to whoever
     * reads them.
     */
    private List<Long> orgId;
    private String name;
    private String code;
    private Integer status;
    /**
     * pageNum and pageSize are nullable Integers, so a missing value must be given a default
     * before unboxing, or unboxing throws NullPointerException.
     */
    private Integer pageNum;
    private Integer pageSize;
    private Long tenantId;

    public List<Long> getOrgId() {
        return orgId;
    }

    public void setOrgId(List<Long> orgId) {
        this.orgId = orgId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
