package com.valderex.center.customer.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the customer centre's type-code check: other types of the tenant and org with this code.
 */
@Data
public class CustomerTypeCheckCodeDto implements Serializable {

    private Long id;
    private Long tenantId;
    private Long orgId;
    private String typeCode;
}
