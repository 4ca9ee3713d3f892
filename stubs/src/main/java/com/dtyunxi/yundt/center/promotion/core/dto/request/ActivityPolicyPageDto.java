package com.dtyunxi.yundt.center.promotion.core.dto.request;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the promotion centre's page query of price policies (activity type 1): one org
 * (orgId) or several (orgIdStrs, quoted and comma-joined); empty fields do not filter, name and
 * code match by containment.
 */
@Data
public class ActivityPolicyPageDto implements Serializable {

    private Long tenantId;
    private Long orgId;
    private String orgIdStrs;
    private String name;
    private String code;
    private Integer status;
    private Integer isEffective;
    private Integer pageNum;
    private Integer pageSize;
}
