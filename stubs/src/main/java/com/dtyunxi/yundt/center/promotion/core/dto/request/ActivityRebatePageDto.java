package com.dtyunxi.yundt.center.promotion.core.dto.request;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the promotion centre's page query of rebate policies (activity type 2): one org
 * (orgId) or several (orgIdStr, quoted and comma-joined); empty fields do not filter, name and
 * code match by containment.
 */
@Data
public class ActivityRebatePageDto implements Serializable {

    private Long tenantId;
    private Long orgId;
    private String orgIdStr;
    private String name;
    private String code;
    private Integer rebateType;
    private Integer status;
    private Integer isEffective;
    private Integer pageNum;
    private Integer pageSize;
}
