package com.valderex.center.bill.dto.request;

import com.valderex.center.bill.enums.BillPayType;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Stand-in for the bill centre's change of a draft receipt.
 */
@Data
public class ModifyReceiptDto {

    private Long id;
    private Long customerId;
    private String customerCode;
    private String customerName;
    private Long customerOrgId;
    private Long customerTenantId;
    private Date businessDate;
    private BigDecimal amount;
    private BillPayType billPayType;
    private String remark;
}
