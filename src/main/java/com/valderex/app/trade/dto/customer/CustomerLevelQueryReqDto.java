/*
 * Carries paging plus optional filters for customer levels. Every filter is a nullable wrapper, so
 * null can mark a filter as unused. Whether code and name are matched exactly or in part is not
 * fixed by this class.
 */
package com.valderex.app.trade.dto.customer;

import java.io.Serializable;

/**
 * 客户等级分页查询请求
 */
public class CustomerLevelQueryReqDto implements Serializable {

    /**
     * Nullable Integers with no default, so whatever runs the query must supply values when these
     * are null.
     */
    private Integer pageNum;
    private Integer pageSize;
    private Long tenantId;
    private Long orgId;
    private String levelCode;
    private String levelName;
    /**
     * An Integer of the same kind as CustomerLevelStatusReqDto.status; null sets no status filter.
     */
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
