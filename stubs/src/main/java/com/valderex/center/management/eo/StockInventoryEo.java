package com.valderex.center.management.eo;

import lombok.Data;

import java.util.Date;

/**
 * Stand-in for the management centre's stock count header: org, shop, who counted and when.
 */
@Data
public class StockInventoryEo {

    private Long id;
    private Long tenantId;
    private Long orgId;
    private Long shopId;
    private String operPerson;
    private Date operTime;
    private String remark;
}
