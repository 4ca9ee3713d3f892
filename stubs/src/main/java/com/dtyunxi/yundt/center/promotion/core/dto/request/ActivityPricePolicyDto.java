package com.dtyunxi.yundt.center.promotion.core.dto.request;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the promotion centre's price policy to add or change (an activity with its items
 * and each item's prices at delivery points); on a change the id names the policy.
 */
@Data
public class ActivityPricePolicyDto implements Serializable {

    private Long id;
    private Long tenantId;
    private Long orgId;
    private String name;
    private String code;
    private Integer activityType;
    private Integer status;
    private Integer isEffective;
    private Integer deliveryType;
    private Date beginDatetime;
    private Date endDatetime;
    private String statement;
    private String createPerson;
    private List<ActivityPricePolicyItemDto> activityPricePolicyItemDtos;
}
