package com.valderex.center.customer.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the customer centre's change of a trade customer's binding status (1 bound).
 */
@Data
public class CustomerUpdateBindingStatusDto implements Serializable {

    private Long id;
    private Integer bindingStatus;
}
