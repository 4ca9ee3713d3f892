package com.valderex.center.bill.dto.request;

import com.valderex.center.bill.enums.BillPayType;
import com.valderex.center.bill.enums.BillStatus;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Stand-in for the bill centre's new receipt.
 */
@Data
public class AddReceiptDto {

    private Long customerId;
    private String customerCode;
    private String customerName;
    private Long customerOrgId;
    private Long customerTenantId;
    private String customerAcronym;
    private Long businessOrgId;
    private Long businessTenantId;
    private String businessName;
    private String businessAcronym;
    private Long shopId;
    private String shopName;
    private String marker;
    private Date businessDate;
    private BigDecimal amount;
    private BillPayType billPayType;
    private BillStatus status;
    private String remark;
}
