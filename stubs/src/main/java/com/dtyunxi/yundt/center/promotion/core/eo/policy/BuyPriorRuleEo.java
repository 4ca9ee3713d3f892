package com.dtyunxi.yundt.center.promotion.core.eo.policy;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the promotion centre's priority purchase rule row: an item and the member level that may buy it first, and
 * when in the day (priorBeginDate and priorEndDate are times of day, "HH:mm:ss", as the order code reads them).
 */
@Data
public class BuyPriorRuleEo implements Serializable {

    private Long id;
    private Long buyPriorId;
    private Long tenantId;
    private Long itemId;
    private String itemName;
    private Long skuId;
    private String skuCode;
    private String skuName;
    private Long memberLevelId;
    private String memberLevelName;
    private String priorBeginDate;
    private String priorEndDate;
}
