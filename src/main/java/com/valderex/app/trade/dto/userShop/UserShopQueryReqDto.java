/*
 * Carries the paging and filter values for a shop search, which is answered in the shape of
 * UserShopQueryRespDto; fields are null until set and nothing here supplies defaults.
 */
package com.valderex.app.trade.dto.userShop;

import java.io.Serializable;

/**
 * A page of shops, by tenant, user and part of the name.
 */
public class UserShopQueryReqDto implements Serializable {

    /**
     * No lower bound or default is kept here: zero, a negative number or null reaches the handler
     * as given.
     */
    private Integer pageNum;
    private Integer pageSize;
    private Long tenantId;
    private Long userId;
    private String name;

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

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
