package com.valderex.center.bill.dto.request;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Stand-in for the bill centre's point water to add or take back for a bill.
 */
@Data
public class AddRebatePointDto {

    private String billNo;
    private Long rebateId;
    private String rebateCode;
    private String rebateName;
    private Date businessDate;
    private Date validBeginDate;
    private Date validEndDate;
    private BigDecimal amount;
    private Long customerId;
    private String customerCode;
    private String customerName;
    private Long customerOrgId;
    private Long customerTenantId;
    private String businessName;
    private Long businessOrgId;
    private Long businessTenantId;
    private Integer businessType;
    private String maker;
}
