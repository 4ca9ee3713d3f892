package com.valderex.center.customer.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the customer centre's query of all types of an org.
 */
@Data
public class CustomerTypeQueryByOrgIdDto implements Serializable {

    private Long orgId;
}
