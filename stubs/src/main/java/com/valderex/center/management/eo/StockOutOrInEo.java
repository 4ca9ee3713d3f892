package com.valderex.center.management.eo;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Stand-in for the management centre's stock-in/stock-out bill (header). Types: 1 out, 2 in.
 * Status: -1 draft, 0 posted, -2 voided, -3 replaced by a reverse audit.
 */
@Data
public class StockOutOrInEo {

    private Long id;
    private Long tenantId;
    private Long orgId;
    private Long shopId;
    private String outOrInNo;
    private Integer type;
    private Integer busiType;
    private Integer status;
    private Integer isOutOrIn;
    private Integer isReturn;
    private Long sellerId;
    private String sellerName;
    private Long customerId;
    private String customerCode;
    private String customerName;
    private Long associateId;
    private String associateNo;
    private Long backAuditId;
    private String operator;
    private Date outOrInTime;
    private BigDecimal itemTotalNum;
    private BigDecimal itemTotalAmount;
    private BigDecimal cashAmount;
    private String remark;
    private String createPerson;
    private Date createTime;
    private String updatePerson;
    private Date updateTime;
}
