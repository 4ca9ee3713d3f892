package com.valderex.center.bill.dto.response;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Stand-in for the bill centre's totals of an account's money rebates.
 */
@Data
public class RebateMoneySummaryRespDto implements Serializable {

    private Long accountId;
    private BigDecimal totalMoney;
    private BigDecimal usedMoney;
    private BigDecimal leftMoney;
}
