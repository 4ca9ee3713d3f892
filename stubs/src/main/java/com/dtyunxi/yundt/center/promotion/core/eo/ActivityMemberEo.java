package com.dtyunxi.yundt.center.promotion.core.eo;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the promotion centre's record of a customer level or type an activity is for.
 */
@Data
public class ActivityMemberEo implements Serializable {

    private Long id;
    private Long activityId;
    private Long tenantId;
    private Long memberLevel;
    private Long memberType;
}
