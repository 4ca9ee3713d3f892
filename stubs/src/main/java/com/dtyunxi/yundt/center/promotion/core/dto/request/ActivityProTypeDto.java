package com.dtyunxi.yundt.center.promotion.core.dto.request;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the promotion centre's activity type of a promotion being created, with its rules.
 */
@Data
public class ActivityProTypeDto implements Serializable {

    private Long tenantId;
    private Integer activityType;
    private List<ActivityProTypeRuleDto> activityProTypeRuleDtos;
}
