package com.valderex.center.bill.eo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * Stand-in for the bill centre's merchant discount config: the discount cap in percent of the item amount.
 */
@Data
public class DiscountConfigEo implements Serializable {

    private Long id;
    private Long businessOrgId;
    private Long businessTenantId;
    private BigDecimal discount;
}
