/*
 * Names a shop by id together with new values for its fields, in the same shape as the detail
 * response. The class does not mark which fields changed, so a field left null here cannot be told
 * apart from one meant to be cleared; only getters and setters are present.
 */
package com.valderex.app.trade.dto.userShop;

import java.io.Serializable;

/**
 * The changed fields of a shop, by id.
 */
public class UserShopModifyReqDto implements Serializable {

    /**
     * The shop to change; null until set, and nothing here requires it.
     */
    private Long id;
    private Long tenantId;
    private Long userId;
    private String shopCode;
    private String name;
    private String address;
    private Integer status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
