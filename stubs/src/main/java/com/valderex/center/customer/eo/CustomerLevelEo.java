package com.valderex.center.customer.eo;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the customer centre's customer level record.
 */
@Data
public class CustomerLevelEo implements Serializable {

    private Long id;
    private String levelName;
}
