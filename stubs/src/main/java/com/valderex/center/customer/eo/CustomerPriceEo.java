package com.valderex.center.customer.eo;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the customer centre's link of a customer to a price, rebate or promotion (activity type 1, 2 or 3).
 */
@Data
public class CustomerPriceEo implements Serializable {

    private Long id;
    private Long tenantId;
    private Long orgId;
    private Long customerId;
    private Long priceId;
    private Integer activityType;
}
