/*
 * Holds a merchant discount setting keyed by its own id, a business org and a business tenant,
 * with the discount value as a BigDecimal.
 */
package com.valderex.app.trade.dto.accountConfig;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 商户优惠配置：优惠上限占商品金额的百分比
 */
public class SaveDiscountConfigDto implements Serializable {

    private Long id;
    private Long businessOrgId;
    private Long businessTenantId;
    /**
     * BigDecimal keeps the decimal value and scale exactly as given, so no binary rounding creeps
     * in before the value is used.
     */
    private BigDecimal discount;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }
}
