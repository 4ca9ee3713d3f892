package com.dtyunxi.yundt.center.promotion.core.eo.policy;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Stand-in for the promotion centre's purchase limit policy record (status 1 enabled, 2 disabled).
 */
@Data
public class BuyRestrictEo implements Serializable {

    private Long id;
    private Long tenantId;
    private String code;
    private String name;
    private Long orgId;
    private String orgName;
    private Integer orderAmountPerDay;
    private String remark;
    private Date validBeginDate;
    private Date validEndDate;
    private Integer status;
    private String createPerson;
    private Date createTime;
}
