/*
 * Holds a page request plus filters for tenant, name and type. Each value is stored as given: no
 * default page, no size bound and no trimming of name, so a pageSize of 0 or null reaches the
 * reader unchanged.
 */
package com.valderex.app.trade.dto.label;

import java.io.Serializable;

/**
 * 标签分页查询请求
 */
public class LabelQueryReqDto implements Serializable {

    private Integer pageNum;
    private Integer pageSize;
    private Long tenantId;
    private String name;
    private Integer type;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
