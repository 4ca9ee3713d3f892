package com.dtyunxi.yundt.center.promotion.core.eo.policy;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Stand-in for the promotion centre's priority purchase policy record (status 1 enabled, 2 disabled).
 */
@Data
public class BuyPriorEo implements Serializable {

    private Long id;
    private Long tenantId;
    private String code;
    private String name;
    private Long orgId;
    private String orgName;
    private Date validBeginDate;
    private Date validEndDate;
    private Integer status;
    private String createPerson;
    private Date createTime;
    private String updatePerson;
    private Date updateTime;
}
