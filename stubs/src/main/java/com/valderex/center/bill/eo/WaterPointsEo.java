package com.valderex.center.bill.eo;

import com.dtyunxi.eo.BaseEo;
import com.valderex.center.bill.enums.BillWaterType;
import com.valderex.center.bill.enums.PointType;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Stand-in for the bill centre's point water: points a customer got (amount) or used
 * (consumePoint) under a rebate. rebateTotalAmount is what the rebate gave the customer,
 * rebateUseBefore what of it is used up to and with this record. A rebate policy's points
 * (pointType REBATE_POINT) and a points exchange (EXCHANGE_POINT, status 1 draft, 2 posted) also
 * note the points produced or consumed and the account's points before and after.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class WaterPointsEo extends BaseEo {

    private String billNo;
    private Long rebateId;
    private String rebateCode;
    private String rebateName;
    private String rebateType;
    private Long accountId;
    private Long customerId;
    private String customerCode;
    private Long customerOrgId;
    private Long customerTenantId;
    private String customerName;
    private Long businessOrgId;
    private Long businessTenantId;
    private BigDecimal amount;
    private BigDecimal consumePoint;
    private BigDecimal producePoint;
    private BigDecimal initialPoint;
    private BigDecimal leftPoint;
    private PointType pointType;
    private BillWaterType type;
    private Integer status;
    private String maker;
    private BigDecimal rebateTotalAmount;
    private BigDecimal rebateUseBefore;
    private String remark;
    private Date businessDate;
    private Date validBeginDate;
    private Date validEndDate;
}
