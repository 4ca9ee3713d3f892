package com.dtyunxi.yundt.center.promotion.core.dto.request;

import com.dtyunxi.yundt.center.promotion.core.eo.ActivityItemEo;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the promotion centre's request to create a promotion with its items, types, rules and gifts.
 */
@Data
public class ActivityPromotionDto implements Serializable {

    private Long tenantId;
    private Long orgId;
    private String name;
    private String code;
    private Integer status;
    private Integer activityType;
    private Integer overlying;
    private Integer targetUserType;
    private Integer itemType;
    private Integer scopeType;
    private Date beginDatetime;
    private Date endDatetime;
    private String statement;
    private Long[] memberLevels;
    private Long[] memberTypes;
    private List<ActivityItemEo> activityItemEos;
    private List<ActivityProTypeDto> activityProTypeDtos;
}
