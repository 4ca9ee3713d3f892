package com.valderex.center.customer.eo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Stand-in for the customer centre's record of a change of a trade customer's fixed credit: the
 * credits before and after, who changed it and when.
 */
@Data
public class CustomerCreditsChangeLogEo implements Serializable {

    private Long id;
    private Long tenantId;
    private Long orgId;
    private Long customerId;
    private String customerCode;
    private String customerName;
    private String creditsBefore;
    private String creditsAfter;
    private String creditsFixed;
    private String creditsTemp;
    private String remark;
    private Date createTime;
}
