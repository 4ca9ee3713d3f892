/*
 * Holds a paged query for merchant account configuration, filtered by business org and business
 * tenant. Each field is a boxed type, so any one can be absent (null) and its default is left to
 * the code that reads this object.
 */
package com.valderex.app.trade.dto.accountConfig;

import java.io.Serializable;

/**
 * 商户账户配置分页查询请求
 */
public class AccountConfigPageQueryDto implements Serializable {

    /**
     * Integer rather than int, so an unset page number or size stays null instead of becoming 0.
     */
    private Integer pageNum;
    private Integer pageSize;
    /**
     * The org and tenant filters are both Long ids and are independent of each other in this
     * class.
     */
    private Long businessOrgId;
    private Long businessTenantId;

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

    public Long getBusinessOrgId() {
        return businessOrgId;
    }

    public void setBusinessOrgId(Long businessOrgId) {
        this.businessOrgId = businessOrgId;
    }

    public Long getBusinessTenantId() {
        return businessTenantId;
    }

    public void setBusinessTenantId(Long businessTenantId) {
        this.businessTenantId = businessTenantId;
    }
}
