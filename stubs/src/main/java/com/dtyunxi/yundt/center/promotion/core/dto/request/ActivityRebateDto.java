package com.dtyunxi.yundt.center.promotion.core.dto.request;

import com.dtyunxi.yundt.center.promotion.core.eo.ActivityItemEo;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the promotion centre's rebate policy to add (activity type 2): money (rebateType
 * 1), goods (2, the items given) or points (3) of rebateNum.
 */
@Data
public class ActivityRebateDto implements Serializable {

    private Long tenantId;
    private Long orgId;
    private String name;
    private String code;
    private Integer rebateType;
    private BigDecimal rebateNum;
    private BigDecimal rebateNumMax;
    private Integer status;
    private Date beginDatetime;
    private Date endDatetime;
    private String statement;
    private String createPerson;
    private List<ActivityItemEo> activityItemEos;
}
