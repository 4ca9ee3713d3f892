package com.valderex.center.customer.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the customer centre's page query of customers: a seller's trade customers, or
 * (fuzzy list) the platform customers. Empty fields do not filter; names, codes and the social
 * credit code match by containment.
 */
@Data
public class CustomerQueryBySalesDto implements Serializable {

    private Long tenantId;
    private Long orgId;
    private List<Long> orgIds;
    private String customerCode;
    private String customerName;
    private String socialCreditCode;
    private Integer customerGenre;
    private Long customerType;
    private Long customerLevel;
    private Integer status;
    private Integer bindingStatus;
    private Integer pageNum;
    private Integer pageSize;
}
