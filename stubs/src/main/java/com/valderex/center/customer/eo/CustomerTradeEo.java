package com.valderex.center.customer.eo;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the customer centre's trade customer record, with the points and money it has and
 * the phone of its contact person.
 */
@Data
public class CustomerTradeEo implements Serializable {

    private Long id;
    private Long tenantId;
    private Long orgId;
    private String customerCode;
    private String customerName;
    private String socialCreditCode;
    private String customerPoint;
    private String customerMoney;
    private Long personPhone;
}
