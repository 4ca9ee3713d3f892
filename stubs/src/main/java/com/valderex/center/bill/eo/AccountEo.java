package com.valderex.center.bill.eo;

import com.valderex.center.bill.enums.AccountStatus;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Stand-in for the bill centre's account of a customer with a business (seller) org: its money
 * balance, credit line (fixed plus temporary; -1 for no limit), rebate money and points left.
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
    private String businessCode;
    private String businessName;
    private Integer businessType;
    private AccountStatus status;
    private BigDecimal moneyBalance;
    private BigDecimal creditLine;
    private BigDecimal fixCreditLine;
    private BigDecimal tempCreditLine;
    private BigDecimal leftRebateMoney;
    private BigDecimal leftRebatePoints;
    private BigDecimal leftExchangePoints;
    private BigDecimal usedExchangePoints;
    private Date createTime;
}
