package com.valderex.center.bill.dto.request;

import com.valderex.center.bill.enums.AccountStatus;
import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the bill centre's two sides of an account: the customer and the business (seller,
 * businessType 1) it deals with, and the account's status.
 */
@Data
public class BaseBillDto implements Serializable {

    private Long customerId;
    private String customerCode;
    private String customerName;
    private Long customerOrgId;
    private Long customerTenantId;
    private Long businessOrgId;
    private Long businessTenantId;
    private String businessCode;
    private String businessName;
    private Integer businessType;
    private AccountStatus accountStatus;
}
