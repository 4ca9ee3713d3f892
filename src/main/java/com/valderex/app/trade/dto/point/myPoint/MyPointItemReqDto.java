/*
 * Carries a paged query for the ledger rows of one rebate entry: paging values plus the tenant,
 * business org and rebate ids that name the entry. It holds them without validating them.
 */
package com.valderex.app.trade.dto.point.myPoint;

import java.io.Serializable;

/**
 * Page query of the point movements behind one entry of the dealer's points.
 */
public class MyPointItemReqDto implements Serializable {

    /**
     * Paging values are boxed, so an unset page number or size arrives as null rather than zero.
     */
    private Integer pageNum;
    private Integer pageSize;
    /**
     * The three ids have the same names and types as those in PointDetailReqDto.
     */
    private Long tenantId;
    private Long businessOrgId;
    private Long rebateId;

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

    public Long getBusinessOrgId() {
        return businessOrgId;
    }

    public void setBusinessOrgId(Long businessOrgId) {
        this.businessOrgId = businessOrgId;
    }

    public Long getRebateId() {
        return rebateId;
    }

    public void setRebateId(Long rebateId) {
        this.rebateId = rebateId;
    }
}
