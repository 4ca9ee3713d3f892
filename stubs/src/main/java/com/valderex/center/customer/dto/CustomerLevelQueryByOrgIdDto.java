package com.valderex.center.customer.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the customer centre's query of all levels of an org.
 */
@Data
public class CustomerLevelQueryByOrgIdDto implements Serializable {

    private Long orgId;
}
