package com.valderex.center.customer.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the customer centre's page query of a dealer's suppliers: the trade customer
 * records carrying the dealer's social credit code, whose seller org (orgId) is a supplier;
 * orgIds and bindingStatus narrow them when given.
 */
@Data
public class SupplierQueryByDealerDto implements Serializable {

    private Long tenantId;
    private String socialCreditCode;
    private List<Long> orgIds;
    private Integer bindingStatus;
    private Integer pageNum;
    private Integer pageSize;
}
