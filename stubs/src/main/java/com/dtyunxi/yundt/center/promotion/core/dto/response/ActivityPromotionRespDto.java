package com.dtyunxi.yundt.center.promotion.core.dto.response;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Stand-in for the promotion centre's promotion list row; activityTypeAndNum is its first type, and the number of types when more than one ("3,2").
 */
@Data
public class ActivityPromotionRespDto implements Serializable {

    private Long id;
    private String name;
    private String code;
    private Integer status;
    private Integer overlying;
    private Long orgId;
    private String activityTypeAndNum;
    private String createPerson;
    private Date createTime;
    private Date beginDatetime;
    private Date endDatetime;
}
