package com.valderex.center.customer.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the customer centre's level-name check: other levels of the tenant and org with this name.
 */
@Data
public class CustomerLevelCheckNameDto implements Serializable {

    private Long id;
    private Long tenantId;
    private Long orgId;
    private String levelName;
}
