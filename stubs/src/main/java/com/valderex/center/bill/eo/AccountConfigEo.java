package com.valderex.center.bill.eo;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the bill centre's merchant account config (isDefault 1 for the default account of its org and tenant).
 */
@Data
public class AccountConfigEo implements Serializable {

    private Long id;
    private Long businessOrgId;
    private Long businessTenantId;
    private String accountName;
    private String bankName;
    private String bankAccount;
    private Integer isDefault;
}
