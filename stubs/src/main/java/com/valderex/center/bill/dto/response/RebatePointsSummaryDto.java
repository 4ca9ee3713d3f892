package com.valderex.center.bill.dto.response;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Stand-in for the bill centre's points of one rebate policy in an account: given (produced),
 * used (consumed) and left, and until when they are valid.
 */
@Data
public class RebatePointsSummaryDto implements Serializable {

    private Long accountId;
    private Long rebateId;
    private String rebateCode;
    private String rebateName;
    private Long customerId;
    private String customerName;
    private Long businessOrgId;
    private Long businessTenantId;
    private BigDecimal producePoint;
    private BigDecimal consumePoint;
    private BigDecimal leftPoint;
    private Date validateEndDate;
}
