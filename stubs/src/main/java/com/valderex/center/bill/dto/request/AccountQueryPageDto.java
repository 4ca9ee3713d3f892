package com.valderex.center.bill.dto.request;

import com.valderex.center.bill.enums.AccountStatus;
import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the bill centre's page query of accounts: empty fields do not filter; the business
 * and customer names match by containment.
 */
@Data
public class AccountQueryPageDto implements Serializable {

    private Long customerId;
    private Long customerOrgId;
    private Long customerTenantId;
    private Long businessOrgId;
    private Long businessTenantId;
    private String businessName;
    private String customerName;
    private AccountStatus status;
    private Integer pageNum;
    private Integer pageSize;
}
