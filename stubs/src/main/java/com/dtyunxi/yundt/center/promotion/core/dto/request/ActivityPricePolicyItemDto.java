package com.dtyunxi.yundt.center.promotion.core.dto.request;

import com.dtyunxi.yundt.center.promotion.core.eo.ActivityItemDeliveryPointEo;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Stand-in for the promotion centre's item of a price-type activity with its delivery-point prices.
 */
@Data
public class ActivityPricePolicyItemDto implements Serializable {

    private Long tenantId;
    private Long itemId;
    private Long skuId;
    private String itemCode;
    private String itemName;
    private String skuCode;
    private String skuName;
    private String busiUnit;
    private String accountUnit;
    private BigDecimal conversionRate;
    private List<ActivityItemDeliveryPointEo> activityItemDeliveryPointEos;
}
