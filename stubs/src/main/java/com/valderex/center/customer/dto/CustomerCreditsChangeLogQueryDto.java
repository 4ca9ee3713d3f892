package com.valderex.center.customer.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the customer centre's page query of a trade customer's credit changes.
 */
@Data
public class CustomerCreditsChangeLogQueryDto implements Serializable {

    private Long customerId;
    private Integer pageNum;
    private Integer pageSize;
}
