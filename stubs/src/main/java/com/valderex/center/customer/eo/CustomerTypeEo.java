package com.valderex.center.customer.eo;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the customer centre's customer type record (status 1 enabled, 0 disabled).
 */
@Data
public class CustomerTypeEo implements Serializable {

    private Long id;
    private Long tenantId;
    private Long orgId;
    private String typeCode;
    private String typeName;
    private Integer status;
}
