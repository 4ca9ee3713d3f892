package com.valderex.center.bill.eo;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Stand-in for the bill centre's point water: points a customer got (amount) or used
 * (consumePoint) under a rebate. rebateTotalAmount is what the rebate gave the customer,
 * rebateUseBefore what of it is used up to and with this record.
 */
@Data
public class WaterPointsEo {

    private Long id;
    private String billNo;
    private Long rebateId;
    private String rebateCode;
    private String rebateName;
    private String rebateType;
    private Long customerId;
    private String customerName;
    private Long businessOrgId;
    private Long businessTenantId;
    private BigDecimal amount;
    private BigDecimal consumePoint;
    private BigDecimal rebateTotalAmount;
    private BigDecimal rebateUseBefore;
    private String remark;
    private Date businessDate;
    private Date validBeginDate;
    private Date validEndDate;
}
