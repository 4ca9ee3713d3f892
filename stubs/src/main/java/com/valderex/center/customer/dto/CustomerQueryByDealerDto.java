package com.valderex.center.customer.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the customer centre's page query of a dealer's own customers (those without a
 * platform customer): statuses is a
 * comma-joined list of statuses; empty fields do not filter, names and codes match by
 * containment.
 */
@Data
public class CustomerQueryByDealerDto implements Serializable {

    private Long tenantId;
    private Long orgId;
    private String customerCode;
    private String customerName;
    private Integer customerGenre;
    private Long customerType;
    private Long customerLevel;
    private String statuses;
    private Integer pageNum;
    private Integer pageSize;
}
