package com.valderex.center.customer.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the customer centre's request to link a customer to a price, rebate or promotion.
 */
@Data
public class CustomerPriceInsertDto implements Serializable {

    private Long tenantId;
    private Long orgId;
    private Long customerId;
    private Long priceId;
    private Integer activityType;
}
