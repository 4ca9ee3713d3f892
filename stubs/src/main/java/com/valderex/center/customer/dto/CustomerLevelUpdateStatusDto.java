package com.valderex.center.customer.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the customer centre's customer level status change.
 */
@Data
public class CustomerLevelUpdateStatusDto implements Serializable {

    private Long id;
    private Integer status;
}
