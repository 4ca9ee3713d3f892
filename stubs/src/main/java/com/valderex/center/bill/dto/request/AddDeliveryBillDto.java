package com.valderex.center.bill.dto.request;

import com.valderex.center.bill.enums.BillPayType;
import com.valderex.center.bill.enums.BillStatus;
import com.valderex.center.bill.eo.BillItemEo;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the bill centre's new delivery bill (a sale stock-out or its return).
 */
@Data
public class AddDeliveryBillDto {

    private String billNo;
    private BillPayType billPayType;
    private BillStatus status;
    private Date businessDate;
    private Integer businessType;
    private String remark;
    private Long shopId;
    private String shopName;
    private Long customerId;
    private String customerCode;
    private String customerName;
    private Long customerOrgId;
    private Long customerTenantId;
    private String customerAcronym;
    private String businessName;
    private Long businessOrgId;
    private Long businessTenantId;
    private String businessAcronym;
    private BigDecimal amount;
    private BigDecimal payable;
    private List<BillItemEo> billItemEoList;
}
