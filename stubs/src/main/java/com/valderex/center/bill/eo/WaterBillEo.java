package com.valderex.center.bill.eo;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the bill centre's water bill (a receipt or a delivery bill). Codes: billType
 * BillType, status BillStatus, billPayType BillPayType. The balances are the account's money balance
 * before and after the bill.
 */
@Data
public class WaterBillEo {

    private Long id;
    private String billNo;
    private Integer billType;
    private Integer status;
    private Integer billPayType;
    private Integer businessType;
    private Date businessDate;
    private Date createTime;
    private String maker;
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
    private BigDecimal amount;
    private BigDecimal actualPayment;
    private BigDecimal payable;
    private BigDecimal initialBalance;
    private BigDecimal endingBalance;
    private String remark;
    private List<BillItemEo> billItemEoList;
}
