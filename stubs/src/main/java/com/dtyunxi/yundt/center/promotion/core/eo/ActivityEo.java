package com.dtyunxi.yundt.center.promotion.core.eo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Stand-in for the promotion centre's activity record (price policy 1, rebate 2, promotion 3, marketing activity 4).
 */
@Data
public class ActivityEo implements Serializable {

    private Long id;
    private Long tenantId;
    private Long orgId;
    private String name;
    private String code;
    private Integer activityType;
    private Integer status;
    private Integer isEffective;
    private Integer overlying;
    private Integer targetUserType;
    private Integer itemType;
    private Integer scopeType;
    private Integer deliveryType;
    private Date beginDatetime;
    private Date endDatetime;
    private String statement;
    private Integer rebateType;
    private BigDecimal rebateNum;
    private BigDecimal rebateNumMax;
    private String createPerson;
    private Date createTime;
    private String updatePerson;
    private Date updateTime;
    private Integer dr;
}
