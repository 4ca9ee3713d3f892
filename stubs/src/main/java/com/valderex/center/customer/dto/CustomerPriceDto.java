package com.valderex.center.customer.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the customer centre's link of a trade customer to a policy: the policy id and its
 * activity type (1 price policy, 2 rebate policy).
 */
@Data
public class CustomerPriceDto implements Serializable {

    private Long id;
    private Integer activityType;
}
