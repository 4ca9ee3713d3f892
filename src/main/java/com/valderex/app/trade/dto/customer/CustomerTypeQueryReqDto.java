/*
 * Holds paging and filter input for listing customer types: page number and size, tenant and org
 * scope, and optional code, name and status filters. The filter fields mirror those of the row
 * CustomerTypeQueryRespBaseDto, and a page of those rows comes back in CustomerTypeQueryRespDto.
 */
package com.valderex.app.trade.dto.customer;

import java.io.Serializable;

/**
 * 客户分类分页查询请求
 */
public class CustomerTypeQueryReqDto implements Serializable {

    private Integer pageNum;
    private Integer pageSize;
    private Long tenantId;
    private Long orgId;
    private String typeCode;
    private String typeName;
    /**
     * status is an Integer wrapper, so null can be told apart from a real code such as 0. A
     * primitive int would turn an unset value into 0.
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

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
