/*
 * Holds one merchant account configuration record, serving as both the save request and a list
 * row. It carries its own id, the owning business org and tenant, the account holder name, bank
 * name, bank account and a default flag.
 */
package com.valderex.app.trade.dto.accountConfig;

import java.io.Serializable;

/**
 * 商户账户配置（保存请求与列表行）
 */
public class SaveAccountConfigDto implements Serializable {

    /**
     * Boxed Long, so a record without an id stays null until a caller sets one.
     */
    private Long id;
    private Long businessOrgId;
    private Long businessTenantId;
    private String accountName;
    private String bankName;
    /**
     * Kept as a String, so leading zeros and long digit runs survive exactly as entered, which a
     * numeric type would not guarantee.
     */
    private String bankAccount;
    /**
     * An Integer code rather than a boolean, so it may also be null. The values it takes are
     * decided by the code that reads it.
     */
    private Integer isDefault;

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

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public Integer getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }
}
