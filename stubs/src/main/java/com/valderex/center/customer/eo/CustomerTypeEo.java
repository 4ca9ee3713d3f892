package com.valderex.center.customer.eo;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the customer centre's customer type record.
 */
@Data
public class CustomerTypeEo implements Serializable {

    private Long id;
    private String typeName;
}
