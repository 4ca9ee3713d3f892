package com.valderex.center.bill.dto.request;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the bill centre's query of an account by its customer and business sides.
 */
@Data
public class BaseAccountQueryDto implements Serializable {

    private Long customerId;
    private Long customerOrgId;
    private Long customerTenantId;
    private Long businessOrgId;
    private Long businessTenantId;
}
