package com.dtyunxi.yundt.center.promotion.core.eo.policy;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Stand-in for the promotion centre's priority purchase rule row: an item and the member level that may buy it first, and when.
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
    private Date priorBeginDate;
    private Date priorEndDate;
}
