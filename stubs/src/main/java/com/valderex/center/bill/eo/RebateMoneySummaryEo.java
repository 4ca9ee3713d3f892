package com.valderex.center.bill.eo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Stand-in for the bill centre's money of one rebate policy in an account: given, used and left.
 */
@Data
public class RebateMoneySummaryEo implements Serializable {

    private Long id;
    private Long accountId;
    private Long customerId;
    private Long businessOrgId;
    private Long rebateId;
    private String rebateCode;
    private String rebateName;
    private BigDecimal totalMoney;
    private BigDecimal usedMoney;
    private BigDecimal leftMoney;
    private String remark;
    private Date createTime;
}
