package com.valderex.center.customer.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the customer centre's customer type status change.
 */
@Data
public class CustomerTypeUpdateStatusDto implements Serializable {

    private Long id;
    private Integer status;
}
