package com.valderex.center.customer.eo;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the customer centre's customer level record (status 1 enabled, 0 disabled).
 */
@Data
public class CustomerLevelEo implements Serializable {

    private Long id;
    private Long tenantId;
    private Long orgId;
    private String levelCode;
    private String levelName;
    private Integer status;
}
