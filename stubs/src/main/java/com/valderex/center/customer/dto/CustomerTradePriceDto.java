package com.valderex.center.customer.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the customer centre's row naming a customer linked to a policy.
 */
@Data
public class CustomerTradePriceDto implements Serializable {

    private Long priceId;
    private Long customerId;
    private String customerCode;
    private String customerName;
}
