package com.valderex.center.bill.dto.request;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the bill centre's page query of accounts: empty fields do not filter; the customer
 * name matches by containment.
 */
@Data
public class AccountQueryPageDto implements Serializable {

    private Long businessOrgId;
    private String customerName;
    private Integer pageNum;
    private Integer pageSize;
}
