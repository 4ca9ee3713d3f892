package com.valderex.center.bill.eo;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Stand-in for the bill centre's record of an item rebate used on an order.
 */
@Data
public class RebateItemEo {

    private Long id;
    private Long accountId;
    private Long rebateId;
    private Long skuId;
    private String billNo;
    private String rebateCode;
    private String rebateName;
    private String rebateType;
    private Long customerId;
    private String customerName;
    private BigDecimal rebateTotalAmount;
    private BigDecimal usedAmount;
    private BigDecimal rebateUseBefore;
    private String orderNo;
    private Date businessDate;
}
