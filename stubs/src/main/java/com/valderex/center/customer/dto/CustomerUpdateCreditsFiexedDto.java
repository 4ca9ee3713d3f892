package com.valderex.center.customer.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the customer centre's change of a trade customer's fixed credit (text amount);
 * the credits become the fixed plus the temporary credit, and the change is logged.
 */
@Data
public class CustomerUpdateCreditsFiexedDto implements Serializable {

    private Long id;
    private String creditsFixed;
    private String remark;
}
