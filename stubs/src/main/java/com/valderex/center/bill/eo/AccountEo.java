package com.valderex.center.bill.eo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Stand-in for the bill centre's account of a customer with a business (seller) org, with its points left.
 */
@Data
public class AccountEo implements Serializable {

    private Long id;
    private Long customerId;
    private Long customerOrgId;
    private Long customerTenantId;
    private Long businessOrgId;
    private Long businessTenantId;
    private BigDecimal leftRebatePoints;
    private BigDecimal leftExchangePoints;
}
