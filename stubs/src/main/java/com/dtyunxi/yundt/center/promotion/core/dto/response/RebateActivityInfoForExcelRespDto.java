package com.dtyunxi.yundt.center.promotion.core.dto.response;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Stand-in for the promotion centre's export row of a rebate policy: one per item given for a
 * goods rebate (rebateType 2), one for the policy otherwise.
 */
@Data
public class RebateActivityInfoForExcelRespDto implements Serializable {

    private Long activityId;
    private String activityCode;
    private String activityName;
    private Long orgId;
    private Integer rebateType;
    private BigDecimal rebateNum;
    private Date beginDatetime;
    private Date endDatetime;
    private String itemCode;
    private String itemName;
    private String skuCode;
    private String skuName;
    private BigDecimal itemNum;
}
