package com.valderex.center.customer.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the customer centre's change of a trade customer's status (1 enabled, 0 disabled).
 */
@Data
public class CustomerUpdateStatusDto implements Serializable {

    private Long id;
    private Integer status;
}
