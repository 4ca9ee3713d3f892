package com.dtyunxi.yundt.center.promotion.core.dto.request;

import lombok.Data;

/**
 * Stand-in for the promotion centre's query of the items of activities (comma-joined ids), by delivery type and delivery point.
 */
@Data
public class ActivityItemReqDto {

    private String activityIds;
    private Integer deliveryType;
    private String deliveryPointId;
}
