package com.valderex.center.customer.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the customer centre's page query of one seller org's trade customers for ordering
 * on their behalf: only enabled customers; the name, code or phone given in customerName matches
 * by containment.
 */
@Data
public class CustomerQueryByOrgIdDto implements Serializable {

    private Long tenantId;
    private Long orgId;
    private String customerName;
    private String customerCode;
    private Integer pageNum;
    private Integer pageSize;
}
