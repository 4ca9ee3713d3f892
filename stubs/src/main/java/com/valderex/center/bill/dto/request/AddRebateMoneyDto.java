package com.valderex.center.bill.dto.request;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Stand-in for the bill centre's money a rebate policy gives a customer's account.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AddRebateMoneyDto extends BaseBillDto {

    private Long rebateId;
    private String rebateCode;
    private String rebateName;
    private BigDecimal rebateAmount;
    private Date businessDate;
    private String remark;
}
