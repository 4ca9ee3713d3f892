package com.valderex.center.bill.dto.request;

import com.valderex.center.bill.enums.BillWaterType;
import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the bill centre's page query of point movements: empty fields do not filter; the
 * customer name matches by containment.
 */
@Data
public class WaterPointPageQueryDto implements Serializable {

    private Long customerId;
    private String customerName;
    private Long customerOrgId;
    private Long customerTenantId;
    private Long businessOrgId;
    private Long businessTenantId;
    private Long rebateId;
    private String billNo;
    private BillWaterType type;
    private Integer pageNum;
    private Integer pageSize;
}
