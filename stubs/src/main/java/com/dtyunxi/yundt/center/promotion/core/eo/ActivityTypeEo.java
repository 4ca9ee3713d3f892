package com.dtyunxi.yundt.center.promotion.core.eo;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the promotion centre's record of an activity type an activity uses.
 */
@Data
public class ActivityTypeEo implements Serializable {

    private Long id;
    private Long activityId;
    private Long tenantId;
    private Integer activityType;
}
