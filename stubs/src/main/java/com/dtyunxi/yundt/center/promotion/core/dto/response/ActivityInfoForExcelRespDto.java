package com.dtyunxi.yundt.center.promotion.core.dto.response;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Stand-in for the promotion centre's export row of a price policy: one per item and delivery
 * point, with the price there.
 */
@Data
public class ActivityInfoForExcelRespDto implements Serializable {

    private Long activityId;
    private String activityCode;
    private String activityName;
    private Long orgId;
    private Date beginDatetime;
    private Date endDatetime;
    private Long skuId;
    private String itemCode;
    private String itemName;
    private String skuCode;
    private String skuName;
    private String deliveryPointId;
    private String deliveryPointName;
    private String warehouseId;
    private String warehouseName;
    private BigDecimal itemPrice;
}
