package com.valderex.center.bill.dto.request;

import lombok.Data;

import java.math.BigDecimal;

/**
 * Stand-in for the bill centre's account change: the given (non-null) fields of the account of
 * the id.
 */
@Data
public class ModifyAccountDto {

    private Long id;
    private Long customerId;
    private String customerCode;
    private String customerName;
    private Long customerOrgId;
    private Long customerTenantId;
    private Long businessOrgId;
    private Long businessTenantId;
    private String businessCode;
    private String businessName;
    private BigDecimal creditLine;
    private BigDecimal fixCreditLine;
    private BigDecimal tempCreditLine;
}
