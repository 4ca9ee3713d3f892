package com.valderex.center.bill.dto.request;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Stand-in for the bill centre's use of rebated goods (of a sku) by an order (billNo the order id).
 */
@Data
public class RebateItemConsumeDto implements Serializable {

    private String billNo;
    private Long skuId;
    private Integer usedAmount;
    private String units;
    private Long customerId;
    private Long businessOrgId;
    private Date businessDate;
}
