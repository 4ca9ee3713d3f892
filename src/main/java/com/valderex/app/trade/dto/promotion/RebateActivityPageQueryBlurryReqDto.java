/*
 * Request bean for a paged, fuzzy lookup of rebate policies, scoped by tenant and org and narrowed
 * by one search text and a rebate type.
 */
package com.valderex.app.trade.dto.promotion;

import java.io.Serializable;

/**
 * Page query of rebate policies by code or name and rebate type.
 */
public class RebateActivityPageQueryBlurryReqDto implements Serializable {

    /**
     * Boxed Integers: a request that leaves paging out yields null here, not 0, so the reader must
     * pick defaults before paging.
     */
    private Integer pageNum;
    private Integer pageSize;
    private Long tenantId;
    private Long orgId;
    /**
     * A single text field, where RebateActivityPageQueryReqDto has separate code and name fields.
     */
    private String codeOrName;
    private Integer rebateType;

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

    public String getCodeOrName() {
        return codeOrName;
    }

    public void setCodeOrName(String codeOrName) {
        this.codeOrName = codeOrName;
    }

    public Integer getRebateType() {
        return rebateType;
    }

    public void setRebateType(Integer rebateType) {
        this.rebateType = rebateType;
    }
}
