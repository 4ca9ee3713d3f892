package com.valderex.center.bill.dto.request;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Stand-in for the bill centre's use of a money rebate by an order (billNo the order id).
 */
@Data
public class RebateMoneyConsumeDto implements Serializable {

    private String billNo;
    private String orderNo;
    private Long rebateId;
    private String rebateCode;
    private String rebateName;
    private BigDecimal amount;
    private Long customerId;
    private Long businessOrgId;
    private Date businessDate;
}
