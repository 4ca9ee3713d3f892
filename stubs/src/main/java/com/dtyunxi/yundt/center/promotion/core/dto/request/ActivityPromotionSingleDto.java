package com.dtyunxi.yundt.center.promotion.core.dto.request;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the promotion centre's request to create a single-item promotion (amount off each piece, type 7) with its prices per delivery point.
 */
@Data
public class ActivityPromotionSingleDto implements Serializable {

    private Long tenantId;
    private Long orgId;
    private String name;
    private String code;
    private Integer status;
    private Integer overlying;
    private Integer targetUserType;
    private Integer itemType;
    private Integer scopeType;
    private Date beginDatetime;
    private Date endDatetime;
    private String statement;
    private Long[] memberLevels;
    private Long[] memberTypes;
    private List<ActivityPricePolicyItemDto> activityPricePolicyItemDtos;
}
