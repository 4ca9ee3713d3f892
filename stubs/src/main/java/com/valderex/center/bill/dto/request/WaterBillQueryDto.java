package com.valderex.center.bill.dto.request;

import com.valderex.center.bill.enums.BillStatus;
import com.valderex.center.bill.enums.BillType;
import lombok.Data;

import java.util.Date;

/**
 * Stand-in for the bill centre's water bill page query (business dates from billStartDate to billEndDate).
 */
@Data
public class WaterBillQueryDto {

    private Integer pageNum;
    private Integer pageSize;
    private Long businessTenantId;
    private Long businessOrgId;
    private BillType billType;
    private BillStatus status;
    private String billNo;
    private String customerName;
    private Date billStartDate;
    private Date billEndDate;
}
