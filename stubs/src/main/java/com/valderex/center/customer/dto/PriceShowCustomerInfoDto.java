package com.valderex.center.customer.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the customer centre's customer as shown on a price or promotion.
 */
@Data
public class PriceShowCustomerInfoDto implements Serializable {

    private Long id;
    private String customerCode;
    private String customerName;
    private Long orgId;
}
