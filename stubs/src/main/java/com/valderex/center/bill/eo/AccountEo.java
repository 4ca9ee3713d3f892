package com.valderex.center.bill.eo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Stand-in for the bill centre's account of a customer with a business (seller) org: its money
 * balance, credit line and the points left.
 */
@Data
public class AccountEo implements Serializable {

    private Long id;
    private Long customerId;
    private String customerCode;
    private String customerName;
    private Long customerOrgId;
    private Long customerTenantId;
    private Long businessOrgId;
    private Long businessTenantId;
    private BigDecimal moneyBalance;
    private BigDecimal creditLine;
    private BigDecimal leftRebatePoints;
    private BigDecimal leftExchangePoints;
    private BigDecimal usedExchangePoints;
    private Date createTime;
}
